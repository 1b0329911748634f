/*
 * Carries the playback URL as one string under tag 0 and converts it to and from the JCE stream.
 * writeTo writes videoUrl only when it is not null. readFrom replaces the field with whatever
 * readString returns for tag 0.
 */
package com.duowan.jce;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import com.duowan.codec.ByteUtils;

/**
 * 获取播放URL返回
 */

public final class GetVideoUrlRsp extends JceStruct implements Cloneable{
	/**
	 * Defaults to "", so a new response writes tag 0 unless the field is set to null.
	 */
	public String videoUrl = "";

	@Override
	public void readFrom(JceInputStream _is) {
		this.videoUrl = _is.readString(0, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (this.videoUrl != null) {
			_os.writeString(this.videoUrl, 0);
		}
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.appendField(this.videoUrl, "videoUrl");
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

		GetVideoUrlRsp t = (GetVideoUrlRsp) obj;
		return (ByteUtils.objectsEqual(this.videoUrl, t.videoUrl));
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
