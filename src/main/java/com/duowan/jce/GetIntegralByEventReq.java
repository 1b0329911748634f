/*
 * Encodes the request for points tied to an event as one int, event, under tag 0, and decodes it
 * from the same tag. writeTo always writes event, even when it is still 0. There are no object
 * fields, so no static template is kept.
 */
package com.duowan.jce;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import com.duowan.codec.ByteUtils;

/**
 * 根据事件获取积点 请求
 */

public final class GetIntegralByEventReq extends JceStruct implements Cloneable{
	public GetIntegralByEventReq() {
	}

	/**
	 * The no-argument constructor leaves event at 0; this one sets the value that will be sent.
	 */
	public GetIntegralByEventReq(int event) {
		this.event = event;
	}

	public int event = 0;

	@Override
	public void readFrom(JceInputStream _is) {
		this.event = _is.readInt(this.event, 0, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.writeInt(this.event, 0);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.appendField(this.event, "event");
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

		GetIntegralByEventReq t = (GetIntegralByEventReq) obj;
		return (ByteUtils.intsEqual(this.event, t.event));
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
