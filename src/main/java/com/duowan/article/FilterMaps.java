package com.duowan.article;

import com.duowan.codec.b;
import com.duowan.codec.d;
import com.duowan.codec.f;
import com.duowan.codec.g;
import com.duowan.codec.h;
import java.util.HashMap;
import java.util.Map;

/**
 * All five maps are optional on output, and a null map is skipped. Numbers 0 to 4 follow
 * declaration order on both write and read.
 */
public final class FilterMaps	extends g implements Cloneable
{
	static Map typeMapTemplate;
	static Map preferenceMapTemplate;
	static Map orderMapTemplate;
	static Map playModeMapTemplate;
	static Map chinesedMapTemplate;

	public Map typeMap = null;
	public Map preferenceMap = null;
	public Map orderMap = null;
	public Map playModeMap = null;
	public Map chinesedMap = null;

	/**
	 * Reassigns each map its initializer value, null. A new instance has no maps until they are
	 * set or read.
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
	 * Returns false for null. Otherwise the five maps are compared pairwise with h.a.
	 */
	public boolean equals(Object obj){
		boolean ret = false;
		do {
			if (obj == null) break;
			FilterMaps o = (FilterMaps) obj;
			ret = true
			&& (h.a(this.typeMap, o.typeMap))
			&& (h.a(this.preferenceMap, o.preferenceMap))
			&& (h.a(this.orderMap, o.orderMap))
			&& (h.a(this.playModeMap, o.playModeMap))
			&& (h.a(this.chinesedMap, o.chinesedMap))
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
	public void a(f _os){
		if (null != typeMap) {
			_os.a(typeMap, 0);
		}
		if (null != preferenceMap) {
			_os.a(preferenceMap, 1);
		}
		if (null != orderMap) {
			_os.a(orderMap, 2);
		}
		if (null != playModeMap) {
			_os.a(playModeMap, 3);
		}
		if (null != chinesedMap) {
			_os.a(chinesedMap, 4);
		}
	}//writeTo

	@Override
	public void a(d _is){
			// Each template is built on the first read, then shared by every FilterMaps. Its
			// single entry, Integer 0 to "", is the only place the key and value types of the read
			// map are given. The five templates are separate objects with identical contents.
			if (null == typeMapTemplate) {
				typeMapTemplate = new HashMap();
				Integer key = 0;
				String value = "";
				typeMapTemplate.put(key, value);
			}
			setTypeMap((Map)_is.a((Object) typeMapTemplate, 0, false));
			if (null == preferenceMapTemplate) {
				preferenceMapTemplate = new HashMap();
				Integer key = 0;
				String value = "";
				preferenceMapTemplate.put(key, value);
			}
			setPreferenceMap((Map)_is.a((Object) preferenceMapTemplate, 1, false));
			if (null == orderMapTemplate) {
				orderMapTemplate = new HashMap();
				Integer key = 0;
				String value = "";
				orderMapTemplate.put(key, value);
			}
			setOrderMap((Map)_is.a((Object) orderMapTemplate, 2, false));
			if (null == playModeMapTemplate) {
				playModeMapTemplate = new HashMap();
				Integer key = 0;
				String value = "";
				playModeMapTemplate.put(key, value);
			}
			setPlayModeMap((Map)_is.a((Object) playModeMapTemplate, 3, false));
			if (null == chinesedMapTemplate) {
				chinesedMapTemplate = new HashMap();
				Integer key = 0;
				String value = "";
				chinesedMapTemplate.put(key, value);
			}
			setChinesedMap((Map)_is.a((Object) chinesedMapTemplate, 4, false));
	}//readFrom

	/**
	 * "mPerferenceMap" is the label for preferenceMap as written; labels are not derived from
	 * field names.
	 */
	@Override
	public void a(StringBuilder _os, int _level){
		b _ds = new b(_os, _level);
		_ds.a(typeMap, "mTypeMap");
		_ds.a(preferenceMap, "mPerferenceMap");
		_ds.a(orderMap, "mOrderMap");
		_ds.a(playModeMap, "mPlayModeMap");
		_ds.a(chinesedMap, "mChinesedMap");
	}//display

}//FilterMaps
