/*
 * Holds a gift response with three optional parts. Tag 0 is a map from Long keys to lists of
 * GiftBaseInfo, tag 1 is a list of LunboInfo, and tag 2 is a Paging. readFrom passes the stream
 * one static sample per tag, each built on first use, so it knows the nested types to decode.
 * writeTo emits only the non-null fields, in tag order.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class FindGiftListRsp extends JceStruct implements Cloneable {
    static Map cache_list;
    static ArrayList cache_lunboList;
    static Paging cache_paging;
    public Map list = null;
    public ArrayList lunboList = null;
    public Paging paging = null;

    public FindGiftListRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The sample map holds one entry: key 0L mapped to a list with one GiftBaseInfo. That
        // entry gives the stream both the key type and the nested value type.
        if(cache_list == null) {
            cache_list = new HashMap();
            Long key = Long.valueOf(0L);
            ArrayList gifts = new ArrayList();
            GiftBaseInfo gift = new GiftBaseInfo();
            gifts.add(gift);
            cache_list.put(key, gifts);
        }

        this.list = (Map) _is.read(cache_list, 0, false);
        // One LunboInfo in the list marks the element type for tag 1.
        if(cache_lunboList == null) {
            cache_lunboList = new ArrayList();
            LunboInfo lunbo = new LunboInfo();
            cache_lunboList.add(lunbo);
        }

        this.lunboList = (ArrayList) _is.read(cache_lunboList, 1, false);
        if(cache_paging == null) {
            cache_paging = new Paging();
        }

        this.paging = (Paging) _is.read(cache_paging, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each null part is left out, so a fresh instance writes no tags.
        if(this.list != null) {
            _os.write(this.list, 0);
        }

        if(this.lunboList != null) {
            _os.write(this.lunboList, 1);
        }

        if(this.paging != null) {
            _os.write(this.paging, 2);
        }

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.list, "list");
        _ds.display(this.lunboList, "lunboList");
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
            FindGiftListRsp that = (FindGiftListRsp)o;
            return ByteUtils.objectsEqual(this.list, that.list) && ByteUtils.objectsEqual(this.lunboList, that.lunboList) && ByteUtils.objectsEqual(this.paging, that.paging);
        }
    }

    /**
     * Returns 0 for every instance and prints a stack trace each time.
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
