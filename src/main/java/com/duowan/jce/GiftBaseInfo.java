/*
 * Holds the short form of a gift under tags 0 to 5: id, name, logo URL, total and remaining
 * counts, and state. GetGiftInfoRsp and GetSearchGameRsp seed their gift lists with it as the
 * element template. readFrom and writeTo use the same tag for each field. The four ints are always
 * written, and the two strings only when they are not null.
 */
package com.duowan.jce;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import com.duowan.codec.ByteUtils;

/**
 * 礼包简单信息
 */

public final class GiftBaseInfo extends JceStruct implements Cloneable{
	public int id = 0;
	public String name = "";
	public String logoUrl = "";
	public int allCount = 0;
	/**
	 * allCount and leftCount use tags 3 and 4 here, not the 6 and 7 that Gift uses for the same
	 * names. As a result, bytes written by one class do not line up field for field with the
	 * other.
	 */
	public int leftCount = 0;
	public int state = 0;

	@Override
	public void readFrom(JceInputStream _is) {
		this.id = _is.readInt(this.id, 0, false);
		this.name = _is.readString(1, false);
		this.logoUrl = _is.readString(2, false);
		this.allCount = _is.readInt(this.allCount, 3, false);
		this.leftCount = _is.readInt(this.leftCount, 4, false);
		this.state = _is.readInt(this.state, 5, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.writeInt(this.id, 0);
		if (this.name != null) {
			_os.writeString(this.name, 1);
		}
		if (this.logoUrl != null) {
			_os.writeString(this.logoUrl, 2);
		}
		_os.writeInt(this.allCount, 3);
		_os.writeInt(this.leftCount, 4);
		_os.writeInt(this.state, 5);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.appendField(this.id, "id");
		_ds.appendField(this.name, "name");
		_ds.appendField(this.logoUrl, "logoUrl");
		_ds.appendField(this.allCount, "allCount");
		_ds.appendField(this.leftCount, "leftCount");
		_ds.appendField(this.state, "state");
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

		GiftBaseInfo t = (GiftBaseInfo) obj;
		// Compares all six fields, the strings through objectsEqual and the ints through
		// intsEqual.
		return (ByteUtils.intsEqual(this.id, t.id)
				&& ByteUtils.objectsEqual(this.name, t.name)
				&& ByteUtils.objectsEqual(this.logoUrl, t.logoUrl)
				&& ByteUtils.intsEqual(this.allCount, t.allCount)
				&& ByteUtils.intsEqual(this.leftCount, t.leftCount) && ByteUtils
					.intsEqual(this.state, t.state));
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
