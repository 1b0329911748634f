/*
 * A recursive pretty-printer. Each display call adds one indented entry, and a nested value calls
 * back into JceStruct.display, or into a new JceDisplayer, one level deeper.
 */
package com.duowan.codec.jce;

import java.util.Collection;
import java.util.Map;

/**
 * Writes a struct's fields as readable text, one "name: value" line each, indented by level.
 * Nested structs, lists and maps go one level deeper.
 */
public class JceDisplayer {
	private final StringBuilder sb;
	private final int level;

	public JceDisplayer(StringBuilder sb, int level) {
		this.sb = sb;
		this.level = level;
	}

	public JceDisplayer display(Object value, String name) {
		// Indentation is one tab per level; at level 1, display(5, "iId") appends a tab, "iId: 5"
		// and a newline.
		indent();
		if (name != null) {
			sb.append(name).append(": ");
		}
		if (value instanceof JceStruct) {
			sb.append("{\n");
			((JceStruct) value).display(sb, level + 1);
			indent().append("}\n");
		} else if (value instanceof Collection) {
			// The size comes first, so a two-element list opens with "2, [". Its elements are then
			// printed without names, one per line.
			sb.append(((Collection) value).size()).append(", [\n");
			JceDisplayer inner = new JceDisplayer(sb, level + 1);
			for (Object o : (Collection) value) {
				inner.display(o, null);
			}
			indent().append("]\n");
		} else if (value instanceof Map) {
			sb.append(((Map) value).size()).append(", {\n");
			JceDisplayer inner = new JceDisplayer(sb, level + 1);
			for (Object o : ((Map) value).entrySet()) {
				Map.Entry e = (Map.Entry) o;
				inner.display(e.getKey(), "key");
				inner.display(e.getValue(), "value");
			}
			indent().append("}\n");
		} else if (value instanceof byte[]) {
			for (byte b : (byte[]) value) {
				// Each byte is printed as two uppercase hex digits with no separator, so {1, -1}
				// gives 01FF.
				sb.append(String.format("%02X", b & 0xFF));
			}
			sb.append('\n');
		} else {
			// Anything else, null included, goes through StringBuilder.append, which prints null
			// as "null".
			sb.append(value).append('\n');
		}
		return this;
	}

	public JceDisplayer appendField(Object value, String name) {
		return display(value, name);
	}

	private StringBuilder indent() {
		for (int i = 0; i < level; i++) {
			sb.append('\t');
		}
		return sb;
	}
}
