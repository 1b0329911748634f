package com.duowan.article;

import com.duowan.codec.b;
import com.duowan.codec.d;
import com.duowan.codec.f;
import com.duowan.codec.g;
import com.duowan.codec.h;
import java.util.ArrayList;

/**
 * Fields go out with numbers 0 to 19 in declaration order, and the read method takes them back by
 * the same numbers. Changing a field's number on one side only breaks the pairing with data
 * already produced.
 */
public final class AppInfo	extends g implements Cloneable
{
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
	public ArrayList videos = null;
	public ArrayList summaries = null;
	public String desc = "";
	public ArrayList picList = null;
	public int versionCode = 0;
	public String packetInfo = "";

	/**
	 * The field initializers have already run, so each setter call here reassigns the declared
	 * default. The result matches the initializers alone.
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
	 * Returns false for null. Otherwise all twenty fields are checked with h.a, stopping at the
	 * first that gives false.
	 */
	public boolean equals(Object obj){
		boolean ret = false;
		do {
			if (obj == null) break;
			AppInfo o = (AppInfo) obj;
			ret = true
			&& (h.a(this.id, o.id))
			&& (h.a(this.name, o.name))
			&& (h.a(this.image, o.image))
			&& (h.a(this.score, o.score))
			&& (h.a(this.url, o.url))
			&& (h.a(this.country, o.country))
			&& (h.a(this.type, o.type))
			&& (h.a(this.gifts, o.gifts))
			&& (h.a(this.version, o.version))
			&& (h.a(this.creator, o.creator))
			&& (h.a(this.time, o.time))
			&& (h.a(this.chinese, o.chinese))
			&& (h.a(this.size, o.size))
			&& (h.a(this.downloadCount, o.downloadCount))
			&& (h.a(this.videos, o.videos))
			&& (h.a(this.summaries, o.summaries))
			&& (h.a(this.desc, o.desc))
			&& (h.a(this.picList, o.picList))
			&& (h.a(this.versionCode, o.versionCode))
			&& (h.a(this.packetInfo, o.packetInfo))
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

	/**
	 * When super.clone throws CloneNotSupportedException, the assert throws AssertionError if
	 * assertions are enabled; otherwise null is returned.
	 */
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
	 * The six primitive fields (id, gifts, chinese, size, downloadCount, versionCode) are always
	 * passed. String and list fields are skipped when null, so nothing is passed for that field's
	 * number.
	 */
	@Override
	public void a(f _os){
		_os.a(id, 0);
		if (null != name) {
			_os.a(name, 1);
		}
		if (null != image) {
			_os.a(image, 2);
		}
		if (null != score) {
			_os.a(score, 3);
		}
		if (null != url) {
			_os.a(url, 4);
		}
		if (null != country) {
			_os.a(country, 5);
		}
		if (null != type) {
			_os.a(type, 6);
		}
		_os.a(gifts, 7);
		if (null != version) {
			_os.a(version, 8);
		}
		if (null != creator) {
			_os.a(creator, 9);
		}
		if (null != time) {
			_os.a(time, 10);
		}
		_os.a(chinese, 11);
		_os.a(size, 12);
		_os.a(downloadCount, 13);
		if (null != videos) {
			_os.a(videos, 14);
		}
		if (null != summaries) {
			_os.a(summaries, 15);
		}
		if (null != desc) {
			_os.a(desc, 16);
		}
		if (null != picList) {
			_os.a(picList, 17);
		}
		_os.a(versionCode, 18);
		if (null != packetInfo) {
			_os.a(packetInfo, 19);
		}
	}//writeTo

	/**
	 * Fields are read in the same number order as they are written. For primitive fields the
	 * current value goes in as the first argument.
	 */
	@Override
	public void a(d _is){
			setId(_is.a(id, 0, false));
			setName(_is.a(1, false));
			setImage(_is.a(2, false));
			setScore(_is.a(3, false));
			setUrl(_is.a(4, false));
			setCountry(_is.a(5, false));
			setType(_is.a(6, false));
			setGifts(_is.a(gifts, 7, false));
			setVersion(_is.a(8, false));
			setCreator(_is.a(9, false));
			setTime(_is.a(10, false));
			setChinese(_is.a(chinese, 11, false));
			setSize(_is.a(size, 12, false));
			setDownloadCount(_is.a(downloadCount, 13, false));
			// The three list templates are built on the first read and then shared by every
			// AppInfo. Each holds one sample element: a VideoInfo, an ArticleInfo, and an empty
			// string. These samples are the only place the element types of videos, summaries and
			// picList are given.
			if (null == videosTemplate) {
				videosTemplate = new ArrayList();
				VideoInfo videoItem = new VideoInfo();
				videosTemplate.add(videoItem);
			}
			setVideos((ArrayList)_is.a((Object) videosTemplate, 14, false));
			if (null == summariesTemplate) {
				summariesTemplate = new ArrayList();
				ArticleInfo summaryItem = new ArticleInfo();
				summariesTemplate.add(summaryItem);
			}
			setSummaries((ArrayList)_is.a((Object) summariesTemplate, 15, false));
			setDesc(_is.a(16, false));
			if (null == picListTemplate) {
				picListTemplate = new ArrayList();
				String picItem = "";
				picListTemplate.add(picItem);
			}
			setPicList((ArrayList)_is.a((Object) picListTemplate, 17, false));
			setVersionCode(_is.a(versionCode, 18, false));
			setPacketInfo(_is.a(19, false));
	}//readFrom

	/**
	 * Labels are fixed strings, not derived from field names. For example, versionCode is shown as
	 * "iVersion" and creator as "sCreater".
	 */
	@Override
	public void a(StringBuilder _os, int _level){
		b _ds = new b(_os, _level);
		_ds.a(id, "iId");
		_ds.a(name, "sName");
		_ds.a(image, "sImg");
		_ds.a(score, "sScore");
		_ds.a(url, "sUrl");
		_ds.a(country, "sCountry");
		_ds.a(type, "sType");
		_ds.a(gifts, "bGifts");
		_ds.a(version, "sVersion");
		_ds.a(creator, "sCreater");
		_ds.a(time, "sTime");
		_ds.a(chinese, "bChinesize");
		_ds.a(size, "iSize");
		_ds.a(downloadCount, "iDownloadCount");
		_ds.a(videos, "vVideo");
		_ds.a(summaries, "vSummary");
		_ds.a(desc, "sDesc");
		_ds.a(picList, "vPicList");
		_ds.a(versionCode, "iVersion");
		_ds.a(packetInfo, "sPacketInfo");
	}//display

}//AppInfo
