package com.duowan.article;

/**
 * Five-field record. The read and write methods below use field numbers 0 to 4 in the same field
 * order.
 */
public final class ArticleInfo extends com.duowan.b.a.g implements Cloneable
{
    public ArticleInfo()
    {
        // Strings default to empty rather than null, so the null checks in the write method do not
        // skip them.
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

    public void a(com.duowan.b.a.d _is)
    {
        // Each number here must match the one used for the same field in a(com.duowan.b.a.f), or
        // values land in the wrong fields.
        setId(_is.a(this.iId, 0, false));
        setTitle(_is.a(1, false));
        setTime(_is.a(this.iTime, 2, false));
        setSummary(_is.a(3, false));
        setStrategy(_is.a(this.bIsStrategy, 4, false));
    }

    public void a(com.duowan.b.a.f _os)
    {
        _os.a(this.iId, 0);
        // A null title or summary is skipped, so nothing is passed for field 1 or 3.
        if(null != this.sTitle) {
            _os.a(this.sTitle, 1);
        }
        _os.a(this.iTime, 2);
        if(null != this.sSummary) {
            _os.a(this.sSummary, 3);
        }
        _os.a(this.bIsStrategy, 4);
    }

    public void setTitle(java.lang.String title)
    {
        this.sTitle = title;
        
    }

    public void a(java.lang.StringBuilder _os, int _level)
    {
        com.duowan.b.a.b _ds = new com.duowan.b.a.b(_os, _level);
        _ds.a(this.iId, "iId");
        _ds.a(this.sTitle, "sTitle");
        _ds.a(this.iTime, "iTime");
        _ds.a(this.sSummary, "sSummary");
        _ds.a(this.bIsStrategy, "bIsStrategy");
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
            // This class implements Cloneable, so the catch is not expected to run. The String
            // fields are shared, which is fine because they are immutable.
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
         return (com.duowan.b.a.h.a(this.iId, t.iId) && com.duowan.b.a.h.a(this.sTitle, t.sTitle) && com.duowan.b.a.h.a(this.iTime, t.iTime) && com.duowan.b.a.h.a(this.sSummary, t.sSummary) && com.duowan.b.a.h.a(this.bIsStrategy, t.bIsStrategy));
    }

    public int hashCode()
    {
       try
        {
             // Every call prints a stack trace and returns 0, so all instances hash alike.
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
