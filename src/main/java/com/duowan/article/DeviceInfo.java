/*
 * JCE-serialized device record that carries a user agent string under tag 0 and a GUID byte array
 * under tag 1. readFrom and writeTo must keep the same tag for each field so that a written record
 * reads back. display prints both fields under their wire names, and equals compares them one
 * after the other.
 */
package com.duowan.article;

/**
 * 设备信息
 */
public final class DeviceInfo extends com.duowan.codec.jce.JceStruct implements Cloneable
{
    
    /**
     * 设备ua
     */
    public void setUserAgent(String value)
    {
        userAgent = value;
    }

    /**
     * Shared one-byte array that is passed to readBytes for the guid field. It is built on the
     * first read and then reused by every instance.
     */
    static byte[] guidTemplate = null;
    public byte[] guid = null;

    public void setGuid(byte[] value)
    {
        guid = value;
    }



    @Override
    public void readFrom(com.duowan.codec.jce.JceInputStream _is)
    {
        this.setUserAgent(_is.readString(0, false));
        if(null == guidTemplate) {
            guidTemplate = new byte[1];
            guidTemplate[0] = (byte)0;
        }
        this.setGuid(_is.readBytes(guidTemplate, 1, false));
    }

    @Override
    public void writeTo(com.duowan.codec.jce.JceOutputStream _os)
    {
        // Null fields are skipped, so a null userAgent or guid is left out of the output instead
        // of being written empty.
        if (null != userAgent) {
            _os.writeString(userAgent, 0);
        }
        if (null != guid) {
            _os.writeBytes(guid, 1);
        }
    }
    @Override
    public void display(StringBuilder sb, int level)
    {
        com.duowan.codec.jce.JceDisplayer _ds = new com.duowan.codec.jce.JceDisplayer(sb, level);
        _ds.display(userAgent, "sUA");
        _ds.display(guid, "vGuid");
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
        DeviceInfo _t = (DeviceInfo) _o;
        return (true
            && com.duowan.codec.ByteUtils.objectsEqual(userAgent, _t.userAgent)
            && com.duowan.codec.ByteUtils.objectsEqual(guid, _t.guid)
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
     * The setters get the values the field initializers have already set, so a new instance starts
     * with an empty user agent and a null guid.
     */
    public DeviceInfo() {
        this.setUserAgent(userAgent);
        this.setGuid(guid);
    }

    public String userAgent = "";

}
