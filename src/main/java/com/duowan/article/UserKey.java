/*
 * Pairs a DeviceInfo under number 0 with an md5 string under number 1 for the codec. writeTo skips
 * either one when null, readFrom reads both back by the same numbers, and display labels them
 * tUserId and sMD5. It has the same shape as TypeKey without the int field, though md5 sits at
 * number 1 here rather than 2.
 */
package com.duowan.article;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import com.duowan.codec.ByteUtils;

public final class UserKey	extends JceStruct implements Cloneable
{
	/**
	 * Made on the first readFrom and reused by every later UserKey; its empty DeviceInfo marks the
	 * type to read for number 0.
	 */
	static DeviceInfo userIdTemplate;

	/**
	 * Starts null, so a new UserKey writes only md5 until setUserId is called.
	 */
	public DeviceInfo userId = null;
	public String md5 = "";

	public UserKey(){
		setUserId(this.userId);
		setMd5(this.md5);
	}

	public void setUserId(DeviceInfo userId){
		this.userId = userId;
	}

	public void setMd5(String md5){
		this.md5 = md5;
	}

	public boolean equals(Object obj){
		boolean ret = false;
		do {
			if (obj == null) break;
			UserKey o = (UserKey) obj;
			ret = true
			&& (ByteUtils.objectsEqual(this.userId, o.userId))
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
		if (null != md5) {
			_os.write(md5, 1);
		}
	}//writeTo

	@Override
	public void readFrom(JceInputStream _is){
			if (null == userIdTemplate) {
				userIdTemplate = new DeviceInfo();
			}
			setUserId((DeviceInfo)_is.read(userIdTemplate, 0, false));
			setMd5(_is.read(1, false));
	}//readFrom

	@Override
	public void display(StringBuilder _os, int _level){
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(userId, "tUserId");
		_ds.display(md5, "sMD5");
	}//display

}//UserKey
