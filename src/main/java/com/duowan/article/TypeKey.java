package com.duowan.article;

import com.duowan.codec.b;
import com.duowan.codec.d;
import com.duowan.codec.f;
import com.duowan.codec.g;
import com.duowan.codec.h;

public final class TypeKey	extends g implements Cloneable
{
	static DeviceInfo userIdTemplate;

	public DeviceInfo userId = null;
	/**
	 * The default comes from GameRankType.RankTypeNew. A new TypeKey passes that value under
	 * number 1 unless type is set.
	 */
	public int type = GameRankType.RankTypeNew.value();
	public String md5 = "";

	public TypeKey(){
		setUserId(this.userId);
		setType(this.type);
		setMd5(this.md5);
	}

	public void setUserId(DeviceInfo userId){
		this.userId = userId;
	}

	public void setType(int type){
		this.type = type;
	}

	public void setMd5(String md5){
		this.md5 = md5;
	}

	public boolean equals(Object obj){
		boolean ret = false;
		do {
			if (obj == null) break;
			TypeKey o = (TypeKey) obj;
			ret = true
			&& (h.a(this.userId, o.userId))
			&& (h.a(this.type, o.type))
			&& (h.a(this.md5, o.md5))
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
	 * userId is skipped when null, but type is always passed.
	 */
	@Override
	public void a(f _os){
		if (null != userId) {
			_os.a(userId, 0);
		}
		_os.a(type, 1);
		if (null != md5) {
			_os.a(md5, 2);
		}
	}//writeTo

	@Override
	public void a(d _is){
			// Created once and shared by every TypeKey read.
			if (null == userIdTemplate) {
				userIdTemplate = new DeviceInfo();
			}
			setUserId((DeviceInfo)_is.a(userIdTemplate, 0, false));
			setType(_is.a(type, 1, false));
			setMd5(_is.a(2, false));
	}//readFrom

	@Override
	public void a(StringBuilder _os, int _level){
		b _ds = new b(_os, _level);
		_ds.a(userId, "tUserId");
		// type is labelled "eType", unlike the "i" labels used for the other int fields in these
		// classes.
		_ds.a(type, "eType");
		_ds.a(md5, "sMd5");
	}//display

}//TypeKey
