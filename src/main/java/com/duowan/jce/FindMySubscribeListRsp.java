/*
 * Response pairing a list of MySubscribe structs at tag 0 with a Paging struct at tag 1. writeTo
 * emits each tag only when its field is non-null. readFrom decodes both in tag order against
 * static prototypes that are built on first use and shared by all instances. equals requires both
 * fields to match, display prints them in tag order, and hashCode returns 0.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

import java.util.ArrayList;

public final class FindMySubscribeListRsp extends JceStruct implements Cloneable {
  /**
   * Null fields are left out of the encoding entirely.
   */
  public ArrayList list = null;
  public Paging paging = null;

  @Override
  public void writeTo(JceOutputStream _os) {
    if (this.list != null) {
      _os.write(this.list, 0);
    }
    if (this.paging != null) {
      _os.write(this.paging, 1);
    }
  }

  /**
   * Template list with one empty MySubscribe element, built on the first read.
   */
  static ArrayList defaultList;
  /**
   * Template for tag 1, also built once and shared.
   */
  static Paging defaultPaging;

  @Override
  public void readFrom(JceInputStream _is) {
    if(FindMySubscribeListRsp.defaultList == null) 
    {
      FindMySubscribeListRsp.defaultList = new ArrayList();
      // sample element tells the decoder the list's element type
      MySubscribe  tmp_defaultList = new MySubscribe ();
      FindMySubscribeListRsp.defaultList.add(tmp_defaultList);
    }
    // Decoded before paging, following the ascending tag order used in writeTo.
    this.list = ( ArrayList)_is.read(FindMySubscribeListRsp.defaultList, 0, false);
    if(FindMySubscribeListRsp.defaultPaging == null) 
    {
      FindMySubscribeListRsp.defaultPaging = new Paging();
    }
    // Tag 1 is not required by the decoder, and neither is tag 0.
    this.paging = ( Paging)_is.read(FindMySubscribeListRsp.defaultPaging, 1, false);
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
        o = (FindMySubscribeListRsp)super.clone();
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

    FindMySubscribeListRsp _o = (FindMySubscribeListRsp) o;
    // Both comparisons must hold; the second is skipped once the first fails.
    return (
      ByteUtils.objectsEqual(this.list, _o.list) && 
      ByteUtils.objectsEqual(this.paging, _o.paging)
    );
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.list, "list");
    _ds.display(this.paging, "paging");
  }

  @Override
  public int hashCode() {
    int _result = 0;
    try {
      // Printed and swallowed on each call, leaving the return value at 0.
      throw new Exception("Need define key first!");
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return _result;
  }
}
