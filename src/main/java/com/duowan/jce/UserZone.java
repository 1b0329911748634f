/*
 * JCE message holding a token, a userId and three unread counts, each under a fixed tag from 0 to
 * 4. readFrom and writeTo must use the same tag for each field and display the same field order,
 * or encoded data will not match. Every field is read as optional.
 */
package com.duowan.jce;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

/**
 * 用户zone: the server's login token for this device and the counts of unread messages
 */

public final class UserZone extends JceStruct {
	public String token = "";
	public String userId = "";
	public int newMessageCount = 0;
	public int newReplyCount = 0;
	public int newNoticeCount = 0;

	@Override
	public void readFrom(JceInputStream _is) {
		// The string reads get no default, unlike the int reads, which pass the field's current
		// value as the default for a missing tag.
		this.token = _is.readString(0, false);
		this.userId = _is.readString(1, false);
		this.newMessageCount = _is.readInt(this.newMessageCount, 2, false);
		this.newReplyCount = _is.readInt(this.newReplyCount, 3, false);
		this.newNoticeCount = _is.readInt(this.newNoticeCount, 4, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null string is left out rather than written, so a reader finds its tag absent.
		if (this.token != null) {
			_os.writeString(this.token, 0);
		}
		if (this.userId != null) {
			_os.writeString(this.userId, 1);
		}
		// The counts are always written, including when they are 0.
		_os.writeInt(this.newMessageCount, 2);
		_os.writeInt(this.newReplyCount, 3);
		_os.writeInt(this.newNoticeCount, 4);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.appendField(this.token, "token");
		_ds.appendField(this.userId, "userId");
		_ds.appendField(this.newMessageCount, "newMessageCount");
		_ds.appendField(this.newReplyCount, "newReplyCount");
		_ds.appendField(this.newNoticeCount, "newNoticeCount");
	}
}
