/*
 * Builds and reads the message body. put encodes each value on its own at tag 0, and get decodes
 * it back using a sample value as the type. encode wraps the version, both names and the map of
 * encoded values in a length-prefixed frame, and decode reverses this. Because values are kept as
 * bytes from put onward, the map is written as opaque byte arrays and never re-encodes a value.
 * decode overwrites the version, both names and the whole map.
 */
package com.duowan.jce.wup;

import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * The body of every request to and answer from the servers: a servant and function name and named
 * values, each encoded on its own with the struct codec.
 * <p>
 * Layout: a 4-byte big-endian total length (these 4 bytes included), then version at tag 1,
 * servant name at tag 5, function name at tag 6, and at tag 7 the bytes of a map from each name to
 * its value's bytes (the value written at tag 0).
 */
public class UniPacket {
	/**
	 * Only the types of its one entry matter: readMap takes String keys and byte[] values from it
	 * when decoding tag 7.
	 */
	private static final Map<String, byte[]> MAP_TEMPLATE = new HashMap<String, byte[]>();

	static {
		MAP_TEMPLATE.put("", new byte[0]);
	}

	/**
	 * Starts at 2. decode overwrites it with whatever the packet carries, so calling useVersion3
	 * before decode has no lasting effect.
	 */
	protected short version = 2;
	protected String servantName = "";
	protected String funcName = "";
	/**
	 * Each entry holds a value already encoded at tag 0. Putting the same name again replaces the
	 * bytes.
	 */
	protected HashMap<String, byte[]> values = new HashMap<String, byte[]>();

	/**
	 * Marks the packet as version 3.
	 */
	public void useVersion3() {
		version = 3;
	}

	/**
	 * Sets the servant name.
	 */
	public void setServantName(String servantName) {
		this.servantName = servantName;
	}

	public String getServantName() {
		return servantName;
	}

	public String getFuncName() {
		return funcName;
	}

	/**
	 * Sets the function name.
	 */
	public void setFuncName(String funcName) {
		this.funcName = funcName;
	}

	/**
	 * Puts a value (a struct, String, number or boolean) under a name.
	 */
	public <T> void put(String name, T value) {
		JceOutputStream os = new JceOutputStream();
		os.write(value, 0);
		values.put(name, os.toByteArray());
	}

	/**
	 * Gets the value under a name, decoded as the type of the default (the template). Null when
	 * the name is missing or the default is null.
	 */
	@SuppressWarnings("unchecked")
	public <T> T get(String name, T defaultValue) {
		byte[] data = values.get(name);
		if (data == null || defaultValue == null) {
			return null;
		}
		try {
			// The default serves as the template, and required=true makes a missing tag 0 fail.
			// Any RuntimeException from the codec is rethrown as ObjectCreateException.
			return (T) new JceInputStream(data).read(defaultValue, 0, true);
		} catch (RuntimeException e) {
			throw new ObjectCreateException(e);
		}
	}

	/**
	 * Encodes the packet.
	 */
	public byte[] encode() {
		JceOutputStream body = new JceOutputStream();
		body.writeMap(values, 0);
		JceOutputStream os = new JceOutputStream();
		os.writeShort(version, 1);
		os.writeString(servantName, 5);
		os.writeString(funcName, 6);
		os.writeBytes(body.toByteArray(), 7);
		byte[] fields = os.toByteArray();
		// The length counts its own 4 bytes: 20 bytes of fields give a 24-byte array that starts
		// with the int 24.
		return ByteBuffer.allocate(4 + fields.length).putInt(4 + fields.length).put(fields).array();
	}

	/**
	 * Decodes a packet that {@link #encode()} encoded, replacing this one's names and values.
	 */
	public void decode(byte[] data) {
		ByteBuffer buffer = ByteBuffer.wrap(data);
		// Subtracting 4 leaves the field bytes. Only the declared length is read, so bytes after
		// it in data are ignored, and a shorter array fails with BufferUnderflowException.
		byte[] fields = new byte[buffer.getInt() - 4];
		buffer.get(fields);
		JceInputStream is = new JceInputStream(fields);
		// The current version is only the default passed to readShort; with required=true a
		// missing tag fails instead.
		version = is.readShort(version, 1, true);
		servantName = is.readString(5, true);
		funcName = is.readString(6, true);
		byte[] body = is.readBytes(null, 7, true);
		// The decoded map goes into a new HashMap that replaces the old values entirely.
		values = new HashMap<String, byte[]>(new JceInputStream(body).readMap(MAP_TEMPLATE, 0, true));
	}
}
