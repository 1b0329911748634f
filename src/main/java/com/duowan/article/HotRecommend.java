/*
 * Moves a list of HotRecommendItem entries and one IdRange between an object and the Jce encoding.
 * readFrom lazily builds two class-wide prototypes, a one-element list and a blank IdRange. It
 * decodes tag 0 and then tag 1 against them and stores the results through the setters, while
 * writeTo writes each field only when it is non-null.
 */
package com.duowan.article;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import java.util.ArrayList;

/**
 * List of HotRecommendItem under tag 0 and an IdRange under tag 1.
 */
public final class HotRecommend extends JceStruct implements Cloneable
{
	static ArrayList defaultHotRecom;
	/**
	 * Created on the first read while null, and shared by every instance afterwards as the
	 * prototype for tag 1.
	 */
	static IdRange defaultRange;
	
	public HotRecommend()
	{
		// Both fields are null at this point and stay null.
		this.setHotRecommend(this.hotRecommend);
		this.setRange(this.range);
	}
	
	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert (false);
		}
		return o;
	}
	
	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		HotRecommend t = (HotRecommend) o;
		return (
		ByteUtils.objectsEqual(this.hotRecommend, t.hotRecommend)
		&& ByteUtils.objectsEqual(this.range, t.range)
		);
	}
	
	@Override
	public int hashCode()
	{
		// No key fields are defined for this struct
		try
		{
			// Each call prints this stack trace and then returns 0, whatever the contents.
			throw new Exception("Need define key first!");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return 0;
	}
	
	
	@Override
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.hotRecommend, "vHotRecom");
		_os.display(this.range, "tRange");
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		// Created on first read while still null, then shared; the one HotRecommendItem gives the element
		// type decoded from tag 0.
		if (defaultHotRecom == null)
		{
			defaultHotRecom = new ArrayList();
			HotRecommendItem var_vHotRecom = new HotRecommendItem();
			defaultHotRecom.add(var_vHotRecom);
		}
		this.setHotRecommend((ArrayList) _is.read(defaultHotRecom, 0, false));
		// Checked on every read, like the list prototype; after the first call both are set, and
		// later reads go straight to decoding.
		if (defaultRange == null)
		{
			defaultRange = new IdRange();
		}
		this.setRange((IdRange) _is.read(defaultRange, 1, false));
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Skipping a null field leaves its tag out, so writing a freshly constructed object emits
		// no fields.
		if (this.hotRecommend != null)
		{
			_os.write(this.hotRecommend, 0);
		}
		if (this.range != null)
		{
			_os.write(this.range, 1);
		}
	}
	
	
	public ArrayList hotRecommend = null;
	
	
	public void setHotRecommend(ArrayList hotRecommend)
	{
		this.hotRecommend = hotRecommend;
	}
	
	
	public IdRange range = null;
	
	
	public void setRange(IdRange range)
	{
		this.range = range;
	}
	
}
