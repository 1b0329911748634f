/*
 * Carries a list of SlideItem entries under tag 0 and an md5 string under tag 1 for the Jce
 * encoding. readFrom decodes the list against a class-wide one-element prototype and then reads
 * the md5; writeTo writes each field only when non-null.
 */
package com.duowan.article;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import java.util.ArrayList;

public final class SlideList extends JceStruct implements Cloneable
{
	/**
	 * Null until the first readFrom, then holds one SlideItem and is shared by all instances.
	 */
	static ArrayList defaultSlideItems;
	
	public SlideList()
	{
		// slideItems stays null and md5 stays empty, because the setters store the initializer
		// values back.
		this.setSlideItems(this.slideItems);
		this.setMd5(this.md5);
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
		SlideList t = (SlideList) o;
		return (
		ByteUtils.objectsEqual(this.slideItems, t.slideItems)
		&& ByteUtils.objectsEqual(this.md5, t.md5)
		);
	}
	
	@Override
	public int hashCode()
	{
		// No key fields are defined for this struct
		try
		{
			// Each call prints this stack trace and returns 0.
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
		_os.display(this.slideItems, "vNewsSlideItem");
		_os.display(this.md5, "md5");
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		if (defaultSlideItems == null)
		{
			defaultSlideItems = new ArrayList();
			SlideItem var_vNewsSlideItem = new SlideItem();
			defaultSlideItems.add(var_vNewsSlideItem);
		}
		this.setSlideItems((ArrayList) _is.read(defaultSlideItems, 0, false));
		this.setMd5(_is.readString(1, false));
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		// A null list is skipped rather than written as empty.
		if (this.slideItems != null)
		{
			_os.write(this.slideItems, 0);
		}
		if (this.md5 != null)
		{
			_os.write(this.md5, 1);
		}
	}
	
	
	public ArrayList slideItems = null;
	
	/**
	 * Returns the field's own reference, so changes made to the list show up in later writeTo,
	 * display and equals calls.
	 */
	public ArrayList getSlideItems()
	{
		return this.slideItems;
	}
	
	public void setSlideItems(ArrayList slideItems)
	{
		this.slideItems = slideItems;
	}
	
	
	public String md5 = "";
	
	
	public void setMd5(String md5)
	{
		this.md5 = md5;
	}
	
}
