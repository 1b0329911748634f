/*
 * Holds a search result with three fields: a GameBaseInfo under tag 0, a raw ArrayList of gift
 * entries under tag 1 and a Paging under tag 2. readFrom reads the fields in tag order, building
 * each static template only on its first call. writeTo mirrors that order and omits any null
 * field. display and equals cover the same three fields in the same order.
 */
package com.duowan.jce;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import com.duowan.codec.ByteUtils;

import java.util.ArrayList;

/**
 * 根据游戏id搜索礼包 返回
 */

public final class GetSearchGameRsp extends JceStruct implements Cloneable{
	public GameBaseInfo gameInfo = null;
	/**
	 * A raw list whose elements are read from the stream with a GiftBaseInfo template; writeTo
	 * passes the list unchanged to writeList.
	 */
	public ArrayList giftList = null;
	public Paging paging = null;

	@Override
	public void readFrom(JceInputStream _is) {
		if (GetSearchGameRsp.cache_gameInfo == null) {
			GetSearchGameRsp.cache_gameInfo = new GameBaseInfo();
		}
		this.gameInfo = (GameBaseInfo) _is.readStruct(
				GetSearchGameRsp.cache_gameInfo, 0, false);
		// Seeding the template with one GiftBaseInfo gives readList an element instance for tag 1.
		// Because the check is on null, this seeding happens once per class load.
		if (GetSearchGameRsp.cache_giftList == null) {
			GetSearchGameRsp.cache_giftList = new ArrayList();
			GiftBaseInfo var_tmp = new GiftBaseInfo();
			GetSearchGameRsp.cache_giftList.add(var_tmp);
		}
		this.giftList = (ArrayList) _is.readList(
				GetSearchGameRsp.cache_giftList, 1, false);
		if (GetSearchGameRsp.cache_paging == null) {
			GetSearchGameRsp.cache_paging = new Paging();
		}
		this.paging = (Paging) _is.readStruct(GetSearchGameRsp.cache_paging, 2,
				false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (this.gameInfo != null) {
			_os.writeStruct(this.gameInfo, 0);
		}
		if (this.giftList != null) {
			_os.writeList(this.giftList, 1);
		}
		if (this.paging != null) {
			_os.writeStruct(this.paging, 2);
		}
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.appendField(this.gameInfo, "gameInfo");
		_ds.appendField(this.giftList, "giftList");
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

		GetSearchGameRsp t = (GetSearchGameRsp) obj;
		return (ByteUtils.objectsEqual(this.gameInfo, t.gameInfo)
				&& ByteUtils.objectsEqual(this.giftList, t.giftList) && ByteUtils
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

	static GameBaseInfo cache_gameInfo;
	static ArrayList cache_giftList;
	static Paging cache_paging;

}
