/*
 * Holds one article record (a numeric id, five strings, a flag and a list of VideoInfo entries)
 * and moves it to and from the Jce tagged encoding. readFrom decodes tags 0 to 7 in order and
 * stores each value through its setter. writeTo emits the same tags in the same order, and display
 * prints every field under its wire label. The static defaultVideoList is built on the first read
 * and then shared by all instances as the prototype for tag 7.
 */
package com.duowan.article;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import java.util.ArrayList;

public final class Article extends JceStruct implements Cloneable
{
	/**
	 * Class-wide and created lazily: it is null until the first readFrom, then a one-element list
	 * holding a VideoInfo that every later read reuses.
	 */
	static ArrayList defaultVideoList;
	
	/**
	 * Field initializers have already run when this body starts, so each setter writes back the
	 * value the field already holds: id 0, empty strings, isStrategy true and video null.
	 */
	public Article()
	{
		this.setId(this.id);
		this.setTitle(this.title);
		this.setTime(this.time);
		this.setSource(this.source);
		this.setAuthor(this.author);
		this.setText(this.text);
		this.setIsStrategy(this.isStrategy);
		this.setVideo(this.video);
	}
	
	@Override
	public Object clone()
	{
		// If super.clone throws CloneNotSupportedException, the assert fires only when assertions
		// are enabled; otherwise the catch falls through and null is returned.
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
		Article t = (Article) o;
		// All eight fields take part, so two articles match only when the id, every string, the
		// flag and the video list agree.
		return (
		ByteUtils.intsEqual(this.id, t.id)
		&& ByteUtils.objectsEqual(this.title, t.title)
		&& ByteUtils.objectsEqual(this.time, t.time)
		&& ByteUtils.objectsEqual(this.source, t.source)
		&& ByteUtils.objectsEqual(this.author, t.author)
		&& ByteUtils.objectsEqual(this.text, t.text)
		&& ByteUtils.booleansEqual(this.isStrategy, t.isStrategy)
		&& ByteUtils.objectsEqual(this.video, t.video)
		);
	}
	
	@Override
	public int hashCode()
	{
		// No key fields are defined for this struct
		try
		{
			// Every call prints this stack trace and then returns 0, so all instances share the
			// same hash value.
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
		_os.display(this.title, "sTitle");
		_os.display(this.time, "sTime");
		_os.display(this.source, "sSource");
		_os.display(this.author, "sAuthor");
		_os.display(this.text, "sText");
		_os.display(this.isStrategy, "bIsStrategy");
		_os.display(this.video, "vVideo");
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		// The int and boolean reads pass the field's current value along with the tag; the string
		// reads pass only the tag.
		this.setId(_is.read(this.id, 0, false));
		this.setTitle(_is.readString(1, false));
		this.setTime(_is.readString(2, false));
		this.setSource(_is.readString(3, false));
		this.setAuthor(_is.readString(4, false));
		this.setText(_is.readString(5, false));
		this.setIsStrategy(_is.read(this.isStrategy, 6, false));
		if (defaultVideoList == null)
		{
			defaultVideoList = new ArrayList();
			VideoInfo var_vVideo = new VideoInfo();
			defaultVideoList.add(var_vVideo);
		}
		this.setVideo((ArrayList) _is.read(defaultVideoList, 7, false));
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.id, 0);
		// Null strings and a null video list are skipped, so their tags are missing from the
		// output; id and isStrategy are primitives and are always written.
		if (this.title != null)
		{
			_os.write(this.title, 1);
		}
		if (this.time != null)
		{
			_os.write(this.time, 2);
		}
		if (this.source != null)
		{
			_os.write(this.source, 3);
		}
		if (this.author != null)
		{
			_os.write(this.author, 4);
		}
		if (this.text != null)
		{
			_os.write(this.text, 5);
		}
		_os.write(this.isStrategy, 6);
		if (this.video != null)
		{
			_os.write(this.video, 7);
		}
	}
	
	
	public int id = 0;
	
	
	public void setId(int id)
	{
		this.id = id;
	}
	
	
	public String title = "";
	
	
	public void setTitle(String title)
	{
		this.title = title;
	}
	
	
	public String time = "";
	
	
	public void setTime(String time)
	{
		this.time = time;
	}
	
	
	public String source = "";
	
	
	public void setSource(String source)
	{
		this.source = source;
	}
	
	
	public String author = "";
	
	
	public void setAuthor(String author)
	{
		this.author = author;
	}
	
	
	public String text = "";
	
	
	public void setText(String text)
	{
		this.text = text;
	}
	
	
	public boolean isStrategy = true;
	
	
	public void setIsStrategy(boolean isStrategy)
	{
		this.isStrategy = isStrategy;
	}
	
	
	public ArrayList video = null;
	
	
	public void setVideo(ArrayList video)
	{
		this.video = video;
	}
	
}
