/*
 * Holds a gift-info response with three fields: a Gift under tag 0, a raw ArrayList of gift
 * entries under tag 1 and a Paging under tag 2. readFrom fills the fields in tag order, creating
 * each static template object only on the first call. writeTo skips any null field, so the reader
 * sees that tag as absent. display and equals walk the same three fields in the same order.
 */
package com.duowan.jce;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import com.duowan.codec.ByteUtils;

import java.util.ArrayList;

/**
 * 根据ID获取礼包的详细信息 返回
 */

public final class GetGiftInfoRsp extends JceStruct implements Cloneable{
	public Gift giftInfo = null;
	/**
	 * A raw list that readFrom fills using a GiftBaseInfo template; nothing here checks element
	 * types when the field is set directly.
	 */
	public ArrayList list = null;
	public Paging paging = null;

	@Override
	public void readFrom(JceInputStream _is) {
		if (GetGiftInfoRsp.cache_giftInfo == null) {
			GetGiftInfoRsp.cache_giftInfo = new Gift();
		}
		this.giftInfo = (Gift) _is.readStruct(
				GetGiftInfoRsp.cache_giftInfo, 0, false);
		// The list template is seeded with one GiftBaseInfo, so readList receives an element
		// instance for tag 1 and not just an empty list. Because cache_list is static and checked
		// for null, this seeding happens only once.
		if (GetGiftInfoRsp.cache_list == null) {
			GetGiftInfoRsp.cache_list = new ArrayList();
			GiftBaseInfo var_tmp = new GiftBaseInfo();
			GetGiftInfoRsp.cache_list.add(var_tmp);
		}
		this.list = (ArrayList) _is.readList(GetGiftInfoRsp.cache_list, 1,
				false);
		if (GetGiftInfoRsp.cache_paging == null) {
			GetGiftInfoRsp.cache_paging = new Paging();
		}
		this.paging = (Paging) _is.readStruct(GetGiftInfoRsp.cache_paging, 2,
				false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (this.giftInfo != null) {
			_os.writeStruct(this.giftInfo, 0);
		}
		if (this.list != null) {
			_os.writeList(this.list, 1);
		}
		if (this.paging != null) {
			_os.writeStruct(this.paging, 2);
		}
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.appendField(this.giftInfo, "giftInfo");
		_ds.appendField(this.list, "list");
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

		GetGiftInfoRsp t = (GetGiftInfoRsp) obj;
		return (ByteUtils.objectsEqual(this.giftInfo, t.giftInfo)
				&& ByteUtils.objectsEqual(this.list, t.list) && ByteUtils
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

	static Gift cache_giftInfo;
	static ArrayList cache_list;
	static Paging cache_paging;

}
