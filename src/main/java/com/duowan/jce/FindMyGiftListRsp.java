/*
 * Holds a page of GiftLogBaseInfo records at tag 0 plus its Paging at tag 1, and moves them
 * through the JCE codec. readFrom fills both from static samples that are built on first use and
 * then shared. writeTo skips whichever field is null, and display prints both under their field
 * names.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

import java.util.ArrayList;

public final class FindMyGiftListRsp extends JceStruct implements Cloneable {
    static ArrayList cache_giftList;
    static Paging cache_paging;
    public ArrayList giftList = null;
    public Paging paging = null;

    public FindMyGiftListRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The list with one GiftLogBaseInfo gives the stream the element type for tag 0. It is
        // built only while the static field is still null, so later reads reuse it.
        if(cache_giftList == null) {
            cache_giftList = new ArrayList();
            GiftLogBaseInfo info = new GiftLogBaseInfo();
            cache_giftList.add(info);
        }

        this.giftList = (ArrayList) _is.read(cache_giftList, 0, false);
        if(cache_paging == null) {
            cache_paging = new Paging();
        }

        this.paging = (Paging) _is.read(cache_paging, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Writes follow tag order 0 then 1, mirroring readFrom; keep the two in step when adding
        // fields.
        if(this.giftList != null) {
            _os.write(this.giftList, 0);
        }

        if(this.paging != null) {
            _os.write(this.paging, 1);
        }

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.giftList, "giftList");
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

    public boolean equals(Object o) {
        if(o == null) {
            return false;
        } else {
            FindMyGiftListRsp that = (FindMyGiftListRsp)o;
            return ByteUtils.objectsEqual(this.giftList, that.giftList) && ByteUtils.objectsEqual(this.paging, that.paging);
        }
    }

    /**
     * Every instance hashes to 0, and each call prints a stack trace.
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
