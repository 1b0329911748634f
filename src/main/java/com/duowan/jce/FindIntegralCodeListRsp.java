/*
 * Wraps a single list of IntegralCode at tag 0 for the JCE codec. readFrom decodes it against a
 * static one-element sample, and writeTo writes it only when it is non-null. display and equals
 * cover that one field.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

import java.util.ArrayList;

public final class FindIntegralCodeListRsp extends JceStruct implements Cloneable {
    static ArrayList cache_list;
    public ArrayList list = null;

    public FindIntegralCodeListRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Created on the first readFrom and shared by all instances; the IntegralCode inside only
        // marks the element type.
        if(cache_list == null) {
            cache_list = new ArrayList();
            IntegralCode code = new IntegralCode();
            cache_list.add(code);
        }

        this.list = (ArrayList) _is.read(cache_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list writes nothing at all, since tag 0 is the struct's only field.
        if(this.list != null) {
            _os.write(this.list, 0);
        }

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.list, "list");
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
            FindIntegralCodeListRsp that = (FindIntegralCodeListRsp)o;
            return ByteUtils.objectsEqual(this.list, that.list);
        }
    }

    /**
     * Every instance hashes to 0, with a stack trace printed on each call.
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
