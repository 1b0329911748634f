/*
 * Holds one article's id, title, time, summary and strategy flag as a JCE struct. writeTo and
 * readFrom move the five fields to and from a stream by the numeric tags 0 to 4, and display
 * prints them by name for debugging. equals compares all five fields, while hashCode gives 0 for
 * every instance.
 */
package com.duowan.article;

public final class ArticleInfo extends com.duowan.codec.jce.JceStruct implements Cloneable
{
    public ArticleInfo()
    {
        // Defaults are zero for the numbers, empty strings and a true strategy flag; the setters
        // below then store the same values again.
        iId = 0;
        sTitle = "";
        iTime = 0;
        sSummary = "";
        bIsStrategy = true;
        setId(iId);
        setTitle(sTitle);
        setTime(iTime);
        setSummary(sSummary);
        setStrategy(bIsStrategy);
    }

    public void setId(int id)
    {
        this.iId = id;
        
    }

    public void readFrom(com.duowan.codec.jce.JceInputStream _is)
    {
        // Each number here must match the one used for the same field in writeTo, or
        // values land in the wrong fields.
        setId(_is.read(this.iId, 0, false));
        setTitle(_is.read(1, false));
        setTime(_is.read(this.iTime, 2, false));
        setSummary(_is.read(3, false));
        setStrategy(_is.read(this.bIsStrategy, 4, false));
    }

    public void writeTo(com.duowan.codec.jce.JceOutputStream _os)
    {
        _os.write(this.iId, 0);
        // A null title or summary is skipped, so nothing is written under its tag.
        if(null != this.sTitle) {
            _os.write(this.sTitle, 1);
        }
        _os.write(this.iTime, 2);
        if(null != this.sSummary) {
            _os.write(this.sSummary, 3);
        }
        _os.write(this.bIsStrategy, 4);
    }

    public void setTitle(java.lang.String title)
    {
        this.sTitle = title;
        
    }

    public void display(java.lang.StringBuilder _os, int _level)
    {
        com.duowan.codec.jce.JceDisplayer _ds = new com.duowan.codec.jce.JceDisplayer(_os, _level);
        _ds.display(this.iId, "iId");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.iTime, "iTime");
        _ds.display(this.sSummary, "sSummary");
        _ds.display(this.bIsStrategy, "bIsStrategy");
    }

    public void setStrategy(boolean isStrategy)
    {
        this.bIsStrategy = isStrategy;
        
    }

    public void setTime(int time)
    {
        this.iTime = time;
        
    }

    public void setSummary(java.lang.String summary)
    {
        this.sSummary = summary;
        
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // A shallow copy; the fields are ints, a boolean and immutable strings, so the copy
            // shares nothing mutable.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public boolean equals(java.lang.Object o)
    {
        if (o == null)
            return false;
        ArticleInfo t = (ArticleInfo) o;
         // Each field is compared through ByteUtils.objectsEqual, so two instances are equal only
         // when all five match.
         return (com.duowan.codec.ByteUtils.objectsEqual(this.iId, t.iId) && com.duowan.codec.ByteUtils.objectsEqual(this.sTitle, t.sTitle) && com.duowan.codec.ByteUtils.objectsEqual(this.iTime, t.iTime) && com.duowan.codec.ByteUtils.objectsEqual(this.sSummary, t.sSummary) && com.duowan.codec.ByteUtils.objectsEqual(this.bIsStrategy, t.bIsStrategy));
    }

    public int hashCode()
    {
       try
        {
             // Every call builds and catches this exception only to print its stack trace, then
             // returns 0, which keeps equal objects with equal hashes.
             throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    public int iId;
    public java.lang.String sTitle;
    public int iTime;
    public java.lang.String sSummary;
    public boolean bIsStrategy;
}
