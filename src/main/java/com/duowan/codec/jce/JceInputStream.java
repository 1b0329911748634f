/*
 * Decodes a byte array field by field. The only state is the ByteBuffer position and the type of
 * the last head read. Every typed reader first calls skipToTag, which leaves type set for the
 * field it found, then checks that type and reads the payload. Because skipToTag only moves
 * forward, a struct's readFrom must request its tags in increasing order. Lists, maps and structs
 * recurse on the same stream, and their counts and lengths are themselves stored as ints at tag 0.
 */
package com.duowan.codec.jce;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads what {@link JceOutputStream} writes. Fields come in increasing tag order: a smaller tag is
 * skipped by its type, and a larger tag or the end of the struct means the field is absent. An
 * absent optional field gives the default passed in (null for strings, bytes, structs, lists and
 * maps); an absent required field throws {@link DecodeException}.
 */
public class JceInputStream {
	/**
	 * Must match the writer's charset, because strings are stored as raw encoded bytes.
	 */
	protected String encoding = "GBK";

	private final ByteBuffer buffer;

	/**
	 * Every readHead call sets this, including the calls made while skipping, so it is valid only
	 * right after skipToTag returns true.
	 */
	private int type;

	public JceInputStream(byte[] data) {
		buffer = ByteBuffer.wrap(data);
	}

	public int setEncoding(String encoding) {
		this.encoding = encoding;
		return 0;
	}

	/**
	 * Reads one head: the type in the low nibble, the tag in the high one, or in the next byte when
	 * the high nibble is 15.
	 */
	private int readHead() {
		// For example, 0x36 gives tag 3 and type 6, and 0xF6 0x14 gives tag 20 and type 6.
		int b = buffer.get() & 0xFF;
		type = b & 0x0F;
		int tag = b >> 4;
		return tag == 15 ? buffer.get() & 0xFF : tag;
	}

	/**
	 * Moves to the field with this tag and reads its head. False when it is absent.
	 */
	private boolean skipToTag(int tag, boolean required) {
		while (buffer.hasRemaining()) {
			int start = buffer.position();
			int found = readHead();
			// The position is rewound so that the next lookup, or skipToStructEnd, reads this head
			// again. Type 11 is the struct end marker, which must not be crossed.
			if (type == 11 || found > tag) {
				buffer.position(start);
				break;
			}
			if (found == tag) {
				return true;
			}
			// A smaller tag is a field this reader does not ask for, and it is skipped whole
			// according to its type.
			skipField(type);
		}
		if (required) {
			throw new DecodeException("require field not exist, tag: " + tag);
		}
		return false;
	}

	private void skipField(int fieldType) {
		switch (fieldType) {
		// Payload sizes by type: 0 is one byte, 1 is two, 2 and 4 are four, and 3 and 5 are eight.
		// Types 6 and 7 carry a 1-byte or a 4-byte length before the bytes.
		case 0: buffer.get(); break;
		case 1: buffer.getShort(); break;
		case 2: case 4: buffer.getInt(); break;
		case 3: case 5: buffer.getLong(); break;
		case 6: skip(buffer.get() & 0xFF); break;
		case 7: skip(buffer.getInt()); break;
		// A map holds count keys and count values, which is twice the count in fields. A list
		// holds count elements.
		case 8: skipFields(readInt(0, 0, true) * 2); break;
		case 9: skipFields(readInt(0, 0, true)); break;
		case 10: skipToStructEnd(); break;
		case 11: case 12: break;
		case 13:
			readHead();
			skip(readInt(0, 0, true));
			break;
		default:
			throw new DecodeException("unknown type: " + fieldType);
		}
	}

	private void skipFields(int count) {
		for (int i = 0; i < count; i++) {
			readHead();
			skipField(type);
		}
	}

	private void skip(int length) {
		buffer.position(buffer.position() + length);
	}

	/**
	 * Skips the rest of the current struct, its end marker included.
	 */
	public void skipToStructEnd() {
		while (true) {
			readHead();
			if (type == 11) {
				return;
			}
			// A nested struct's own end marker is consumed inside skipField, so the loop stops
			// only at this struct's marker.
			skipField(type);
		}
	}

	/**
	 * Reads a number written at any width up to long; type 12 is zero.
	 */
	private long readNumber(int tag) {
		switch (type) {
		case 12: return 0;
		// ByteBuffer reads are signed, so a byte 0xFF reads as -1 and stays -1 in every wider
		// type.
		case 0: return buffer.get();
		case 1: return buffer.getShort();
		case 2: return buffer.getInt();
		case 3: return buffer.getLong();
		default: throw new DecodeException("type mismatch, tag: " + tag + ", type: " + type);
		}
	}

	public byte readByte(byte b, int tag, boolean required) {
		return skipToTag(tag, required) ? (byte) readNumber(tag) : b;
	}

	public short readShort(short n, int tag, boolean required) {
		return skipToTag(tag, required) ? (short) readNumber(tag) : n;
	}

	public int readInt(int n, int tag, boolean required) {
		return skipToTag(tag, required) ? (int) readNumber(tag) : n;
	}

	public long readLong(long n, int tag, boolean required) {
		return skipToTag(tag, required) ? readNumber(tag) : n;
	}

	public boolean readBoolean(boolean b, int tag, boolean required) {
		// Any nonzero number is true. false arrives as a type-12 zero.
		return skipToTag(tag, required) ? readNumber(tag) != 0 : b;
	}

	public float readFloat(float n, int tag, boolean required) {
		if (!skipToTag(tag, required)) {
			return n;
		}
		// A float field is read as it is and integer types are converted. A double field reaches
		// readNumber and throws.
		return type == 4 ? buffer.getFloat() : readNumber(tag);
	}

	public double readDouble(double n, int tag, boolean required) {
		if (!skipToTag(tag, required)) {
			return n;
		}
		if (type == 5) {
			return buffer.getDouble();
		}
		return type == 4 ? buffer.getFloat() : readNumber(tag);
	}

	public String readString(int tag, boolean required) {
		if (!skipToTag(tag, required)) {
			return null;
		}
		int length;
		if (type == 6) {
			// The 1-byte length is unsigned, so it covers 0 to 255 bytes.
			length = buffer.get() & 0xFF;
		} else if (type == 7) {
			length = buffer.getInt();
		} else {
			throw new DecodeException("type mismatch, tag: " + tag + ", type: " + type);
		}
		byte[] data = new byte[length];
		buffer.get(data);
		try {
			return new String(data, encoding);
		} catch (UnsupportedEncodingException e) {
			return new String(data);
		}
	}

	public byte[] readBytes(byte[] template, int tag, boolean required) {
		if (!skipToTag(tag, required)) {
			return null;
		}
		if (type != 13) {
			throw new DecodeException("type mismatch, tag: " + tag + ", type: " + type);
		}
		// Consumes the inner type-0 head that writeBytes puts before the length.
		readHead();
		byte[] data = new byte[readInt(0, 0, true)];
		buffer.get(data);
		return data;
	}

	/**
	 * Reads a struct of the template's class into a new instance.
	 */
	public JceStruct readStruct(JceStruct template, int tag, boolean required) {
		if (!skipToTag(tag, required)) {
			return null;
		}
		if (type != 10) {
			throw new DecodeException("type mismatch, tag: " + tag + ", type: " + type);
		}
		JceStruct struct;
		try {
			// The template's class needs an accessible no-argument constructor. Without one,
			// newInstance fails and a DecodeException is thrown.
			struct = template.getClass().newInstance();
		} catch (Exception e) {
			throw new DecodeException("cannot create " + template.getClass() + ": " + e);
		}
		struct.readFrom(this);
		// Consumes any fields the struct's readFrom did not ask for, then the end marker. The
		// stream is left at the next field of the outer struct.
		skipToStructEnd();
		return struct;
	}

	/**
	 * The template's first element tells the type of every element.
	 */
	public List readList(Object template, int tag, boolean required) {
		if (!skipToTag(tag, required)) {
			return null;
		}
		if (type != 9) {
			throw new DecodeException("type mismatch, tag: " + tag + ", type: " + type);
		}
		Object element = ((List) template).get(0);
		int count = readInt(0, 0, true);
		ArrayList list = new ArrayList(count);
		for (int i = 0; i < count; i++) {
			// Every element sits at tag 0 and is required, so data with fewer elements than the
			// count throws DecodeException.
			list.add(readObject(element, 0, true));
		}
		return list;
	}

	/**
	 * The template's first entry tells the type of every key and value.
	 */
	public Map readMap(Map template, int tag, boolean required) {
		if (!skipToTag(tag, required)) {
			return null;
		}
		if (type != 8) {
			throw new DecodeException("type mismatch, tag: " + tag + ", type: " + type);
		}
		Map.Entry entry = (Map.Entry) template.entrySet().iterator().next();
		int count = readInt(0, 0, true);
		HashMap map = new HashMap();
		for (int i = 0; i < count; i++) {
			Object key = readObject(entry.getKey(), 0, true);
			map.put(key, readObject(entry.getValue(), 1, true));
		}
		return map;
	}

	/**
	 * Reads a value of the template's type, as writeObject wrote it.
	 */
	public Object readObject(Object template, int tag, boolean required) {
		// A boxed template picks the matching primitive reader and supplies its default. A
		// primitive array other than byte[] matches nothing and throws.
		if (template instanceof Byte) {
			return readByte((Byte) template, tag, required);
		} else if (template instanceof Boolean) {
			return readBoolean((Boolean) template, tag, required);
		} else if (template instanceof Short) {
			return readShort((Short) template, tag, required);
		} else if (template instanceof Integer) {
			return readInt((Integer) template, tag, required);
		} else if (template instanceof Long) {
			return readLong((Long) template, tag, required);
		} else if (template instanceof Float) {
			return readFloat((Float) template, tag, required);
		} else if (template instanceof Double) {
			return readDouble((Double) template, tag, required);
		} else if (template instanceof String) {
			return readString(tag, required);
		} else if (template instanceof Map) {
			return readMap((Map) template, tag, required);
		} else if (template instanceof List) {
			return readList(template, tag, required);
		} else if (template instanceof JceStruct) {
			return readStruct((JceStruct) template, tag, required);
		} else if (template instanceof byte[]) {
			return readBytes((byte[]) template, tag, required);
		}
		throw new DecodeException("read object error: unsupport type. " + template);
	}

	public int read(int n, int tag, boolean required) {
		return readInt(n, tag, required);
	}

	public boolean read(boolean b, int tag, boolean required) {
		return readBoolean(b, tag, required);
	}

	public JceStruct read(JceStruct template, int tag, boolean required) {
		return readStruct(template, tag, required);
	}

	public Object read(Object template, int tag, boolean required) {
		return readObject(template, tag, required);
	}

	/**
	 * Although the first argument is an int, this two-argument form reads a string at that tag.
	 */
	public String read(int tag, boolean required) {
		return readString(tag, required);
	}
}
