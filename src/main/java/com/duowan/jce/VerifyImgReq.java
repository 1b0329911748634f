/*
 * JCE request carrying one verifyCode under tag 0; the one-argument constructor fills it for
 * sending.
 */
package com.duowan.jce;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

/**
 * 校验验证码 请求
 */

public final class VerifyImgReq extends JceStruct {
	public VerifyImgReq() {
	}

	public VerifyImgReq(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	/**
	 * Defaults to an empty string; writeTo skips the field when it is null.
	 */
	public String verifyCode = "";

	@Override
	public void readFrom(JceInputStream _is) {
		// Tag 0 is read as optional, so a message without it still decodes.
		this.verifyCode = _is.readString(0, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (this.verifyCode != null) {
			_os.writeString(this.verifyCode, 0);
		}
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.appendField(this.verifyCode, "verifyCode");
	}
}
