/*
 * Request whose only content is a Paging struct at tag 0. writeTo leaves the tag out when paging
 * is null. readFrom decodes it against a static empty Paging created on first use and shared
 * across instances. The other methods work on that single field, except hashCode, which returns 0.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class FindUserMessageListReq extends JceStruct implements Cloneable {
  public Paging paging = null;

  public FindUserMessageListReq() {
  }

  /**
   * Stores the given Paging by reference.
   */
  public FindUserMessageListReq(Paging paging) {
    this.paging = paging;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    if (this.paging != null) {
      _os.write(this.paging, 0);
    }
  }

  /**
   * One template for all instances; this class never changes it after creating it.
   */
  static Paging defaultPaging;

  @Override
  public void readFrom(JceInputStream _is) {
    if(FindUserMessageListReq.defaultPaging == null) 
    {
      FindUserMessageListReq.defaultPaging = new Paging();
    }
    // Read as not required from tag 0, the same tag writeTo uses.
    this.paging = ( Paging)_is.read(FindUserMessageListReq.defaultPaging, 0, false);
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
        // Adds no separate copy of paging beyond the superclass clone.
        o = (FindUserMessageListReq)super.clone();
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

    FindUserMessageListReq _o = (FindUserMessageListReq) o;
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
      // Always ends with 0 returned after a printed trace.
      throw new Exception("Need define key first!");
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return _result;
  }
}
