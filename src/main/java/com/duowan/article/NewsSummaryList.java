/*
 * JCE-serialized list of news summaries, with ArticleInfo elements under tag 0 and an IdRange
 * under tag 1. readFrom fills both fields through lazily built static templates, and writeTo emits
 * them under the same tags only when they are non-null. display uses the wire names, and equals
 * compares the two fields in tag order.
 */
package com.duowan.article;

import java.util.ArrayList;

/**
 * 新闻摘要列表
 */
public final class NewsSummaryList extends com.duowan.codec.jce.JceStruct implements Cloneable
{
    /**
     * Prototype list holding one ArticleInfo, built once on the first readFrom and shared across
     * instances so that readObject knows the element type.
     */
    static ArrayList newsSummaryTemplate = null;
    public ArrayList newsSummary = null;

    public void setNewsSummary(ArrayList value)
    {
        newsSummary = value;
    }

    /**
     * Prototype IdRange used for tag 1, kept separate from the template of the same name in
     * NewsList.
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
        if(null == newsSummaryTemplate) {
            newsSummaryTemplate = new ArrayList();
            ArticleInfo val0 = new ArticleInfo();
            newsSummaryTemplate.add(val0);
        }
        // The raw result of readObject is cast to ArrayList to match the setter.
        this.setNewsSummary((ArrayList)_is.readObject(newsSummaryTemplate, 0, false));
        if(null == rangeTemplate) {
            rangeTemplate = new IdRange();
        }
        this.setRange((IdRange)_is.readStruct(rangeTemplate, 1, false));
    }

    @Override
    public void writeTo(com.duowan.codec.jce.JceOutputStream _os)
    {
        // Fields that are null are not written, so the reader on the other side gets nothing at
        // those tags.
        if (null != newsSummary) {
            _os.writeCollection(newsSummary, 0);
        }
        if (null != range) {
            _os.writeStruct(range, 1);
        }
    }
    @Override
    public void display(StringBuilder sb, int level)
    {
        com.duowan.codec.jce.JceDisplayer _ds = new com.duowan.codec.jce.JceDisplayer(sb, level);
        _ds.display(newsSummary, "vNewsSummary");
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
        NewsSummaryList _t = (NewsSummaryList) _o;
        return (true
            && com.duowan.codec.ByteUtils.objectsEqual(newsSummary, _t.newsSummary)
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
     * Both fields start as null because they have no initializers, and the setter calls keep them
     * that way.
     */
    public NewsSummaryList() {
        this.setNewsSummary(newsSummary);
        this.setRange(range);
    }

}
