/*
 * Holds one slide entry (two ints and two strings) and maps it to Jce tags 0 to 3 in both
 * directions. readFrom sets id, index, img and title in tag order. writeTo always writes the two
 * ints and writes each string only when it is non-null, and display prints all four under their
 * wire labels.
 */
package com.duowan.article;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class SlideItem extends JceStruct implements Cloneable
{
	
	/**
	 * Leaves id and index at 0 and img and title empty.
	 */
	public SlideItem()
	{
		this.setId(this.id);
		this.setIndex(this.index);
		this.setImg(this.img);
		this.setTitle(this.title);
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
		SlideItem t = (SlideItem) o;
		// All four fields take part, so two slides with the same id but a different index do not
		// match.
		return (
		ByteUtils.intsEqual(this.id, t.id)
		&& ByteUtils.intsEqual(this.index, t.index)
		&& ByteUtils.objectsEqual(this.img, t.img)
		&& ByteUtils.objectsEqual(this.title, t.title)
		);
	}
	
	@Override
	public int hashCode()
	{
		// No key fields are defined for this struct
		try
		{
			// Prints this stack trace on every call and returns 0.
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
		_os.display(this.id, "iId");
		_os.display(this.index, "iIndex");
		_os.display(this.img, "sImg");
		_os.display(this.title, "sTitle");
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		this.setId(_is.read(this.id, 0, false));
		this.setIndex(_is.read(this.index, 1, false));
		// Unlike the int reads, readString gets no current value, so img and title take whatever
		// the stream returns and their prior contents do not enter the call.
		this.setImg(_is.readString(2, false));
		this.setTitle(_is.readString(3, false));
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.id, 0);
		_os.write(this.index, 1);
		// Empty strings are written; only a null img or title is left out.
		if (this.img != null)
		{
			_os.write(this.img, 2);
		}
		if (this.title != null)
		{
			_os.write(this.title, 3);
		}
	}
	
	
	public int id = 0;
	
	
	public void setId(int id)
	{
		this.id = id;
	}
	
	
	public int index = 0;
	
	
	public void setIndex(int index)
	{
		this.index = index;
	}
	
	
	public String img = "";
	
	
	public void setImg(String img)
	{
		this.img = img;
	}
	
	
	public String title = "";
	
	
	public void setTitle(String title)
	{
		this.title = title;
	}
	
}
