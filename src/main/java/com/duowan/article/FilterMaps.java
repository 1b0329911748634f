/*
 * Carries five maps for the codec under numbers 0 to 4. writeTo writes each map that is not null,
 * readFrom reads them back by the same numbers, and display prints them under labels that start
 * with m. Each map has a static template holding one Integer-to-String entry, which gives the read
 * call the key and value types. The templates are created on the first readFrom and shared by all
 * instances. CriteriaKey reads a FilterMaps as its number 0 field.
 */
package com.duowan.article;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import com.duowan.codec.ByteUtils;
import java.util.HashMap;
import java.util.Map;

public final class FilterMaps	extends JceStruct implements Cloneable
{
	/**
	 * Static, so a template built during one instance's readFrom serves every later read of any
	 * FilterMaps.
	 */
	static Map typeMapTemplate;
	static Map preferenceMapTemplate;
	static Map orderMapTemplate;
	static Map playModeMapTemplate;
	static Map chinesedMapTemplate;

	/**
	 * All five maps start null, so a new FilterMaps writes nothing at all until a map is set.
	 */
	public Map typeMap = null;
	public Map preferenceMap = null;
	public Map orderMap = null;
	public Map playModeMap = null;
	public Map chinesedMap = null;

	/**
	 * Sets each map to its own null initializer through the setter, so the instance starts with no
	 * maps.
	 */
	public FilterMaps(){
		setTypeMap(this.typeMap);
		setPreferenceMap(this.preferenceMap);
		setOrderMap(this.orderMap);
		setPlayModeMap(this.playModeMap);
		setChinesedMap(this.chinesedMap);
	}

	public void setTypeMap(Map typeMap){
		this.typeMap = typeMap;
	}

	public void setPreferenceMap(Map preferenceMap){
		this.preferenceMap = preferenceMap;
	}

	public void setOrderMap(Map orderMap){
		this.orderMap = orderMap;
	}

	public void setPlayModeMap(Map playModeMap){
		this.playModeMap = playModeMap;
	}

	public void setChinesedMap(Map chinesedMap){
		this.chinesedMap = chinesedMap;
	}

	/**
	 * Returns false for null. Otherwise the five maps are compared pairwise with ByteUtils.objectsEqual.
	 */
	public boolean equals(Object obj){
		boolean ret = false;
		do {
			if (obj == null) break;
			FilterMaps o = (FilterMaps) obj;
			ret = true
			&& (ByteUtils.objectsEqual(this.typeMap, o.typeMap))
			&& (ByteUtils.objectsEqual(this.preferenceMap, o.preferenceMap))
			&& (ByteUtils.objectsEqual(this.orderMap, o.orderMap))
			&& (ByteUtils.objectsEqual(this.playModeMap, o.playModeMap))
			&& (ByteUtils.objectsEqual(this.chinesedMap, o.chinesedMap))
			;
		} while (false);

		return ret;
	}

	public int hashCode(){
		int ret = 0;
		try {
			throw new Exception("Need define key first!");
		}catch(Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		}catch(CloneNotSupportedException e) {
			assert false;
		}

		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os){
		// A null map leaves its number out of the output, while an empty map that is not null is
		// still written.
		if (null != typeMap) {
			_os.write(typeMap, 0);
		}
		if (null != preferenceMap) {
			_os.write(preferenceMap, 1);
		}
		if (null != orderMap) {
			_os.write(orderMap, 2);
		}
		if (null != playModeMap) {
			_os.write(playModeMap, 3);
		}
		if (null != chinesedMap) {
			_os.write(chinesedMap, 4);
		}
	}//writeTo

	@Override
	public void readFrom(JceInputStream _is){
			// The check-then-create fills each template only once. Its single Integer-to-String
			// entry serves as the type marker for the read under that number.
			if (null == typeMapTemplate) {
				typeMapTemplate = new HashMap();
				Integer key = 0;
				String value = "";
				typeMapTemplate.put(key, value);
			}
			setTypeMap((Map)_is.read(typeMapTemplate, 0, false));
			if (null == preferenceMapTemplate) {
				preferenceMapTemplate = new HashMap();
				Integer key = 0;
				String value = "";
				preferenceMapTemplate.put(key, value);
			}
			setPreferenceMap((Map)_is.read(preferenceMapTemplate, 1, false));
			if (null == orderMapTemplate) {
				orderMapTemplate = new HashMap();
				Integer key = 0;
				String value = "";
				orderMapTemplate.put(key, value);
			}
			setOrderMap((Map)_is.read(orderMapTemplate, 2, false));
			if (null == playModeMapTemplate) {
				playModeMapTemplate = new HashMap();
				Integer key = 0;
				String value = "";
				playModeMapTemplate.put(key, value);
			}
			setPlayModeMap((Map)_is.read(playModeMapTemplate, 3, false));
			if (null == chinesedMapTemplate) {
				chinesedMapTemplate = new HashMap();
				Integer key = 0;
				String value = "";
				chinesedMapTemplate.put(key, value);
			}
			setChinesedMap((Map)_is.read(chinesedMapTemplate, 4, false));
	}//readFrom

	@Override
	public void display(StringBuilder _os, int _level){
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(typeMap, "mTypeMap");
		// preferenceMap is shown under the label mPerferenceMap, so display output carries that
		// spelling.
		_ds.display(preferenceMap, "mPerferenceMap");
		_ds.display(orderMap, "mOrderMap");
		_ds.display(playModeMap, "mPlayModeMap");
		_ds.display(chinesedMap, "mChinesedMap");
	}//display

}//FilterMaps
