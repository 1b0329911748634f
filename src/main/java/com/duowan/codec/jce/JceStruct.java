/*
 * Base for JCE-encoded structs: subclasses write and read their own fields through the JCE
 * streams, and toString prints them by calling display at level 0, which adds nothing unless a
 * subclass overrides it.
 */
package com.duowan.codec.jce;

import java.io.Serializable;

public abstract class JceStruct implements Serializable {
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		this.display(sb, 0);
		return sb.toString();
	}

	/**
	 * Field contents used in debug and print. Subclass of {@link JceStruct} override it to show they're own fields.
	 */
	public void display(StringBuilder sb, int level) {

	}

	/**
	 * writeTo and readFrom must use the same tag for each field, in the same order.
	 */
	public abstract void writeTo(JceOutputStream writer);

	public abstract void readFrom(JceInputStream reader);

}
