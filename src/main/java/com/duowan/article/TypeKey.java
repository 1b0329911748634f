/*
 * Carries a DeviceInfo, an int type and an md5 string for the codec under numbers 0, 1 and 2.
 * writeTo skips the two object fields when they are null and writes type every time. readFrom
 * reads them back by the same numbers, using a static DeviceInfo template made on first use, and
 * display labels them tUserId, eType and sMd5.
 */
package com.duowan.article;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import com.duowan.codec.ByteUtils;

public final class TypeKey	extends JceStruct implements Cloneable
{
	/**
	 * Built on the first readFrom and reused by every later one; its empty DeviceInfo only tells
	 * the read call which type to build for number 0.
	 */
	static DeviceInfo userIdTemplate;

	public DeviceInfo userId = null;
	/**
	 * The default comes from GameRankType.NEW_RANK. A new TypeKey passes that value under
	 * number 1 unless type is set.
	 */
	public int type = GameRankType.NEW_RANK.getCode();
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
			&& (ByteUtils.objectsEqual(this.userId, o.userId))
			&& (ByteUtils.objectsEqual(this.type, o.type))
			&& (ByteUtils.objectsEqual(this.md5, o.md5))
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
		_os.write(type, 1);
		if (null != md5) {
			_os.write(md5, 2);
		}
	}//writeTo

	@Override
	public void readFrom(JceInputStream _is){
			if (null == userIdTemplate) {
				userIdTemplate = new DeviceInfo();
			}
			setUserId((DeviceInfo)_is.read(userIdTemplate, 0, false));
			// The field's current value goes into the read along with number 1, so the value type
			// held before reading is part of the call.
			setType(_is.read(type, 1, false));
			setMd5(_is.read(2, false));
	}//readFrom

	@Override
	public void display(StringBuilder _os, int _level){
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(userId, "tUserId");
		_ds.display(type, "eType");
		_ds.display(md5, "sMd5");
	}//display

}//TypeKey
