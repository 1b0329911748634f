/*
 * Encodes the gift-claim request as a single int id under tag 0 and reads it back from the same
 * tag. The class has no object fields, so it keeps no static template. writeTo always emits the
 * id, including the default 0.
 */
package com.duowan.jce;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import com.duowan.codec.ByteUtils;

/**
 * 领取礼包 请求
 */

public final class GetGiftSnReq extends JceStruct implements Cloneable{
	public GetGiftSnReq() {
	}

	public GetGiftSnReq(int id) {
		this.id = id;
	}

	public int id = 0;

	@Override
	public void readFrom(JceInputStream _is) {
		// Reader and writer both use tag 0; renumbering only one side would leave id unread on
		// decode.
		this.id = _is.readInt(this.id, 0, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.writeInt(this.id, 0);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.appendField(this.id, "id");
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

		GetGiftSnReq t = (GetGiftSnReq) obj;
		return (ByteUtils.intsEqual(this.id, t.id));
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
