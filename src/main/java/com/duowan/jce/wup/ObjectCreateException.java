/*
 * Unchecked wrapper that keeps the decoding failure as its cause, so callers of UniPacket.get need
 * no throws clause.
 */
package com.duowan.jce.wup;

/**
 * Thrown by {@link UniPacket} when a value cannot be decoded into the type asked for.
 */
public class ObjectCreateException extends RuntimeException {
	public ObjectCreateException(Throwable cause) {
		super(cause);
	}
}
