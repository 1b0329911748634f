/*
 * Unchecked, so write methods declare nothing and failures unwind to the caller.
 */
package com.duowan.codec.jce;

/**
 * Thrown by {@link JceOutputStream} for a value or tag it cannot write.
 */
public class EncodeException extends RuntimeException {
	public EncodeException(String message) {
		super(message);
	}
}
