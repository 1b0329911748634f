/*
 * JCE-serialized news entry with nine tagged fields, 0 through 8: id, title, intro, a video list,
 * detail, a game list, a related-video list, a title prefix and newsId. readFrom reads them in tag
 * order through the setters, and writeTo writes them under the same tags, so both methods must
 * change together. The list fields decode through static one-element template lists that are built
 * on first use and shared by all instances. display and equals go over the fields in the same tag
 * order.
 */
package com.duowan.article;

import java.util.ArrayList;

/**
 * 新闻数据项
 */
public final class NewsItem extends com.duowan.codec.jce.JceStruct implements Cloneable
{
    
    /**
     * 数据id
     */
    public void setId(int value)
    {
        id = value;
    }

    public int getId()
    {
        return id;
    }

    
    /**
     * 标题
     */
    public void setTitle(String value)
    {
        title = value;
    }

    public String getTitle()
    {
        return title;
    }

    
    /**
     * 简介
     */
    public void setIntro(String value)
    {
        intro = value;
    }

    public String getIntro()
    {
        return intro;
    }

    /**
     * Prototype list holding one VideoInfo, passed to readObject for tag 3 so the reader is given
     * the element type. It is built once on the first readFrom.
     */
    static ArrayList videoTemplate = null;
    public ArrayList video = null;

    public void setVideo(ArrayList value)
    {
        video = value;
    }

    public ArrayList getVideo()
    {
        return video;
    }

    
    /**
     * 详细介绍
     */
    public void setDetail(String value)
    {
        detail = value;
    }

    public String getDetail()
    {
        return detail;
    }

    /**
     * Prototype list holding one AppInfo, used when reading the game list at tag 5.
     */
    static ArrayList gameTemplate = null;
    public ArrayList game = null;

    public void setGame(ArrayList value)
    {
        game = value;
    }

    public ArrayList getGame()
    {
        return game;
    }

    /**
     * A separate prototype list holding one VideoInfo, used for the related videos at tag 6.
     */
    static ArrayList relateVideoTemplate = null;
    public ArrayList relateVideo = null;

    public void setRelateVideo(ArrayList value)
    {
        relateVideo = value;
    }

    
    /**
     * 标题前缀
     */
    public void setTitlePrefix(String value)
    {
        titlePrefix = value;
    }

    public String getTitlePrefix()
    {
        return titlePrefix;
    }

    
    /**
     * 新闻id
     */
    public void setNewsId(int value)
    {
        newsId = value;
    }


    @Override
    public void readFrom(com.duowan.codec.jce.JceInputStream _is)
    {
        // The current field value is passed in as the fallback for the int reads. In a fresh
        // instance id and newsId are therefore 0 going in.
        this.setId(_is.readInt(this.id, 0, false));
        this.setTitle(_is.readString(1, false));
        this.setIntro(_is.readString(2, false));
        // The templates are created lazily and stored in static fields, so later reads by any
        // instance skip this setup.
        if(null == videoTemplate) {
            videoTemplate = new ArrayList();
            VideoInfo val0 = new VideoInfo();
            videoTemplate.add(val0);
        }
        // readObject returns Object, so the result is cast back to the raw ArrayList the setter
        // expects.
        this.setVideo((ArrayList)_is.readObject(videoTemplate, 3, false));
        this.setDetail(_is.readString(4, false));
        if(null == gameTemplate) {
            gameTemplate = new ArrayList();
            AppInfo val1 = new AppInfo();
            gameTemplate.add(val1);
        }
        this.setGame((ArrayList)_is.readObject(gameTemplate, 5, false));
        if(null == relateVideoTemplate) {
            relateVideoTemplate = new ArrayList();
            VideoInfo val2 = new VideoInfo();
            relateVideoTemplate.add(val2);
        }
        this.setRelateVideo((ArrayList)_is.readObject(relateVideoTemplate, 6, false));
        this.setTitlePrefix(_is.readString(7, false));
        this.setNewsId(_is.readInt(this.newsId, 8, false));
    }

    @Override
    public void writeTo(com.duowan.codec.jce.JceOutputStream _os)
    {
        // id and newsId are ints and are always written, while every reference field is written
        // only when it is non-null.
        _os.writeInt(id, 0);
        if (null != title) {
            _os.writeString(title, 1);
        }
        if (null != intro) {
            _os.writeString(intro, 2);
        }
        if (null != video) {
            _os.writeCollection(video, 3);
        }
        if (null != detail) {
            _os.writeString(detail, 4);
        }
        if (null != game) {
            _os.writeCollection(game, 5);
        }
        if (null != relateVideo) {
            _os.writeCollection(relateVideo, 6);
        }
        if (null != titlePrefix) {
            _os.writeString(titlePrefix, 7);
        }
        _os.writeInt(newsId, 8);
    }
    @Override
    public void display(StringBuilder sb, int level)
    {
        com.duowan.codec.jce.JceDisplayer _ds = new com.duowan.codec.jce.JceDisplayer(sb, level);
        // The labels are the wire-style field names, such as "iId" for id, not the Java field
        // names.
        _ds.display(id, "iId");
        _ds.display(title, "sTitle");
        _ds.display(intro, "sIntro");
        _ds.display(video, "vVideo");
        _ds.display(detail, "sDetail");
        _ds.display(game, "vGame");
        _ds.display(relateVideo, "vRelateVideo");
        _ds.display(titlePrefix, "sTitlePrefix");
        _ds.display(newsId, "iNewsId");
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public boolean equals(Object _o)
    {
        if (null == _o) {
            return false;
        }
        NewsItem _t = (NewsItem) _o;
        // Compares every field in tag order, using intsEqual for the two ints and objectsEqual for
        // the strings and lists.
        return (true
            && com.duowan.codec.ByteUtils.intsEqual(id, _t.id)
            && com.duowan.codec.ByteUtils.objectsEqual(title, _t.title)
            && com.duowan.codec.ByteUtils.objectsEqual(intro, _t.intro)
            && com.duowan.codec.ByteUtils.objectsEqual(video, _t.video)
            && com.duowan.codec.ByteUtils.objectsEqual(detail, _t.detail)
            && com.duowan.codec.ByteUtils.objectsEqual(game, _t.game)
            && com.duowan.codec.ByteUtils.objectsEqual(relateVideo, _t.relateVideo)
            && com.duowan.codec.ByteUtils.objectsEqual(titlePrefix, _t.titlePrefix)
            && com.duowan.codec.ByteUtils.intsEqual(newsId, _t.newsId)
            );
    }

    @Override
    public int hashCode()
    {
        int ret = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The field initializers run before this body, so each setter gets its default back: 0 for the
     * ints, empty strings for the text fields and null for the three lists.
     */
    public NewsItem() {
        this.setId(id);
        this.setTitle(title);
        this.setIntro(intro);
        this.setVideo(video);
        this.setDetail(detail);
        this.setGame(game);
        this.setRelateVideo(relateVideo);
        this.setTitlePrefix(titlePrefix);
        this.setNewsId(newsId);
    }

    /**
     * These fields are declared below the constructor, but their initializers still run before the
     * constructor body.
     */
    public int id = 0;

    public String title = "";

    public String intro = "";

    public String detail = "";

    public String titlePrefix = "";

    public int newsId = 0;

}
