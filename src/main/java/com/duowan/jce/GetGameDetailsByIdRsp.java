/*
 * Carries one optional nested GameDetails value under tag 0 for the game-details response, and
 * converts it to and from the JCE stream. readFrom builds a shared cache_details instance once and
 * passes it to readStruct as the template. writeTo emits tag 0 only when details is non-null, so a
 * null field and an absent tag go together.
 */
package com.duowan.jce;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import com.duowan.codec.ByteUtils;

/**
 * 根据gameId获取游戏的详情信息 返回
 */

public final class GetGameDetailsByIdRsp extends JceStruct implements Cloneable{
	public GameDetails details = null;

	@Override
	public void readFrom(JceInputStream _is) {
		// cache_details is static, so the first readFrom of any instance creates it and every
		// later read reuses that same object.
		if (GetGameDetailsByIdRsp.cache_details == null) {
			GetGameDetailsByIdRsp.cache_details = new GameDetails();
		}
		this.details = (GameDetails) _is.readStruct(
				GetGameDetailsByIdRsp.cache_details, 0, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (this.details != null) {
			_os.writeStruct(this.details, 0);
		}
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.appendField(this.details, "details");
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

		GetGameDetailsByIdRsp t = (GetGameDetailsByIdRsp) obj;
		return (ByteUtils.objectsEqual(this.details, t.details));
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

	static GameDetails cache_details;

}
