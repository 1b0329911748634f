/*
 * JCE-serialized request made of a DeviceInfo user at tag 0, an int type at tag 1, an IdRange at
 * tag 2 and an int count at tag 3. readFrom decodes the two struct fields through lazily built
 * static templates and the ints with their current values as fallbacks, and writeTo mirrors the
 * same tags. display, equals and the setters all cover these four fields.
 */
package com.duowan.article;

public final class UserQuery extends com.duowan.codec.jce.JceStruct implements Cloneable
{
    /**
     * Prototype DeviceInfo passed to readStruct for tag 0, built once and shared by all instances.
     */
    static DeviceInfo userIdTemplate = null;
    public DeviceInfo userId = null;

    public void setUserId(DeviceInfo value)
    {
        userId = value;
    }

    static IdRange rangeTemplate = null;
    public IdRange range = null;

    public void setRange(IdRange value)
    {
        range = value;
    }

    
    /**
     * 类型
     */
    public void setType(int value)
    {
        type = value;
    }

    
    /**
     * 个数
     */
    public void setCount(int value)
    {
        count = value;
    }


    @Override
    public void readFrom(com.duowan.codec.jce.JceInputStream _is)
    {
        if(null == userIdTemplate) {
            userIdTemplate = new DeviceInfo();
        }
        this.setUserId((DeviceInfo)_is.readStruct(userIdTemplate, 0, false));
        // type is read between the two structs so that the read order stays the same as the tag
        // order 0 to 3.
        this.setType(_is.readInt(this.type, 1, false));
        if(null == rangeTemplate) {
            rangeTemplate = new IdRange();
        }
        this.setRange((IdRange)_is.readStruct(rangeTemplate, 2, false));
        this.setCount(_is.readInt(this.count, 3, false));
    }

    @Override
    public void writeTo(com.duowan.codec.jce.JceOutputStream _os)
    {
        if (null != userId) {
            // The struct fields are written only when they are non-null, while type and count are
            // always written because they are primitives.
            _os.writeStruct(userId, 0);
        }
        _os.writeInt(type, 1);
        if (null != range) {
            _os.writeStruct(range, 2);
        }
        _os.writeInt(count, 3);
    }
    @Override
    public void display(StringBuilder sb, int level)
    {
        com.duowan.codec.jce.JceDisplayer _ds = new com.duowan.codec.jce.JceDisplayer(sb, level);
        _ds.display(userId, "tUserId");
        _ds.display(type, "eType");
        _ds.display(range, "tRange");
        _ds.display(count, "iCount");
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
        UserQuery _t = (UserQuery) _o;
        return (true
            && com.duowan.codec.ByteUtils.objectsEqual(userId, _t.userId)
            && com.duowan.codec.ByteUtils.intsEqual(type, _t.type)
            && com.duowan.codec.ByteUtils.objectsEqual(range, _t.range)
            && com.duowan.codec.ByteUtils.intsEqual(count, _t.count)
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

    public UserQuery() {
        this.setUserId(userId);
        this.setType(type);
        this.setRange(range);
        this.setCount(count);
    }

    /**
     * Defaults to the code of AppRankType.DAILY, which is 0. Because the field is a plain int, any
     * int value read from the stream is kept as it is.
     */
    public int type = AppRankType.DAILY.getCode();

    /**
     * A new query starts with a count of 0 until it is set or read.
     */
    public int count = 0;

}
