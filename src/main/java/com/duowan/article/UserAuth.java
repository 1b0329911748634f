/*
 * Pairs a DeviceInfo under tag 0 with an md5 string under tag 1 in the Jce encoding. readFrom
 * decodes the DeviceInfo against a class-wide blank prototype and reads md5 after it; writeTo
 * writes each field only when non-null.
 */
package com.duowan.article;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class UserAuth extends JceStruct implements Cloneable
{
	/**
	 * Blank DeviceInfo made on the first readFrom and reused by every instance as the tag 0
	 * prototype.
	 */
	static DeviceInfo defaultUserId;
	
	public UserAuth()
	{
		// userId stays null and md5 stays empty.
		this.setUserId(this.userId);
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
		UserAuth t = (UserAuth) o;
		return (
		ByteUtils.objectsEqual(this.userId, t.userId)
		&& ByteUtils.objectsEqual(this.md5, t.md5)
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
		_os.display(this.userId, "tUserId");
		_os.display(this.md5, "md5");
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		if (defaultUserId == null)
		{
			defaultUserId = new DeviceInfo();
		}
		this.setUserId((DeviceInfo) _is.read(defaultUserId, 0, false));
		this.setMd5(_is.readString(1, false));
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Without a userId nothing goes under tag 0, so at most md5 is written.
		if (this.userId != null)
		{
			_os.write(this.userId, 0);
		}
		if (this.md5 != null)
		{
			_os.write(this.md5, 1);
		}
	}
	
	
	public DeviceInfo userId = null;
	
	
	public void setUserId(DeviceInfo userId)
	{
		this.userId = userId;
	}
	
	
	public String md5 = "";
	
	
	public void setMd5(String md5)
	{
		this.md5 = md5;
	}
	
}
