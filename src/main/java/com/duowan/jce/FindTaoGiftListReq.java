/*
 * Request carrying an int id at tag 0 and a Paging struct at tag 1. writeTo always writes the id
 * and writes paging only when non-null. readFrom reads them back in the same order, using a static
 * Paging template created on the first read and shared by all instances. equals, display and clone
 * cover both fields, and hashCode returns 0.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class FindTaoGiftListReq extends JceStruct implements Cloneable {
  /**
   * Written even when 0, since an int has no null case.
   */
  public int id = 0;
  public Paging paging = null;

  public FindTaoGiftListReq() {
  }

  public FindTaoGiftListReq(int id, Paging paging) {
    this.id = id;
    this.paging = paging;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // Unconditional, unlike the object field below it.
    _os.write(this.id, 0);
    if (this.paging != null) {
      _os.write(this.paging, 1);
    }
  }

  /**
   * Created lazily by readFrom and reused for every later decode of tag 1.
   */
  static Paging defaultPaging;

  @Override
  public void readFrom(JceInputStream _is) {
    this.id = _is.read(this.id, 0, false);
    if(FindTaoGiftListReq.defaultPaging == null) 
    {
      FindTaoGiftListReq.defaultPaging = new Paging();
    }
    // Tag 1 is read as not required, matching writeTo.
    this.paging = ( Paging)_is.read(FindTaoGiftListReq.defaultPaging, 1, false);
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
        o = (FindTaoGiftListReq)super.clone();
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

    FindTaoGiftListReq _o = (FindTaoGiftListReq) o;
    // The id check runs first, and the Paging comparison happens only if the ids match.
    return (
      ByteUtils.intsEqual(this.id, _o.id) && 
      ByteUtils.objectsEqual(this.paging, _o.paging)
    );
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.id, "id");
    _ds.display(this.paging, "paging");
  }

  @Override
  public int hashCode() {
    int _result = 0;
    try {
      // Only prints a trace; 0 is always returned.
      throw new Exception("Need define key first!");
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return _result;
  }
}
