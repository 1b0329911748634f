/*
 * Null-safe and primitive comparisons, plus a fixed hash step, kept in one place for the generated
 * structs.
 */
package com.duowan.codec;

/**
 * Equality, order and hash helpers that the structs' equals, compareTo and hashCode use.
 */
public final class ByteUtils {
	private ByteUtils() {
	}

	public static boolean objectsEqual(Object a, Object b) {
		// Two nulls are equal, and a null never equals a non-null value.
		return a == null ? b == null : a.equals(b);
	}

	public static boolean intsEqual(int a, int b) {
		return a == b;
	}

	public static boolean longsEqual(long a, long b) {
		return a == b;
	}

	public static boolean booleansEqual(boolean a, boolean b) {
		return a == b;
	}

	public static int compareInts(int a, int b) {
		return a < b ? -1 : (a == b ? 0 : 1);
	}

	/**
	 * The hash seed 17 * 37 plus the value.
	 */
	public static int hashInt(int value) {
		// For example, hashInt(3) returns 632.
		return 629 + value;
	}
}
