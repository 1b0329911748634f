/*
 * Pairs a FilterMaps under number 0 with an md5 string under number 1 for the codec. writeTo skips
 * either one when it is null, readFrom reads both back by the same numbers, and display prints
 * them as tGameCriteria and sMD5.
 */
package com.duowan.article;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import com.duowan.codec.ByteUtils;

public final class CriteriaKey	extends JceStruct implements Cloneable
{
	/**
	 * Shared by every CriteriaKey and created on the first readFrom; the empty FilterMaps tells
	 * the read call what type to build for number 0.
	 */
	static FilterMaps criteriaTemplate;

	/**
	 * Starts null, so a fresh CriteriaKey writes only md5 until criteria is set.
	 */
	public FilterMaps criteria = null;
	public String md5 = "";

	public CriteriaKey(){
		setCriteria(this.criteria);
		setMd5(this.md5);
	}

	public void setCriteria(FilterMaps criteria){
		this.criteria = criteria;
	}

	public void setMd5(String md5){
		this.md5 = md5;
	}

	public boolean equals(Object obj){
		boolean ret = false;
		do {
			if (obj == null) break;
			CriteriaKey o = (CriteriaKey) obj;
			ret = true
			&& (ByteUtils.objectsEqual(this.criteria, o.criteria))
			&& (ByteUtils.objectsEqual(this.md5, o.md5))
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
		if (null != criteria) {
			_os.write(criteria, 0);
		}
		if (null != md5) {
			_os.write(md5, 1);
		}
	}//writeTo

	@Override
	public void readFrom(JceInputStream _is){
			if (null == criteriaTemplate) {
				criteriaTemplate = new FilterMaps();
			}
			setCriteria((FilterMaps)_is.read(criteriaTemplate, 0, false));
			setMd5(_is.read(1, false));
	}//readFrom

	@Override
	public void display(StringBuilder _os, int _level){
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(criteria, "tGameCriteria");
		_ds.display(md5, "sMD5");
	}//display

}//CriteriaKey
