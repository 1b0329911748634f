/*
 * Wraps a list of Article records under tag 0 of the Jce encoding: readFrom decodes it against a
 * shared one-element prototype list, writeTo writes it only when non-null, and equals compares
 * that one field.
 */
package com.duowan.article;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import java.util.ArrayList;

public final class ArticleList extends JceStruct implements Cloneable
{
	/**
	 * Null until the first readFrom; from then on every instance reuses its single Article as the
	 * element prototype.
	 */
	static ArrayList defaultArticleList;
	
	public ArticleList()
	{
		// contents is still null here, so it stays null.
		this.setContents(this.contents);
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
		ArticleList t = (ArticleList) o;
		return (
		ByteUtils.objectsEqual(this.contents, t.contents)
		);
	}
	
	@Override
	public int hashCode()
	{
		// No key fields are defined for this struct
		try
		{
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
		_os.display(this.contents, "vContent");
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		if (defaultArticleList == null)
		{
			defaultArticleList = new ArrayList();
			Article var_vContent = new Article();
			defaultArticleList.add(var_vContent);
		}
		this.setContents((ArrayList) _is.read(defaultArticleList, 0, false));
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		// A null contents writes nothing, so a reader of the output finds tag 0 absent.
		if (this.contents != null)
		{
			_os.write(this.contents, 0);
		}
	}
	
	
	public ArrayList contents = null;
	
	
	public void setContents(ArrayList contents)
	{
		this.contents = contents;
	}
	
}
