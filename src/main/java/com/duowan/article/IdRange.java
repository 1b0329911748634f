/*
 * Holds a begin id and an end id, encoded as ints under tags 0 and 1, whose equality, hashing and
 * ordering all rest on beginId alone. equals, hashCode and compareTo each read only beginId, so
 * they agree with one another. endId appears only in display, readFrom and writeTo, so ranges (5,
 * 10) and (5, 99) look the same to all three.
 */
package com.duowan.article;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import java.util.Arrays;

public final class IdRange extends JceStruct implements Cloneable, Comparable
{
	
	public IdRange()
	{
		this.setBeginId(this.beginId);
		this.setEndId(this.endId);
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
		IdRange t = (IdRange) o;
		return (
		ByteUtils.intsEqual(this.beginId, t.beginId)
		);
	}
	
	@Override
	public int hashCode()
	{
		// Arrays.hashCode over this one element yields 31 + ByteUtils.hashInt(beginId).
		int __result[] = new int[1];
		__result[0] = ByteUtils.hashInt(this.beginId);
		
		return Arrays.hashCode(__result);
	}
	
		public int compareBeginId(IdRange o)
	{
		// Returns the first nonzero entry of the array; with beginId's comparison as the only
		// entry, that entry is returned as is, including 0.
		int __ret = 0;
		int[] __result = {ByteUtils.compareInts(this.beginId, o.beginId)};
		for (int i = 0; i < __result.length; i++)
		{
			if (__result[i] != 0)
			{
				__ret = __result[i];
				break;
			}
		}
		
		return __ret;
	}
	
	@Override
	public int compareTo(Object o)
	{
		// An argument that is not an IdRange makes the cast throw ClassCastException.
		return this.compareBeginId((IdRange) o);
		
	}
	
	@Override
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.beginId, "iBeginId");
		_os.display(this.endId, "iEndId");
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		this.setBeginId(_is.read(this.beginId, 0, false));
		this.setEndId(_is.read(this.endId, 1, false));
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Both ints are always written, zero included, so neither tag is ever absent.
		_os.write(this.beginId, 0);
		_os.write(this.endId, 1);
	}
	
	
	public int beginId = 0;
	
	
	public void setBeginId(int beginId)
	{
		this.beginId = beginId;
	}
	
	
	public int endId = 0;
	
	
	public void setEndId(int endId)
	{
		this.endId = endId;
	}
	
}
