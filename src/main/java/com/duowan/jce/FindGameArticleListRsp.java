/*
 * Decodes and encodes one page of article results: a list of ArticleBaseInfo at tag 0 and a Paging
 * at tag 1. readFrom hands the stream static sample objects so it knows what to build. writeTo
 * skips any null field, so a fresh instance writes nothing.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

import java.util.ArrayList;

public final class FindGameArticleListRsp extends JceStruct implements Cloneable {
    static ArrayList cache_list;
    static Paging cache_paging;
    public ArrayList list = null;
    public Paging paging = null;

    public FindGameArticleListRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Built on the first readFrom and reused by every later one. The single ArticleBaseInfo
        // inside serves as the element-type sample for the list at tag 0.
        if(cache_list == null) {
            cache_list = new ArrayList();
            ArticleBaseInfo info = new ArticleBaseInfo();
            cache_list.add(info);
        }
        // The result is cast to ArrayList; its elements are expected to be ArticleBaseInfo, like
        // the sample.
        this.list = (ArrayList) _is.read(cache_list, 0, false);
        if(cache_paging == null) {
            cache_paging = new Paging();
        }

        this.paging = (Paging) _is.read(cache_paging, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if(this.list != null) {
            _os.write(this.list, 0);
        }

        if(this.paging != null) {
            _os.write(this.paging, 1);
        }

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.list, "list");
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
            FindGameArticleListRsp that = (FindGameArticleListRsp)o;
            return ByteUtils.objectsEqual(this.list, that.list) && ByteUtils.objectsEqual(this.paging, that.paging);
        }
    }

    /**
     * Always 0, with a stack trace printed per call, so all instances land in one hash bucket.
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
