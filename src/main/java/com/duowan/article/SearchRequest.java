/*
 * Carries a query for the codec: a DeviceInfo under number 0, six int settings under numbers 1 to
 * 6 and a keyword string under number 7. writeTo skips userId or keyword when null but writes the
 * six ints every time. readFrom reads the same numbers in the same order and builds userId from a
 * static DeviceInfo template created on its first call. display prints the fields with labels
 * prefixed t, i and s.
 */
package com.duowan.article;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import com.duowan.codec.ByteUtils;

public final class SearchRequest	extends JceStruct implements Cloneable
{
	/**
	 * Shared by all SearchRequest instances and made only once; the empty DeviceInfo tells the
	 * read call what type to build for number 0.
	 */
	static DeviceInfo userIdTemplate;

	/**
	 * Starts null, so a fresh request leaves out number 0 until setUserId is called.
	 */
	public DeviceInfo userId = null;
	public int preference = 0;
	public int type = 0;
	public int playMode = 0;
	public int order = 0;
	public int localization = 0;
	public int page = 0;
	public String keyword = "";

	/**
	 * Runs each declared initial value through its setter, leaving userId null, the ints at 0 and
	 * keyword empty.
	 */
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
			&& (ByteUtils.objectsEqual(this.userId, o.userId))
			&& (ByteUtils.objectsEqual(this.preference, o.preference))
			&& (ByteUtils.objectsEqual(this.type, o.type))
			&& (ByteUtils.objectsEqual(this.playMode, o.playMode))
			&& (ByteUtils.objectsEqual(this.order, o.order))
			&& (ByteUtils.objectsEqual(this.localization, o.localization))
			&& (ByteUtils.objectsEqual(this.page, o.page))
			&& (ByteUtils.objectsEqual(this.keyword, o.keyword))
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

	@Override
	public void writeTo(JceOutputStream _os){
		if (null != userId) {
			_os.write(userId, 0);
		}
		// page and the other ints are written even when they are 0, so numbers 1 to 6 appear in
		// every output.
		_os.write(preference, 1);
		_os.write(type, 2);
		_os.write(playMode, 3);
		_os.write(order, 4);
		_os.write(localization, 5);
		_os.write(page, 6);
		// An empty keyword is still written; only null drops number 7.
		if (null != keyword) {
			_os.write(keyword, 7);
		}
	}//writeTo

	@Override
	public void readFrom(JceInputStream _is){
			if (null == userIdTemplate) {
				userIdTemplate = new DeviceInfo();
			}
			setUserId((DeviceInfo)_is.read(userIdTemplate, 0, false));
			setPreference(_is.read(preference, 1, false));
			setType(_is.read(type, 2, false));
			setPlayMode(_is.read(playMode, 3, false));
			setOrder(_is.read(order, 4, false));
			setLocalization(_is.read(localization, 5, false));
			setPage(_is.read(page, 6, false));
			// keyword is read last, under number 7, matching its place in writeTo.
			setKeyword(_is.read(7, false));
	}//readFrom

	@Override
	public void display(StringBuilder _os, int _level){
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(userId, "tUserId");
		_ds.display(preference, "iPreference");
		_ds.display(type, "iType");
		_ds.display(playMode, "iPlayMode");
		_ds.display(order, "iOrder");
		_ds.display(localization, "iLocalization");
		_ds.display(page, "iPage");
		_ds.display(keyword, "sKeyword");
	}//display

}//SearchRequest
