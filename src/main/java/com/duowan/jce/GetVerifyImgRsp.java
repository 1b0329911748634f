/*
 * Empty JCE message: readFrom reads no fields and writeTo writes none, so it only marks the type
 * of the response.
 */
package com.duowan.jce;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

/**
 * 获取验证码图片 返回. The app reads none of its fields.
 */

public final class GetVerifyImgRsp extends JceStruct {
	@Override
	public void readFrom(JceInputStream _is) {
	}

	@Override
	public void writeTo(JceOutputStream _os) {
	}
}
