/*
 * Carries a list of RankItem entries under tag 0 together with an md5 string under tag 1 in the
 * Jce encoding. readFrom fills both through their setters in tag order, writeTo emits each one
 * that is non-null, and equals compares both.
 */
package com.duowan.article;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import java.util.ArrayList;

public final class GameRankData extends JceStruct implements Cloneable
{
	/**
	 * Shared prototype for tag 0, built with one RankItem on the first read and reused afterwards.
	 */
	static ArrayList defaultGameRank;
	
	/**
	 * Leaves gameRank null and md5 empty, exactly what the initializers set.
	 */
	public GameRankData()
	{
		this.setGameRank(this.gameRank);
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
		GameRankData t = (GameRankData) o;
		return (
		ByteUtils.objectsEqual(this.gameRank, t.gameRank)
		&& ByteUtils.objectsEqual(this.md5, t.md5)
		);
	}
	
	@Override
	public int hashCode()
	{
		// No key fields are defined for this struct
		try
		{
			// Prints the stack trace on each call and always returns 0.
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
		_os.display(this.gameRank, "vGameRank");
		_os.display(this.md5, "sMd5");
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		if (defaultGameRank == null)
		{
			defaultGameRank = new ArrayList();
			RankItem var_vGameRank = new RankItem();
			defaultGameRank.add(var_vGameRank);
		}
		// Tag 0 is read before tag 1, the same order in which writeTo writes them.
		this.setGameRank((ArrayList) _is.read(defaultGameRank, 0, false));
		this.setMd5(_is.readString(1, false));
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (this.gameRank != null)
		{
			_os.write(this.gameRank, 0);
		}
		// An empty md5 is still written; only null is skipped.
		if (this.md5 != null)
		{
			_os.write(this.md5, 1);
		}
	}
	
	
	public ArrayList gameRank = null;
	
	
	public void setGameRank(ArrayList gameRank)
	{
		this.gameRank = gameRank;
	}
	
	
	public String md5 = "";
	
	
	public void setMd5(String md5)
	{
		this.md5 = md5;
	}
	
}
