/*
 * Packs an int type at tag 0 and an optional Paging at tag 1 for the JCE codec. writeTo always
 * writes type, even when it is 0, and writes paging only when it is set. readFrom reads the same
 * two tags back, and equals compares both fields.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class FindGiftListReq extends JceStruct implements Cloneable {
    /**
     * Shared Paging sample, created on the first readFrom and reused afterwards to tell the stream
     * which struct lives at tag 1.
     */
    static Paging cache_paging;
    public int type = 0;
    public Paging paging = null;

    public FindGiftListReq() {
    }

    public FindGiftListReq(int type, Paging paging) {
        this.type = type;
        this.paging = paging;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.type = _is.read(this.type, 0, false);
        if(cache_paging == null) {
            cache_paging = new Paging();
        }

        this.paging = (Paging) _is.read(cache_paging, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
        if(this.paging != null) {
            _os.write(this.paging, 1);
        }

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.type, "type");
        _ds.display(this.paging, "paging");
    }

    /**
     * If super.clone() throws and assertions are off, this method returns null.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    public boolean equals(Object o) {
        if(o == null) {
            return false;
        } else {
            FindGiftListReq that = (FindGiftListReq)o;
            return ByteUtils.intsEqual(this.type, that.type) && ByteUtils.objectsEqual(this.paging, that.paging);
        }
    }

    /**
     * Returns 0 for all instances, after printing a stack trace.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
