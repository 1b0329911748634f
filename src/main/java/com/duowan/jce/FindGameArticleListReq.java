/*
 * Carries a game id, a type and an optional Paging as a JCE struct at tags 0, 1 and 2. Callers
 * build it with the three-argument constructor and call writeTo. readFrom decodes the same tags,
 * using a shared Paging sample to tell the stream which struct to build. equals compares all three
 * fields through ByteUtils.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class FindGameArticleListReq extends JceStruct implements Cloneable {
    /**
     * Sample Paging created on the first readFrom and shared by every instance; the shown code
     * only passes it to the stream as a type sample.
     */
    static Paging cache_paging;
    public int gameId = 0;
    public int type = 0;
    public Paging paging = null;

    public FindGameArticleListReq() {
    }

    public FindGameArticleListReq(int gameId, int type, Paging paging) {
        this.gameId = gameId;
        this.type = type;
        this.paging = paging;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.gameId = _is.read(this.gameId, 0, false);
        this.type = _is.read(this.type, 1, false);
        if(cache_paging == null) {
            cache_paging = new Paging();
        }

        this.paging = (Paging) _is.read(cache_paging, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.gameId, 0);
        _os.write(this.type, 1);
        // A null paging writes no tag 2, while gameId and type are always written, even when 0.
        if(this.paging != null) {
            _os.write(this.paging, 2);
        }

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gameId, "gameId");
        _ds.display(this.type, "type");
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
            FindGameArticleListReq that = (FindGameArticleListReq)o;
            return ByteUtils.intsEqual(this.gameId, that.gameId) && ByteUtils.intsEqual(this.type, that.type) && ByteUtils.objectsEqual(this.paging, that.paging);
        }
    }

    /**
     * Returns 0 for every instance and prints a stack trace on each call.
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
