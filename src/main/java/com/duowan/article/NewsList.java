/*
 * JCE-serialized page of news made of a list of NewsItem entries under tag 0 and an IdRange under
 * tag 1. readFrom decodes both through static templates that are built lazily, and writeTo writes
 * back under the same tags, skipping null fields. display and equals cover the same two fields.
 */
package com.duowan.article;

import java.util.ArrayList;

/**
 * 新闻列表
 */
public final class NewsList extends com.duowan.codec.jce.JceStruct implements Cloneable
{
    /**
     * Prototype list holding one NewsItem, which gives readObject the element type for tag 0. It
     * is shared by all instances once it is built.
     */
    static ArrayList newsItemTemplate = null;
    public ArrayList newsItems = null;

    public void setNewsItems(ArrayList value)
    {
        newsItems = value;
    }

    /**
     * Prototype IdRange passed to readStruct for tag 1, created on the first read.
     */
    static IdRange rangeTemplate = null;
    public IdRange range = null;

    public void setRange(IdRange value)
    {
        range = value;
    }



    @Override
    public void readFrom(com.duowan.codec.jce.JceInputStream _is)
    {
        if(null == newsItemTemplate) {
            newsItemTemplate = new ArrayList();
            NewsItem val0 = new NewsItem();
            newsItemTemplate.add(val0);
        }
        this.setNewsItems((ArrayList)_is.readObject(newsItemTemplate, 0, false));
        if(null == rangeTemplate) {
            rangeTemplate = new IdRange();
        }
        // readStruct returns a general struct type, so the cast to IdRange is needed before
        // calling setRange.
        this.setRange((IdRange)_is.readStruct(rangeTemplate, 1, false));
    }

    @Override
    public void writeTo(com.duowan.codec.jce.JceOutputStream _os)
    {
        // A null list or range is left out entirely, so a default NewsList writes nothing.
        if (null != newsItems) {
            _os.writeCollection(newsItems, 0);
        }
        if (null != range) {
            _os.writeStruct(range, 1);
        }
    }
    @Override
    public void display(StringBuilder sb, int level)
    {
        com.duowan.codec.jce.JceDisplayer _ds = new com.duowan.codec.jce.JceDisplayer(sb, level);
        _ds.display(newsItems, "vApp");
        _ds.display(range, "tRange");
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
        NewsList _t = (NewsList) _o;
        return (true
            && com.duowan.codec.ByteUtils.objectsEqual(newsItems, _t.newsItems)
            && com.duowan.codec.ByteUtils.objectsEqual(range, _t.range)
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
     * Both fields have no initializer, so a new instance holds a null list and a null range.
     */
    public NewsList() {
        this.setNewsItems(newsItems);
        this.setRange(range);
    }

}
