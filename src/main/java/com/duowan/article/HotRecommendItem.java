/*
 * Holds an item of nine fields (numbers, texts and two lists) and converts it to and from the
 * tagged binary form of JceOutputStream and JceInputStream. readFrom must request tags in
 * increasing order, because the input stream only moves forward, and writeTo emits them in that
 * same order. The two static lists are shared type templates that readFrom builds once and hands
 * to the reader for the list fields. equals compares all nine fields, and display prints them
 * under prefixed labels.
 */
package com.duowan.article;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import java.util.ArrayList;

/**
 * Nine fields on tags 0 to 8; each field must use the same tag in readFrom and writeTo.
 */
public final class HotRecommendItem extends JceStruct implements Cloneable
{
	/**
	 * Shared by every instance and never holds decoded data. readList returns a new ArrayList and
	 * uses only the first element here as a type hint.
	 */
	static ArrayList defaultVideoList;
	static ArrayList defaultGameList;
	
	public HotRecommendItem()
	{
		// Runs each field through its setter; the setters only assign, so the object keeps its
		// initializer values.
		this.setId(this.id);
		this.setTitle(this.title);
		this.setDetail(this.detail);
		this.setPicUrl(this.picUrl);
		this.setPicNote(this.picNote);
		this.setDigest(this.digest);
		this.setVideoCount(this.videoCount);
		this.setVideo(this.video);
		this.setGame(this.game);
	}
	
	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// Cloneable is implemented, so the catch is not expected to run; if it did, the method
			// would return null when assertions are disabled.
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
		// Strings and lists go through objectsEqual, so two null fields match and lists are
		// compared element by element by ArrayList.equals.
		if (o == null)
			return false;
		// The argument must be a HotRecommendItem, or the cast throws ClassCastException.
		HotRecommendItem t = (HotRecommendItem) o;
		return (
		ByteUtils.intsEqual(this.id, t.id)
		&& ByteUtils.objectsEqual(this.title, t.title)
		&& ByteUtils.objectsEqual(this.detail, t.detail)
		&& ByteUtils.objectsEqual(this.picUrl, t.picUrl)
		&& ByteUtils.objectsEqual(this.picNote, t.picNote)
		&& ByteUtils.objectsEqual(this.digest, t.digest)
		&& ByteUtils.intsEqual(this.videoCount, t.videoCount)
		&& ByteUtils.objectsEqual(this.video, t.video)
		&& ByteUtils.objectsEqual(this.game, t.game)
		);
	}
	
	@Override
	public int hashCode()
	{
		// No key fields are defined for this struct
		try
		{
			// Always returns 0, which stays consistent with equals; every call prints a stack
			// trace.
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
		// The labels carry type prefixes and differ from the field names; for example, id is shown
		// as iId.
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.id, "iId");
		_os.display(this.title, "sTitle");
		_os.display(this.detail, "sDetail");
		_os.display(this.picUrl, "sPicUrl");
		_os.display(this.picNote, "sPicNote");
		_os.display(this.digest, "sDigest");
		_os.display(this.videoCount, "iVideoCount");
		_os.display(this.video, "vVideo");
		_os.display(this.game, "vGame");
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		// The current id is passed as the default, so a missing tag 0 leaves the field unchanged.
		// The string reads below return null when their tag is missing, which replaces the
		// empty-string defaults.
		this.setId(_is.read(this.id, 0, false));
		this.setTitle(_is.readString(1, false));
		this.setDetail(_is.readString(2, false));
		this.setPicUrl(_is.readString(3, false));
		this.setPicNote(_is.readString(4, false));
		this.setDigest(_is.readString(5, false));
		this.setVideoCount(_is.read(this.videoCount, 6, false));
		// Created on first read while still null, then shared by all instances; the single
		// VideoInfo gives the reader the element type for tag 7.
		if (defaultVideoList == null)
		{
			defaultVideoList = new ArrayList();
			VideoInfo var_vVideo = new VideoInfo();
			defaultVideoList.add(var_vVideo);
		}
		// The ArrayList argument selects read(Object), which dispatches to readList. A missing tag
		// 7 stores null.
		this.setVideo((ArrayList) _is.read(defaultVideoList, 7, false));
		// Same pattern for tag 8, with AppInfo as the element type.
		if (defaultGameList == null)
		{
			defaultGameList = new ArrayList();
			AppInfo var_vGame = new AppInfo();
			defaultGameList.add(var_vGame);
		}
		this.setGame((ArrayList) _is.read(defaultGameList, 8, false));
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Ints are always written; string and list fields are written only when non-null, so a
		// null field leaves its tag out of the output.
		_os.write(this.id, 0);
		if (this.title != null)
		{
			_os.write(this.title, 1);
		}
		if (this.detail != null)
		{
			_os.write(this.detail, 2);
		}
		if (this.picUrl != null)
		{
			_os.write(this.picUrl, 3);
		}
		if (this.picNote != null)
		{
			_os.write(this.picNote, 4);
		}
		if (this.digest != null)
		{
			_os.write(this.digest, 5);
		}
		// videoCount is always written. A value of 0 becomes the single head byte 0x6C.
		_os.write(this.videoCount, 6);
		if (this.video != null)
		{
			_os.write(this.video, 7);
		}
		if (this.game != null)
		{
			_os.write(this.game, 8);
		}
	}
	
	
	/**
	 * Written through writeInt, which narrows it: id 100 at tag 0 becomes the two bytes 0x00 0x64.
	 */
	public int id = 0;
	
	public int getId()
	{
		return this.id;
	}
	
	public void setId(int id)
	{
		this.id = id;
	}
	
	
	/**
	 * An empty title is still written, as head 0x16 and length 0. Only null leaves tag 1 out.
	 */
	public String title = "";
	
	public String getTitle()
	{
		return this.title;
	}
	
	public void setTitle(String title)
	{
		this.title = title;
	}
	
	
	public String detail = "";
	
	public String getDetail()
	{
		return this.detail;
	}
	
	public void setDetail(String detail)
	{
		this.detail = detail;
	}
	
	
	public String picUrl = "";
	
	
	public void setPicUrl(String picUrl)
	{
		this.picUrl = picUrl;
	}
	
	
	public String picNote = "";
	
	
	public void setPicNote(String picNote)
	{
		this.picNote = picNote;
	}
	
	
	public String digest = "";
	
	public String getDigest()
	{
		return this.digest;
	}
	
	public void setDigest(String digest)
	{
		this.digest = digest;
	}
	
	
	public int videoCount = 0;
	
	
	public void setVideoCount(int videoCount)
	{
		this.videoCount = videoCount;
	}
	
	
	/**
	 * Null on a new item, so writeTo skips tag 7 until a list is set or read.
	 */
	public ArrayList video = null;
	
	public ArrayList getVideo()
	{
		return this.video;
	}
	
	public void setVideo(ArrayList video)
	{
		// Stores the caller's list itself, so later changes to that list show in this item.
		this.video = video;
	}
	
	
	public ArrayList game = null;
	
	public ArrayList getGame()
	{
		return this.game;
	}
	
	public void setGame(ArrayList game)
	{
		this.game = game;
	}
	
}
