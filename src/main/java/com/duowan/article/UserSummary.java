/*
 * Pairs a DeviceInfo under tag 0 with a list of integer ids under tag 1 for the Jce encoding.
 * readFrom lazily builds one prototype per field, decodes tag 0 and then tag 1 against them, and
 * stores the results. writeTo writes each field only when it is non-null.
 */
package com.duowan.article;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import java.util.ArrayList;

public final class UserSummary extends JceStruct implements Cloneable
{
	static DeviceInfo defaultUserId;
	/**
	 * Shared by all instances; holds the single Integer prototype after the first read.
	 */
	static ArrayList defaultSummaryIds;
	
	public UserSummary()
	{
		this.setUserId(this.userId);
		// Both fields are null here and remain null.
		this.setSummaryIds(this.summaryIds);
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
		UserSummary t = (UserSummary) o;
		return (
		ByteUtils.objectsEqual(this.userId, t.userId)
		&& ByteUtils.objectsEqual(this.summaryIds, t.summaryIds)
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
		_os.display(this.summaryIds, "vSummaryId");
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		if (defaultUserId == null)
		{
			defaultUserId = new DeviceInfo();
		}
		this.setUserId((DeviceInfo) _is.read(defaultUserId, 0, false));
		if (defaultSummaryIds == null)
		{
			defaultSummaryIds = new ArrayList();
			// Autoboxing turns 0 into an Integer, so the prototype list's one element marks tag 1
			// as a list of integers.
			Integer var_vSummaryId = 0;
			defaultSummaryIds.add(var_vSummaryId);
		}
		this.setSummaryIds((ArrayList) _is.read(defaultSummaryIds, 1, false));
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (this.userId != null)
		{
			_os.write(this.userId, 0);
		}
		// With both fields null, as they are after construction, writeTo emits nothing at all.
		if (this.summaryIds != null)
		{
			_os.write(this.summaryIds, 1);
		}
	}
	
	
	public DeviceInfo userId = null;
	
	
	public void setUserId(DeviceInfo userId)
	{
		this.userId = userId;
	}
	
	
	public ArrayList summaryIds = null;
	
	
	public void setSummaryIds(ArrayList summaryIds)
	{
		this.summaryIds = summaryIds;
	}
	
}
