package com.duowan.article;

import com.duowan.codec.b;
import com.duowan.codec.d;
import com.duowan.codec.f;
import com.duowan.codec.g;
import com.duowan.codec.h;

/**
 * criteria is number 0 and md5 is number 1, and the read method uses the same pair.
 */
public final class CriteriaKey	extends g implements Cloneable
{
	static FilterMaps criteriaTemplate;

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
			&& (h.a(this.criteria, o.criteria))
			&& (h.a(this.md5, o.md5))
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

	/**
	 * criteria is skipped while null, which is its value in a new CriteriaKey; md5 starts as ""
	 * and is passed.
	 */
	@Override
	public void a(f _os){
		if (null != criteria) {
			_os.a(criteria, 0);
		}
		if (null != md5) {
			_os.a(md5, 1);
		}
	}//writeTo

	@Override
	public void a(d _is){
			// The FilterMaps template is created on the first read and reused by every later
			// CriteriaKey read. Creating it runs the FilterMaps constructor, which leaves all maps
			// null.
			if (null == criteriaTemplate) {
				criteriaTemplate = new FilterMaps();
			}
			setCriteria((FilterMaps)_is.a(criteriaTemplate, 0, false));
			setMd5(_is.a(1, false));
	}//readFrom

	@Override
	public void a(StringBuilder _os, int _level){
		b _ds = new b(_os, _level);
		// The label is "tGameCriteria", not the field name.
		_ds.a(criteria, "tGameCriteria");
		_ds.a(md5, "sMD5");
	}//display

}//CriteriaKey
