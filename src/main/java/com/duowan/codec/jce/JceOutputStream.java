/*
 * Encodes values into a growing ByteBuffer, each as a head (type and tag) followed by a payload,
 * in the format JceInputStream reads back. Every writer first reserves room with ensureCapacity,
 * then writes the head and the payload. Integers are narrowed to the smallest width that holds
 * them, and zero becomes a bare head. writeObject dispatches on the runtime type; structs,
 * collections and maps recurse through it, and a struct's fields sit between a type-10 head and a
 * type-11 end marker. Callers write fields in increasing tag order and finish with toByteArray.
 */
package com.duowan.codec.jce;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Custom Object writer to write object. see also {@link com.duowan.codec.jce.JceInputStream}
 */
public class JceOutputStream {
	/**
	 * Must match the reader's encoding. String lengths count bytes in this charset.
	 */
	protected String encoding = "GBK";

	/**
	 * Its position is the number of bytes written so far, and ensureCapacity may replace the whole
	 * object.
	 */
	private ByteBuffer buffer;

	public JceOutputStream() {
		this(128);
	}

	public JceOutputStream(int capacity) {
		buffer = ByteBuffer.allocate(capacity);
	}

	/**
	 * Same layout as a collection: head type 9, the element count at tag 0, then each element at
	 * tag 0.
	 */
	private void writeObjectArray(Object[] objectArray, int tag) {
		ensureCapacity(8);
		writeHead((byte) 9, tag);
		writeInt(objectArray.length, 0);
		for(Object o : objectArray) {
			writeObject(o, 0);
		}
	}

	/**
	 * Always returns 0. An unknown charset name is not rejected here; writeString then falls back
	 * to the platform default.
	 */
	public int setEncoding(String encoding) {
		this.encoding = encoding;
		return 0;
	}

	/**
	 * A reference taken here goes stale if a later write grows the buffer, because growth swaps in
	 * a new ByteBuffer.
	 */
	public ByteBuffer getBuffer() {
		return buffer;
	}

	/**
	 * Write head of every object into data stream.
	 */
	public void writeHead(byte objectType, int tag) {
		// Tags 0 to 14 share one byte with the type: tag in the high nibble, type in the low one.
		// For example, tag 3 and type 6 give 0x36. Tags 15 to 255 are written as 0xF0|type plus
		// one tag byte, so tag 20 and type 6 give 0xF6 0x14.
		if (tag < 15) {
			// objectType must stay within 0 to 15, because it is ORed into the low nibble.
			buffer.put((byte) ((tag << 4) | objectType));
		} else if (tag < 256) {
			buffer.put((byte) (0xF0 | objectType));
			buffer.put((byte) tag);
		} else {
			throw new EncodeException("tag is too large: " + tag);
		}
	}

	public void writeDouble(double data, int tag) {
		// 10 bytes cover a head of up to 2 bytes plus the 8-byte double.
		ensureCapacity(10);
		writeHead((byte) 5, tag);
		buffer.putDouble(data);
	}

	public void writeFloat(float data, int tag) {
		ensureCapacity(6);
		writeHead((byte) 4, tag);
		buffer.putFloat(data);
	}

	/**
	 * Ensure that the buffer has enough capacity for the remaining size.
	 */
	public void ensureCapacity(int remainingSize) {
		if (buffer.remaining() < remainingSize) {
			// Grows to twice the old capacity plus the request, and copies only the bytes up to
			// position. For example, 128 with 10 needed becomes 276.
			ByteBuffer bb = ByteBuffer.allocate((buffer.capacity() + remainingSize) * 2);
			// Only the written prefix is copied, and the new buffer's position ends right after
			// it, so writing resumes where it stopped.
			bb.put(buffer.array(), 0, buffer.position());
			buffer = bb;
		}
	}

	public void writeInt(int data, int tag) {
		// 6 bytes cover a head of up to 2 bytes plus a 4-byte int.
		ensureCapacity(6);
		// Values in short range go through writeShort, which can narrow them again to a byte. So
		// 100 costs a head and one byte, not four.
		if (data >= Short.MIN_VALUE && data <= Short.MAX_VALUE) {
			writeShort((short) data, tag);
		} else {
			// For example, 40000 is above Short.MAX_VALUE, so it takes type 2 and four bytes.
			writeHead((byte) 2, tag);
			buffer.putInt(data);
		}
	}

	public void writeLong(long data, int tag) {
		ensureCapacity(10);
		// Longs in int range are narrowed through writeInt, and on through short and byte where
		// they fit.
		if (data >= Integer.MIN_VALUE && data <= Integer.MAX_VALUE) {
			writeInt((int) data, tag);
		} else {
			// For example, 5000000000 is above Integer.MAX_VALUE, so it takes type 3 and eight
			// bytes.
			writeHead((byte) 3, tag);
			buffer.putLong(data);
		}
	}

	public void writeStruct(JceStruct struct, int tag) {
		// Reserves room for the head only. The fields reserve their own space as they are written.
		ensureCapacity(2);
		writeHead((byte) 10, tag);
		struct.writeTo(this);
		// Checked again because struct.writeTo may have filled or replaced the buffer. The end
		// marker is type 11 at tag 0.
		ensureCapacity(2);
		writeHead((byte) 11, 0);
	}

	/**
	 * A primitive array without its own check (char[]) is no Object[] and ends in the unsupported
	 * type error. A null obj matches nothing and fails at getClass with a
	 * NullPointerException.
	 */
	public void writeObject(Object obj, int tag) {
		// Map is tested before List and Collection, and each primitive array before Object[].
		// Boxed numbers go through the narrowing writers, so Integer 0 becomes one type-12 head.
		if (obj instanceof Byte) {
			writeByte((Byte) obj, tag);
		} else if (obj instanceof Boolean) {
			writeBoolean((Boolean) obj, tag);
		} else if (obj instanceof Short) {
			writeShort((Short) obj, tag);
		} else if (obj instanceof Integer) {
			writeInt((Integer) obj, tag);
		} else if (obj instanceof Long) {
			writeLong((Long) obj, tag);
		} else if (obj instanceof Float) {
			writeFloat((Float) obj, tag);
		} else if (obj instanceof Double) {
			writeDouble((Double) obj, tag);
		} else if (obj instanceof String) {
			writeString((String) obj, tag);
		} else if (obj instanceof Map) {
			writeMap((Map) obj, tag);
		} else if (obj instanceof List) {
			writeCollection((List) obj, tag);
		} else if (obj instanceof JceStruct) {
			writeStruct((JceStruct) obj, tag);
		} else if (obj instanceof byte[]) {
			writeBytes((byte[]) obj, tag);
		} else if (obj instanceof boolean[]) {
			writeBooleanArray((boolean[]) obj, tag);
		} else if (obj instanceof short[]) {
			writeShortArray((short[]) obj, tag);
		} else if (obj instanceof int[]) {
			writeIntArray((int[]) obj, tag);
		} else if (obj instanceof long[]) {
			writeLongArray((long[]) obj, tag);
		} else if (obj instanceof float[]) {
			writeFloatArray((float[]) obj, tag);
		} else if (obj instanceof double[]) {
			writeDoubleArray((double[]) obj, tag);
		} else if (obj instanceof Object[]) {
			writeObjectArray((Object[]) obj, tag);
		} else if (obj instanceof Collection) {
			writeCollection((Collection) obj, tag);
		} else {
			throw new EncodeException("write object error: unsupport type. " + obj.getClass());
		}
	}

	/**
	 * The form the structs call for every field: dispatches on the value like writeObject.
	 */
	public void write(Object obj, int tag) {
		writeObject(obj, tag);
	}

	public void writeList(Collection list, int tag) {
		writeCollection(list, tag);
	}

	public void writeString(String str, int tag) {
		byte[] data;
		try {
			data = str.getBytes(encoding);
		} catch (UnsupportedEncodingException e) {
			// An unsupported encoding name falls back to the platform default charset.
			data = str.getBytes();
		}
		// The extra 10 bytes cover a head of up to 2 bytes and a 4-byte length.
		ensureCapacity(data.length + 10);
		// The length counts encoded bytes, not chars. Up to 255 bytes: type 6 with a 1-byte
		// length. Longer: type 7 with a 4-byte length.
		if (data.length > 255) {
			writeHead((byte) 7, tag);
			buffer.putInt(data.length);
			buffer.put(data);
		} else {
			// For example, "abc" at tag 1 in GBK gives 0x16 0x03 followed by the three bytes. Text
			// of 300 encoded bytes would take type 7 instead.
			writeHead((byte) 6, tag);
			buffer.put((byte) data.length);
			buffer.put(data);
		}
	}

	public void writeCollection(Collection collection, int tag) {
		ensureCapacity(8);
		writeHead((byte) 9, tag);
		// A null collection is written as count 0, so it looks the same as an empty one.
		writeInt(collection == null ? 0 : collection.size(), 0);
		if (collection != null) {
			for (Object o : collection) {
				// Each element is written at tag 0, the layout that readList reads back with a
				// one-element template.
				writeObject(o, 0);
			}
		}
	}

	public void writeMap(Map map, int tag) {
		ensureCapacity(8);
		writeHead((byte) 8, tag);
		// A null map is written as count 0, the same as an empty map.
		writeInt(map == null ? 0 : map.size(), 0);
		if (map != null) {
			for (Object entry : map.entrySet()) {
				Map.Entry e = (Map.Entry) entry;
				writeObject(e.getKey(), 0);
				// Each key goes at tag 0 and each value at tag 1.
				writeObject(e.getValue(), 1);
			}
		}
	}

	public void writeShort(short data, int tag) {
		ensureCapacity(4);
		// 4 bytes cover a head of up to 2 bytes plus a short. Values from -128 to 127 become a
		// byte, so 200 takes type 1 and two bytes.
		if (data >= Byte.MIN_VALUE && data <= Byte.MAX_VALUE) {
			writeByte((byte) data, tag);
		} else {
			writeHead((byte) 1, tag);
			buffer.putShort(data);
		}
	}

	public void writeBoolean(boolean flag, int tag) {
		// true becomes type 0 with payload 1, and false becomes a bare type-12 head.
		writeByte(flag ? (byte) 1 : (byte) 0, tag);
	}

	public void writeBytes(byte[] data, int tag) {
		// For example, three bytes at tag 2 start with 0x2D 0x00 0x00 0x03: the outer head, the
		// inner head, then the length 3 written as a byte at tag 0.
		ensureCapacity(data.length + 8);
		// Head type 13, then an inner head of type 0 at tag 0, then the length at tag 0, then the
		// raw bytes.
		writeHead((byte) 13, tag);
		writeHead((byte) 0, 0);
		writeInt(data.length, 0);
		buffer.put(data);
	}

	public void writeDoubleArray(double[] objectArray, int tag) {
		// Primitive arrays share the list layout. The reader sees a type-9 list and must read it
		// with a List template, not an array.
		ensureCapacity(8);
		writeHead((byte) 9, tag);
		writeInt(objectArray.length, 0);
		for(double o : objectArray) {
			writeDouble(o, 0);
		}
	}

	public void writeFloatArray(float[] objectArray, int tag) {
		ensureCapacity(8);
		writeHead((byte) 9, tag);
		writeInt(objectArray.length, 0);
		for(float o : objectArray) {
			writeFloat(o, 0);
		}
	}

	public void writeIntArray(int[] objectArray, int tag) {
		ensureCapacity(8);
		writeHead((byte) 9, tag);
		writeInt(objectArray.length, 0);
		for(int o : objectArray) {
			// Each element is narrowed on its own, so one array can mix byte, short and int
			// widths.
			writeInt(o, 0);
		}
	}

	public void writeLongArray(long[] objectArray, int tag) {
		ensureCapacity(8);
		writeHead((byte) 9, tag);
		writeInt(objectArray.length, 0);
		for(long o : objectArray) {
			writeLong(o, 0);
		}
	}

	public void writeShortArray(short[] objectArray, int tag) {
		ensureCapacity(8);
		writeHead((byte) 9, tag);
		writeInt(objectArray.length, 0);
		for(short o : objectArray) {
			writeShort(o, 0);
		}
	}

	public void writeBooleanArray(boolean[] objectArray, int tag) {
		ensureCapacity(8);
		writeHead((byte) 9, tag);
		writeInt(objectArray.length, 0);
		for(boolean o : objectArray) {
			// Elements are written as bytes: 1 for true, or a bare type-12 head for false.
			writeBoolean(o, 0);
		}
	}

	public void writeByte(byte data, int tag) {
		ensureCapacity(3);
		// Zero is written as a head of type 12 with no payload, so false and 0 each cost one byte.
		if (data == (byte) 0) {
			writeHead((byte) 12, tag);
		} else {
			writeHead((byte) 0, tag);
			buffer.put(data);
		}
	}

	public byte[] toByteArray() {
		// Copies only the written bytes. The buffer stays usable for more writes.
		byte[] data = new byte[buffer.position()];
		System.arraycopy(buffer.array(), 0, data, 0, buffer.position());
		return data;
	}
}
