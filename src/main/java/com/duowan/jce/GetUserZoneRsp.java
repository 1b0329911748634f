/*
 * Carries one optional UserZone under tag 0 for the user-zone response, and converts it to and
 * from the JCE stream. readFrom creates the static cache_zone template on first use and reads zone
 * with it. writeTo writes zone only when it is non-null, so a null zone leaves the output with no
 * tag 0.
 */
package com.duowan.jce;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import com.duowan.codec.ByteUtils;

/**
 * 获取用户zone 返回
 */

public final class GetUserZoneRsp extends JceStruct implements Cloneable{
	/**
	 * The field starts as null, so a new response written before it is set carries no fields at
	 * all.
	 */
	public UserZone zone = null;

	@Override
	public void readFrom(JceInputStream _is) {
		if (GetUserZoneRsp.cache_zone == null) {
			GetUserZoneRsp.cache_zone = new UserZone();
		}
		this.zone = (UserZone) _is.readStruct(GetUserZoneRsp.cache_zone, 0,
				false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (this.zone != null) {
			_os.writeStruct(this.zone, 0);
		}
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.appendField(this.zone, "zone");
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // never happen
		}
		return o;
	}

	@Override
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}

		GetUserZoneRsp t = (GetUserZoneRsp) obj;
		return (ByteUtils.objectsEqual(this.zone, t.zone));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	static UserZone cache_zone;

}
