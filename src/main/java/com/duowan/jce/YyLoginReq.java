/*
 * JCE request carrying token, seqId and imei under tags 0, 1 and 2. The strings are written only
 * when non-null, while seqId is always written.
 */
package com.duowan.jce;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

/**
 * 用YY登录票据登录 请求
 */

public final class YyLoginReq extends JceStruct {
	public YyLoginReq() {
	}

	/**
	 * No argument is checked; null strings are left out when encoding.
	 */
	public YyLoginReq(String token, long seqId, String imei) {
		this.token = token;
		this.seqId = seqId;
		this.imei = imei;
	}

	public String token = "";
	public long seqId = 0L;
	public String imei = "";

	@Override
	public void readFrom(JceInputStream _is) {
		this.token = _is.readString(0, false);
		// The current seqId is passed as the default used when tag 1 is missing.
		this.seqId = _is.readLong(this.seqId, 1, false);
		this.imei = _is.readString(2, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (this.token != null) {
			_os.writeString(this.token, 0);
		}
		_os.writeLong(this.seqId, 1);
		if (this.imei != null) {
			_os.writeString(this.imei, 2);
		}
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.appendField(this.token, "token");
		_ds.appendField(this.seqId, "seqId");
		_ds.appendField(this.imei, "imei");
	}
}
