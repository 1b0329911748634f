/*
 * Request wrapping a single Paging struct under tag 0. writeTo emits the tag only when paging is
 * non-null. readFrom decodes it using a static empty Paging, built on the first read and reused by
 * all later reads. The other methods compare, print or clone that one field, and hashCode returns
 * 0 regardless.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class FindMySubscribeListReq extends JceStruct implements Cloneable {
  public Paging paging = null;

  public FindMySubscribeListReq() {
  }

  /**
   * Keeps the caller's Paging object itself rather than a copy.
   */
  public FindMySubscribeListReq(Paging paging) {
    this.paging = paging;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    if (this.paging != null) {
      _os.write(this.paging, 0);
    }
  }

  /**
   * Template passed to the decoder for tag 0; created once and shared by every instance.
   */
  static Paging defaultPaging;

  @Override
  public void readFrom(JceInputStream _is) {
    if(FindMySubscribeListReq.defaultPaging == null) 
    {
      FindMySubscribeListReq.defaultPaging = new Paging();
    }
    // Tag 0 is read as not required, matching writeTo.
    this.paging = ( Paging)_is.read(FindMySubscribeListReq.defaultPaging, 0, false);
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
        o = (FindMySubscribeListReq)super.clone();
    }
    catch (CloneNotSupportedException ex) {
      assert false;
    }
    return o;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }

    FindMySubscribeListReq _o = (FindMySubscribeListReq) o;
    // Equality depends on paging alone.
    return (
      ByteUtils.objectsEqual(this.paging, _o.paging)
    );
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.paging, "paging");
  }

  @Override
  public int hashCode() {
    int _result = 0;
    try {
      // Thrown and caught only to print a trace; the result is always 0.
      throw new Exception("Need define key first!");
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return _result;
  }
}
