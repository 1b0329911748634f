/*
 * Unchecked, so read methods declare nothing and failures unwind to the caller.
 */
package com.duowan.codec.jce;

/**
 * Thrown by {@link JceInputStream} for a missing required field or data it cannot read.
 */
public class DecodeException extends RuntimeException {
	public DecodeException(String message) {
		super(message);
	}
}
