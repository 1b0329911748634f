/*
 * JCE-serialized video record that carries id, title, image, play id, play count and duration
 * under tags 0 through 5. readFrom reads each tag through its setter, passing the current value as
 * the fallback for numbers, and writeTo writes the same tags in the same order. display labels
 * each field with its wire name, and equals compares all six. NewsItem uses it as the element of
 * its video lists.
 */
package com.duowan.article;

/**
 * 视频数据项
 */
public final class VideoInfo extends com.duowan.codec.jce.JceStruct implements Cloneable
{
    
    /**
     * 视频id
     */
    public void setId(int value)
    {
        id = value;
    }

    
    /**
     * 视频标题
     */
    public void setTitle(String value)
    {
        title = value;
    }

    
    /**
     * 视频图片
     */
    public void setImg(String value)
    {
        img = value;
    }

    
    /**
     * 视频的播放id
     */
    public void setPlayId(long value)
    {
        playId = value;
    }

    /**
     * playId is the only long field and the only one with a getter here.
     */
    public long getPlayId()
    {
        return playId;
    }

    
    /**
     * 播放次数
     */
    public void setAmountPlay(int value)
    {
        amountPlay = value;
    }

    
    /**
     * 视频时长
     */
    public void setLength(int value)
    {
        length = value;
    }


    @Override
    public void readFrom(com.duowan.codec.jce.JceInputStream _is)
    {
        // Reads run strictly in tag order, 0 to 5. The number reads pass the current field value
        // as the fallback, which is 0 for a fresh instance.
        this.setId(_is.readInt(this.id, 0, false));
        this.setTitle(_is.readString(1, false));
        this.setImg(_is.readString(2, false));
        // playId is read as a long at tag 3, so a writer must use writeLong for the same tag, as
        // writeTo does.
        this.setPlayId(_is.readLong(this.playId, 3, false));
        this.setAmountPlay(_is.readInt(this.amountPlay, 4, false));
        this.setLength(_is.readInt(this.length, 5, false));
    }

    @Override
    public void writeTo(com.duowan.codec.jce.JceOutputStream _os)
    {
        // The four number fields are always written, and title and img only when they are
        // non-null. A default instance therefore writes tags 0, 3, 4 and 5, with empty strings at
        // tags 1 and 2.
        _os.writeInt(id, 0);
        if (null != title) {
            _os.writeString(title, 1);
        }
        if (null != img) {
            _os.writeString(img, 2);
        }
        _os.writeLong(playId, 3);
        _os.writeInt(amountPlay, 4);
        _os.writeInt(length, 5);
    }
    @Override
    public void display(StringBuilder sb, int level)
    {
        com.duowan.codec.jce.JceDisplayer _ds = new com.duowan.codec.jce.JceDisplayer(sb, level);
        _ds.display(id, "iId");
        _ds.display(title, "sTitle");
        _ds.display(img, "sImg");
        _ds.display(playId, "iPlayId");
        _ds.display(amountPlay, "iAmountPlay");
        _ds.display(length, "iLength");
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
        VideoInfo _t = (VideoInfo) _o;
        // The comparison uses longsEqual only for playId and intsEqual or objectsEqual for the
        // other fields, following each field's type.
        return (true
            && com.duowan.codec.ByteUtils.intsEqual(id, _t.id)
            && com.duowan.codec.ByteUtils.objectsEqual(title, _t.title)
            && com.duowan.codec.ByteUtils.objectsEqual(img, _t.img)
            && com.duowan.codec.ByteUtils.longsEqual(playId, _t.playId)
            && com.duowan.codec.ByteUtils.intsEqual(amountPlay, _t.amountPlay)
            && com.duowan.codec.ByteUtils.intsEqual(length, _t.length)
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
     * Each setter gets the value its initializer already gave it, so a new VideoInfo has zeros and
     * empty strings.
     */
    public VideoInfo() {
        this.setId(id);
        this.setTitle(title);
        this.setImg(img);
        this.setPlayId(playId);
        this.setAmountPlay(amountPlay);
        this.setLength(length);
    }

    public int id = 0;

    public String title = "";

    public String img = "";

    /**
     * Declared as long with a 0L default, unlike the other number fields, which are int.
     */
    public long playId = 0L;

    public int amountPlay = 0;

    public int length = 0;

}
