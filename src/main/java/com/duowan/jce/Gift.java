/*
 * Describes one gift in full and maps each field to a fixed tag for the JCE stream. Its fields
 * include ids and names, total and remaining counts, start and end times, platform, state, logo
 * URL, taoTime, jifen, two flags and a nested GameDownloadBaseInfo. readFrom and writeTo walk the
 * fields in the same order with the same tags, which are not contiguous: 0 to 7, then 10, 13, 17
 * and 22 to 26. Primitive fields are always written; strings and gameDownload are written only
 * when they are non-null. display and equals cover all sixteen fields.
 */
package com.duowan.jce;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import com.duowan.codec.ByteUtils;

/**
 * 礼包详细信息
 */

public final class Gift extends JceStruct implements Cloneable{
	public int id = 0;
	public String name = "";
	public int gameId = 0;
	public long startTime = 0L;
	public long endTime = 0L;
	public String gameName = "";
	public int allCount = 0;
	/**
	 * allCount and leftCount are independent ints; nothing in this class keeps leftCount at or
	 * below allCount.
	 */
	public int leftCount = 0;
	public String platform = "";
	public int state = 0;
	public String logoUrl = "";
	public long taoTime = 0L;
	public int jifen = 0;
	/**
	 * received and subscribed start as true, so a new Gift reports both flags as set until they
	 * are changed or read from the stream.
	 */
	public boolean received = true;
	public boolean subscribed = true;
	public GameDownloadBaseInfo gameDownload = null;

	@Override
	public void readFrom(JceInputStream _is) {
		this.id = _is.readInt(this.id, 0, false);
		this.name = _is.readString(1, false);
		this.gameId = _is.readInt(this.gameId, 2, false);
		this.startTime = _is.readLong(this.startTime, 3, false);
		this.endTime = _is.readLong(this.endTime, 4, false);
		this.gameName = _is.readString(5, false);
		this.allCount = _is.readInt(this.allCount, 6, false);
		this.leftCount = _is.readInt(this.leftCount, 7, false);
		// Tags jump from 7 to 10 here. A new field must take a tag not already used and must use
		// it in both readFrom and writeTo, or the two will disagree.
		this.platform = _is.readString(10, false);
		this.state = _is.readInt(this.state, 13, false);
		this.logoUrl = _is.readString(17, false);
		this.taoTime = _is.readLong(this.taoTime, 22, false);
		this.jifen = _is.readInt(this.jifen, 23, false);
		this.received = _is.readBoolean(this.received, 24, false);
		this.subscribed = _is.readBoolean(this.subscribed, 25, false);
		// cache_gameDownload is static, so the first readFrom of any Gift creates it and every
		// later read shares it as the template for tag 26.
		if (Gift.cache_gameDownload == null) {
			Gift.cache_gameDownload = new GameDownloadBaseInfo();
		}
		this.gameDownload = (GameDownloadBaseInfo) _is.readStruct(
				Gift.cache_gameDownload, 26, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Fields are written in ascending tag order, the same order readFrom reads them in.
		_os.writeInt(this.id, 0);
		if (this.name != null) {
			_os.writeString(this.name, 1);
		}
		_os.writeInt(this.gameId, 2);
		_os.writeLong(this.startTime, 3);
		_os.writeLong(this.endTime, 4);
		if (this.gameName != null) {
			_os.writeString(this.gameName, 5);
		}
		_os.writeInt(this.allCount, 6);
		_os.writeInt(this.leftCount, 7);
		if (this.platform != null) {
			_os.writeString(this.platform, 10);
		}
		_os.writeInt(this.state, 13);
		if (this.logoUrl != null) {
			_os.writeString(this.logoUrl, 17);
		}
		_os.writeLong(this.taoTime, 22);
		_os.writeInt(this.jifen, 23);
		_os.writeBoolean(this.received, 24);
		_os.writeBoolean(this.subscribed, 25);
		if (this.gameDownload != null) {
			_os.writeStruct(this.gameDownload, 26);
		}
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.appendField(this.id, "id");
		_ds.appendField(this.name, "name");
		_ds.appendField(this.gameId, "gameId");
		_ds.appendField(this.startTime, "startTime");
		_ds.appendField(this.endTime, "endTime");
		_ds.appendField(this.gameName, "gameName");
		_ds.appendField(this.allCount, "allCount");
		_ds.appendField(this.leftCount, "leftCount");
		_ds.appendField(this.platform, "platform");
		_ds.appendField(this.state, "state");
		_ds.appendField(this.logoUrl, "logoUrl");
		_ds.appendField(this.taoTime, "taoTime");
		_ds.appendField(this.jifen, "jifen");
		_ds.appendField(this.received, "received");
		_ds.appendField(this.subscribed, "subscribed");
		_ds.appendField(this.gameDownload, "gameDownload");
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

		Gift t = (Gift) obj;
		return (ByteUtils.intsEqual(this.id, t.id)
				&& ByteUtils.objectsEqual(this.name, t.name)
				&& ByteUtils.intsEqual(this.gameId, t.gameId)
				&& ByteUtils.longsEqual(this.startTime, t.startTime)
				&& ByteUtils.longsEqual(this.endTime, t.endTime)
				&& ByteUtils.objectsEqual(this.gameName, t.gameName)
				&& ByteUtils.intsEqual(this.allCount, t.allCount)
				&& ByteUtils.intsEqual(this.leftCount, t.leftCount)
				&& ByteUtils.objectsEqual(this.platform, t.platform)
				&& ByteUtils.intsEqual(this.state, t.state)
				&& ByteUtils.objectsEqual(this.logoUrl, t.logoUrl)
				&& ByteUtils.longsEqual(this.taoTime, t.taoTime)
				&& ByteUtils.intsEqual(this.jifen, t.jifen)
				&& ByteUtils.booleansEqual(this.received, t.received)
				&& ByteUtils.booleansEqual(this.subscribed, t.subscribed) && ByteUtils
					.objectsEqual(this.gameDownload, t.gameDownload));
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

	static GameDownloadBaseInfo cache_gameDownload;

}
