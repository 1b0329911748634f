/*
 * Encodes the playback-URL request as a single long videoId under tag 0, and reads it back from
 * the same tag. writeTo always writes the id, including the default 0L. The class has no object
 * fields, so it keeps no static template.
 */
package com.duowan.jce;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import com.duowan.codec.ByteUtils;

/**
 * 获取播放URL 请求
 */

public final class GetVideoUrlReq extends JceStruct implements Cloneable{
	public GetVideoUrlReq() {
	}

	public GetVideoUrlReq(long videoId) {
		this.videoId = videoId;
	}

	/**
	 * Because the id is a long and not an int, ids above 2147483647 travel intact; readFrom uses
	 * readLong to match.
	 */
	public long videoId = 0L;

	@Override
	public void readFrom(JceInputStream _is) {
		this.videoId = _is.readLong(this.videoId, 0, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.writeLong(this.videoId, 0);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.appendField(this.videoId, "videoId");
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

		GetVideoUrlReq t = (GetVideoUrlReq) obj;
		return (ByteUtils.longsEqual(this.videoId, t.videoId));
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
