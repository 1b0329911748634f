/*
 * Encodes the gift lookup request as an int id under tag 0 and an optional Paging under tag 1, and
 * decodes it from the same tags. The int is always written. Paging is written only when it is
 * non-null. readFrom creates the static cache_paging template on first use, before it reads tag 1.
 */
package com.duowan.jce;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import com.duowan.codec.ByteUtils;

/**
 * 根据id查找礼包 请求
 */

public final class GetGiftInfoReq extends JceStruct implements Cloneable{
	public GetGiftInfoReq() {
	}

	public GetGiftInfoReq(int id, Paging paging) {
		this.id = id;
		this.paging = paging;
	}

	public int id = 0;
	public Paging paging = null;

	@Override
	public void readFrom(JceInputStream _is) {
		// Tag 0 here must match the tag used in writeTo, or a written id would be read back into
		// the wrong field.
		this.id = _is.readInt(this.id, 0, false);
		if (GetGiftInfoReq.cache_paging == null) {
			GetGiftInfoReq.cache_paging = new Paging();
		}
		this.paging = (Paging) _is.readStruct(GetGiftInfoReq.cache_paging, 1,
				false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.writeInt(this.id, 0);
		if (this.paging != null) {
			_os.writeStruct(this.paging, 1);
		}
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.appendField(this.id, "id");
		_ds.appendField(this.paging, "paging");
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

		GetGiftInfoReq t = (GetGiftInfoReq) obj;
		return (ByteUtils.intsEqual(this.id, t.id) && ByteUtils.objectsEqual(
				this.paging, t.paging));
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

	/**
	 * Shared by every instance of this class and created lazily by readFrom; this template is
	 * separate from the one other request classes keep.
	 */
	static Paging cache_paging;

}
