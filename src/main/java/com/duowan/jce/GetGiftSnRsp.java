/*
 * Carries the claimed gift's serial string, a long time value, a download URL and an Android
 * package name under tags 0 to 3. readFrom reads the three strings by tag with no prior value,
 * while time is read with its current value. writeTo always writes time and writes each string
 * only when it is not null.
 */
package com.duowan.jce;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import com.duowan.codec.ByteUtils;

/**
 * 领取礼包返回
 */

public final class GetGiftSnRsp extends JceStruct implements Cloneable{
	public String giftSn = "";
	public long time = 0L;
	public String downloadUrl = "";
	public String androidPackage = "";

	@Override
	public void readFrom(JceInputStream _is) {
		// The strings start as "", but readFrom replaces each one with whatever readString returns
		// for its tag.
		this.giftSn = _is.readString(0, false);
		this.time = _is.readLong(this.time, 1, false);
		this.downloadUrl = _is.readString(2, false);
		this.androidPackage = _is.readString(3, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (this.giftSn != null) {
			_os.writeString(this.giftSn, 0);
		}
		_os.writeLong(this.time, 1);
		if (this.downloadUrl != null) {
			_os.writeString(this.downloadUrl, 2);
		}
		if (this.androidPackage != null) {
			_os.writeString(this.androidPackage, 3);
		}
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The display label is the lower-case "giftsn", unlike the field name, so any search of
		// displayed output must use that spelling.
		_ds.appendField(this.giftSn, "giftsn");
		_ds.appendField(this.time, "time");
		_ds.appendField(this.downloadUrl, "downloadUrl");
		_ds.appendField(this.androidPackage, "androidPackage");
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

		GetGiftSnRsp t = (GetGiftSnRsp) obj;
		return (ByteUtils.objectsEqual(this.giftSn, t.giftSn)
				&& ByteUtils.longsEqual(this.time, t.time)
				&& ByteUtils.objectsEqual(this.downloadUrl, t.downloadUrl) && ByteUtils
					.objectsEqual(this.androidPackage, t.androidPackage));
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

}
