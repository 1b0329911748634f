/*
 * Encodes a search-by-game request as an int gameId under tag 0 and an optional Paging under tag
 * 1. readFrom reads gameId, then creates the static cache_paging template once and reads paging
 * with it. writeTo always writes gameId but writes paging only when it is non-null. equals
 * compares both fields through ByteUtils.
 */
package com.duowan.jce;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import com.duowan.codec.ByteUtils;

/**
 * 根据游戏id搜索礼包
 */

public final class GetSearchGameReq extends JceStruct implements Cloneable{
	public GetSearchGameReq() {
	}

	/**
	 * paging is stored by reference, so later changes to the passed object show up in what writeTo
	 * sends.
	 */
	public GetSearchGameReq(int gameId, Paging paging) {
		this.gameId = gameId;
		this.paging = paging;
	}

	public int gameId = 0;
	public Paging paging = null;

	@Override
	public void readFrom(JceInputStream _is) {
		this.gameId = _is.readInt(this.gameId, 0, false);
		// cache_paging is shared by every instance of this class and is created only on the first
		// readFrom.
		if (GetSearchGameReq.cache_paging == null) {
			GetSearchGameReq.cache_paging = new Paging();
		}
		this.paging = (Paging) _is.readStruct(GetSearchGameReq.cache_paging, 1,
				false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.writeInt(this.gameId, 0);
		if (this.paging != null) {
			_os.writeStruct(this.paging, 1);
		}
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.appendField(this.gameId, "gameId");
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

		GetSearchGameReq t = (GetSearchGameReq) obj;
		return (ByteUtils.intsEqual(this.gameId, t.gameId) && ByteUtils
				.objectsEqual(this.paging, t.paging));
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

	static Paging cache_paging;

}
