package com.duowan.article;

import com.duowan.codec.b;
import com.duowan.codec.d;
import com.duowan.codec.f;
import com.duowan.codec.g;
import com.duowan.codec.h;

/**
 * Numbers 0 to 7 follow declaration order, with userId as 0 and keyword as 7.
 */
public final class SearchRequest	extends g implements Cloneable
{
	static DeviceInfo userIdTemplate;

	public DeviceInfo userId = null;
	public int preference = 0;
	public int type = 0;
	public int playMode = 0;
	public int order = 0;
	public int localization = 0;
	public int page = 0;
	public String keyword = "";

	public SearchRequest(){
		setUserId(this.userId);
		setPreference(this.preference);
		setType(this.type);
		setPlayMode(this.playMode);
		setOrder(this.order);
		setLocalization(this.localization);
		setPage(this.page);
		setKeyword(this.keyword);
	}

	public void setUserId(DeviceInfo userId){
		this.userId = userId;
	}

	public void setPreference(int preference){
		this.preference = preference;
	}

	public void setType(int type){
		this.type = type;
	}

	public void setPlayMode(int playMode){
		this.playMode = playMode;
	}

	public void setOrder(int order){
		this.order = order;
	}

	public void setLocalization(int localization){
		this.localization = localization;
	}

	public void setPage(int page){
		this.page = page;
	}

	public void setKeyword(String keyword){
		this.keyword = keyword;
	}

	public boolean equals(Object obj){
		boolean ret = false;
		do {
			if (obj == null) break;
			SearchRequest o = (SearchRequest) obj;
			ret = true
			&& (h.a(this.userId, o.userId))
			&& (h.a(this.preference, o.preference))
			&& (h.a(this.type, o.type))
			&& (h.a(this.playMode, o.playMode))
			&& (h.a(this.order, o.order))
			&& (h.a(this.localization, o.localization))
			&& (h.a(this.page, o.page))
			&& (h.a(this.keyword, o.keyword))
			;
		} while (false);

		return ret;
	}

	public int hashCode(){
		int ret = 0;
		try {
			throw new Exception("Need define key first!");
		}catch(Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		}catch(CloneNotSupportedException e) {
			assert false;
		}

		return o;
	}

	/**
	 * The six int fields are always passed, even at 0; only userId and keyword are skipped when
	 * null. A default-built request therefore passes numbers 1 to 7 but not 0.
	 */
	@Override
	public void a(f _os){
		if (null != userId) {
			_os.a(userId, 0);
		}
		_os.a(preference, 1);
		_os.a(type, 2);
		_os.a(playMode, 3);
		_os.a(order, 4);
		_os.a(localization, 5);
		_os.a(page, 6);
		if (null != keyword) {
			_os.a(keyword, 7);
		}
	}//writeTo

	/**
	 * Each int is read with its current value as the first argument, in the same order as written.
	 */
	@Override
	public void a(d _is){
			// Built once and shared across all SearchRequest reads.
			if (null == userIdTemplate) {
				userIdTemplate = new DeviceInfo();
			}
			setUserId((DeviceInfo)_is.a(userIdTemplate, 0, false));
			setPreference(_is.a(preference, 1, false));
			setType(_is.a(type, 2, false));
			setPlayMode(_is.a(playMode, 3, false));
			setOrder(_is.a(order, 4, false));
			setLocalization(_is.a(localization, 5, false));
			setPage(_is.a(page, 6, false));
			setKeyword(_is.a(7, false));
	}//readFrom

	@Override
	public void a(StringBuilder _os, int _level){
		b _ds = new b(_os, _level);
		_ds.a(userId, "tUserId");
		_ds.a(preference, "iPreference");
		_ds.a(type, "iType");
		_ds.a(playMode, "iPlayMode");
		_ds.a(order, "iOrder");
		_ds.a(localization, "iLocalization");
		_ds.a(page, "iPage");
		_ds.a(keyword, "sKeyword");
	}//display

}//SearchRequest
