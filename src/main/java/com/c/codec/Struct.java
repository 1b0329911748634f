package com.c.codec;

import java.io.Serializable;

public abstract class Struct implements Serializable {
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		this.appendFields(sb, 0);
		return sb.toString();
	}

	/**
	 * Field contents used in debug and print. Subclass of {@link Struct} override it to show they're own fields.
	 */
	public void appendFields(StringBuilder sb, int level) {

	}

	/**
	 * writeTo and readFrom must use the same tag for each field, in the same order.
	 */
	public abstract void writeTo(StructWriter writer);

	public abstract void readFrom(StructReader reader);

}
