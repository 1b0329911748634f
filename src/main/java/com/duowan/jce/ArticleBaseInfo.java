/*
 * Holds an article's id and title and moves them through the JCE codec. writeTo puts id at tag 0
 * and title at tag 1, and readFrom pulls the same tags back. display renders both into a
 * StringBuilder through JceDisplayer. The tag numbers in writeTo and readFrom must stay paired, or
 * data will not round-trip.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class ArticleBaseInfo extends JceStruct implements Cloneable {
    public int id = 0;
    public String title = "";

    public ArticleBaseInfo() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.id = _is.read(this.id, 0, false);
        this.title = _is.read(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        // A null title is skipped, so no tag 1 is written for it, while id is always written.
        if (this.title != null) {
            _os.write(this.title, 1);
        }

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.title, "title");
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
        if (o == null) {
            return false;
        } else {
            ArticleBaseInfo that = (ArticleBaseInfo)o;
            return ByteUtils.intsEqual(this.id, that.id) && ByteUtils.objectsEqual(this.title, that.title);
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
