/*
 * Holds one app record of twenty fields and moves it through the codec. writeTo sends each field
 * under a fixed number, readFrom takes them back under the same numbers, and display prints them
 * under its own labels. The three static templates are shared by every instance; readFrom creates
 * each one on first use and passes it to the input stream, so the list fields are read with
 * VideoInfo, ArticleInfo and String elements. Strings start as empty text and lists start as null,
 * and writeTo skips any object field that is null.
 */
package com.duowan.article;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;
import com.duowan.codec.ByteUtils;
import java.util.ArrayList;

public final class AppInfo	extends JceStruct implements Cloneable
{
	/**
	 * Built lazily in readFrom and kept for all later reads by any AppInfo; its one VideoInfo
	 * element is how the read call is told what the videos list holds.
	 */
	static ArrayList videosTemplate;
	static ArrayList summariesTemplate;
	static ArrayList picListTemplate;

	public int id = 0;
	public String name = "";
	public String image = "";
	public String score = "";
	public String url = "";
	public String country = "";
	public String type = "";
	public boolean gifts = true;
	public String version = "";
	public String creator = "";
	public String time = "";
	public boolean chinese = true;
	public int size = 0;
	public int downloadCount = 0;
	/**
	 * Starts null, so a new AppInfo puts nothing under number 14 until a list is set.
	 */
	public ArrayList videos = null;
	public ArrayList summaries = null;
	public String desc = "";
	public ArrayList picList = null;
	public int versionCode = 0;
	public String packetInfo = "";

	/**
	 * Passes each field's declared initial value back through its setter, so a new instance keeps
	 * those defaults: id 0, empty strings, gifts and chinese true, and the three lists null.
	 */
	public AppInfo(){
		setId(this.id);
		setName(this.name);
		setImage(this.image);
		setScore(this.score);
		setUrl(this.url);
		setCountry(this.country);
		setType(this.type);
		setGifts(this.gifts);
		setVersion(this.version);
		setCreator(this.creator);
		setTime(this.time);
		setChinese(this.chinese);
		setSize(this.size);
		setDownloadCount(this.downloadCount);
		setVideos(this.videos);
		setSummaries(this.summaries);
		setDesc(this.desc);
		setPicList(this.picList);
		setVersionCode(this.versionCode);
		setPacketInfo(this.packetInfo);
	}

	public void setId(int id){
		this.id = id;
	}

	public void setName(String name){
		this.name = name;
	}
	public String getName(){
		return this.name;
	}

	public void setImage(String image){
		this.image = image;
	}

	public void setScore(String score){
		this.score = score;
	}
	public String getScore(){
		return this.score;
	}

	public void setUrl(String url){
		this.url = url;
	}

	public void setCountry(String country){
		this.country = country;
	}

	public void setType(String type){
		this.type = type;
	}

	public void setGifts(boolean gifts){
		this.gifts = gifts;
	}

	public void setVersion(String version){
		this.version = version;
	}

	public void setCreator(String creator){
		this.creator = creator;
	}

	public void setTime(String time){
		this.time = time;
	}

	public void setChinese(boolean chinese){
		this.chinese = chinese;
	}

	public void setSize(int size){
		this.size = size;
	}

	public void setDownloadCount(int downloadCount){
		this.downloadCount = downloadCount;
	}

	public void setVideos(ArrayList videos){
		this.videos = videos;
	}

	public void setSummaries(ArrayList summaries){
		this.summaries = summaries;
	}

	public void setDesc(String desc){
		this.desc = desc;
	}

	public void setPicList(ArrayList picList){
		this.picList = picList;
	}

	public void setVersionCode(int versionCode){
		this.versionCode = versionCode;
	}

	public void setPacketInfo(String packetInfo){
		this.packetInfo = packetInfo;
	}

	/**
	 * Returns false for null. Otherwise all twenty fields are checked with ByteUtils.objectsEqual, stopping at the
	 * first that gives false.
	 */
	public boolean equals(Object obj){
		boolean ret = false;
		do {
			if (obj == null) break;
			AppInfo o = (AppInfo) obj;
			ret = true
			&& (ByteUtils.objectsEqual(this.id, o.id))
			&& (ByteUtils.objectsEqual(this.name, o.name))
			&& (ByteUtils.objectsEqual(this.image, o.image))
			&& (ByteUtils.objectsEqual(this.score, o.score))
			&& (ByteUtils.objectsEqual(this.url, o.url))
			&& (ByteUtils.objectsEqual(this.country, o.country))
			&& (ByteUtils.objectsEqual(this.type, o.type))
			&& (ByteUtils.objectsEqual(this.gifts, o.gifts))
			&& (ByteUtils.objectsEqual(this.version, o.version))
			&& (ByteUtils.objectsEqual(this.creator, o.creator))
			&& (ByteUtils.objectsEqual(this.time, o.time))
			&& (ByteUtils.objectsEqual(this.chinese, o.chinese))
			&& (ByteUtils.objectsEqual(this.size, o.size))
			&& (ByteUtils.objectsEqual(this.downloadCount, o.downloadCount))
			&& (ByteUtils.objectsEqual(this.videos, o.videos))
			&& (ByteUtils.objectsEqual(this.summaries, o.summaries))
			&& (ByteUtils.objectsEqual(this.desc, o.desc))
			&& (ByteUtils.objectsEqual(this.picList, o.picList))
			&& (ByteUtils.objectsEqual(this.versionCode, o.versionCode))
			&& (ByteUtils.objectsEqual(this.packetInfo, o.packetInfo))
			;
		} while (false);

		return ret;
	}

	public int hashCode(){
		int ret = 0;
		try {
			throw new Exception("Need define key first!");
		}catch(Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		}catch(CloneNotSupportedException e) {
			assert false;
		}

		return o;
	}

	/**
	 * Numbers 0 to 19 are the field tags, in field order. readFrom reads the same numbers, so
	 * renumbering on only one side makes the other side read the wrong fields.
	 */
	@Override
	public void writeTo(JceOutputStream _os){
		_os.write(id, 0);
		// A null name leaves number 1 out of the output entirely, while an empty name is still
		// written.
		if (null != name) {
			_os.write(name, 1);
		}
		if (null != image) {
			_os.write(image, 2);
		}
		if (null != score) {
			_os.write(score, 3);
		}
		if (null != url) {
			_os.write(url, 4);
		}
		if (null != country) {
			_os.write(country, 5);
		}
		if (null != type) {
			_os.write(type, 6);
		}
		// gifts, chinese, size, downloadCount and versionCode are primitives, so they are written
		// every time, even at their default values.
		_os.write(gifts, 7);
		if (null != version) {
			_os.write(version, 8);
		}
		if (null != creator) {
			_os.write(creator, 9);
		}
		if (null != time) {
			_os.write(time, 10);
		}
		_os.write(chinese, 11);
		_os.write(size, 12);
		_os.write(downloadCount, 13);
		if (null != videos) {
			_os.write(videos, 14);
		}
		if (null != summaries) {
			_os.write(summaries, 15);
		}
		if (null != desc) {
			_os.write(desc, 16);
		}
		if (null != picList) {
			_os.write(picList, 17);
		}
		_os.write(versionCode, 18);
		if (null != packetInfo) {
			_os.write(packetInfo, 19);
		}
	}//writeTo

	/**
	 * The numbers match writeTo one for one and in the same ascending order. A new field needs the
	 * same number here and in writeTo, and a label in display. The int and boolean reads pass the
	 * field's current value along with the number; the string and list reads do not.
	 */
	@Override
	public void readFrom(JceInputStream _is){
			setId(_is.read(id, 0, false));
			setName(_is.read(1, false));
			setImage(_is.read(2, false));
			setScore(_is.read(3, false));
			setUrl(_is.read(4, false));
			setCountry(_is.read(5, false));
			setType(_is.read(6, false));
			setGifts(_is.read(gifts, 7, false));
			setVersion(_is.read(8, false));
			setCreator(_is.read(9, false));
			setTime(_is.read(10, false));
			setChinese(_is.read(chinese, 11, false));
			setSize(_is.read(size, 12, false));
			setDownloadCount(_is.read(downloadCount, 13, false));
			// The check creates the template only once per class. Its single VideoInfo serves only
			// as a type marker for the read, and whatever the read returns is what setVideos
			// stores.
			if (null == videosTemplate) {
				videosTemplate = new ArrayList();
				VideoInfo videoItem = new VideoInfo();
				videosTemplate.add(videoItem);
			}
			setVideos((ArrayList)_is.read(videosTemplate, 14, false));
			if (null == summariesTemplate) {
				summariesTemplate = new ArrayList();
				ArticleInfo summaryItem = new ArticleInfo();
				summariesTemplate.add(summaryItem);
			}
			setSummaries((ArrayList)_is.read(summariesTemplate, 15, false));
			setDesc(_is.read(16, false));
			// picList's template holds one String, so the list is read as strings rather than as a
			// struct type.
			if (null == picListTemplate) {
				picListTemplate = new ArrayList();
				String picItem = "";
				picListTemplate.add(picItem);
			}
			setPicList((ArrayList)_is.read(picListTemplate, 17, false));
			setVersionCode(_is.read(versionCode, 18, false));
			setPacketInfo(_is.read(19, false));
	}//readFrom

	/**
	 * The labels differ from the field names: image appears as sImg, creator as sCreater and
	 * versionCode as iVersion. Output must therefore be matched by label.
	 */
	@Override
	public void display(StringBuilder _os, int _level){
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(id, "iId");
		_ds.display(name, "sName");
		_ds.display(image, "sImg");
		_ds.display(score, "sScore");
		_ds.display(url, "sUrl");
		_ds.display(country, "sCountry");
		_ds.display(type, "sType");
		_ds.display(gifts, "bGifts");
		_ds.display(version, "sVersion");
		_ds.display(creator, "sCreater");
		_ds.display(time, "sTime");
		_ds.display(chinese, "bChinesize");
		_ds.display(size, "iSize");
		_ds.display(downloadCount, "iDownloadCount");
		_ds.display(videos, "vVideo");
		_ds.display(summaries, "vSummary");
		_ds.display(desc, "sDesc");
		_ds.display(picList, "vPicList");
		_ds.display(versionCode, "iVersion");
		_ds.display(packetInfo, "sPacketInfo");
	}//display

}//AppInfo
