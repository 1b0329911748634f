/*
 * Wraps one optional Paging at tag 0 as a JCE struct. The one-argument constructor sets it, and
 * writeTo emits it only when it is non-null. readFrom reads it back using a static Paging sample.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class FindMyGiftListReq extends JceStruct implements Cloneable {
    /**
     * Sample shared across instances and built lazily by the first readFrom. It tells the stream
     * which struct type sits at tag 0.
     */
    static Paging cache_paging;
    public Paging paging = null;

    public FindMyGiftListReq() {
    }

    public FindMyGiftListReq(Paging paging) {
        this.paging = paging;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if(cache_paging == null) {
            cache_paging = new Paging();
        }

        this.paging = (Paging) _is.read(cache_paging, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if(this.paging != null) {
            _os.write(this.paging, 0);
        }

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.paging, "paging");
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    /**
     * A null argument yields false; otherwise the paging fields are compared via ByteUtils.
     */
    public boolean equals(Object o) {
        if(o == null) {
            return false;
        } else {
            FindMyGiftListReq that = (FindMyGiftListReq)o;
            return ByteUtils.objectsEqual(this.paging, that.paging);
        }
    }

    /**
     * Always 0, printing a stack trace on every call.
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
