/*
 * Response holding a list of gift code strings at tag 0 and a Paging struct at tag 1. writeTo
 * emits each field only when non-null. readFrom decodes both in tag order against static
 * templates, a list with one empty string and an empty Paging, which are created on the first read
 * and shared afterward. equals, display and clone cover both fields, and hashCode returns 0.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

import java.util.ArrayList;

public final class FindeTaoGiftListRsp extends JceStruct implements Cloneable {
  /**
   * Decoded through defaultGiftCodeList, despite the different name.
   */
  public ArrayList giftCode = null;
  public Paging paging = null;

  @Override
  public void writeTo(JceOutputStream _os) {
    if (this.giftCode != null) {
      _os.write(this.giftCode, 0);
    }
    if (this.paging != null) {
      _os.write(this.paging, 1);
    }
  }

  /**
   * Template for giftCode; its single empty string is never returned as data by this class.
   */
  static ArrayList defaultGiftCodeList;
  /**
   * Template for tag 1, built on first use.
   */
  static Paging defaultPaging;

  @Override
  public void readFrom(JceInputStream _is) {
    if(FindeTaoGiftListRsp.defaultGiftCodeList == null) 
    {
      FindeTaoGiftListRsp.defaultGiftCodeList = new ArrayList();
      // sample element tells the decoder the list's element type
      FindeTaoGiftListRsp.defaultGiftCodeList.add("");
    }
    // Read as not required from tag 0, matching writeTo.
    this.giftCode = ( ArrayList)_is.read(FindeTaoGiftListRsp.defaultGiftCodeList, 0, false);
    if(FindeTaoGiftListRsp.defaultPaging == null) 
    {
      FindeTaoGiftListRsp.defaultPaging = new Paging();
    }
    // Same pattern for tag 1.
    this.paging = ( Paging)_is.read(FindeTaoGiftListRsp.defaultPaging, 1, false);
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
        o = (FindeTaoGiftListRsp)super.clone();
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

    FindeTaoGiftListRsp _o = (FindeTaoGiftListRsp) o;
    // Both must match; paging is compared only if the gift code lists are equal.
    return (
      ByteUtils.objectsEqual(this.giftCode, _o.giftCode) && 
      ByteUtils.objectsEqual(this.paging, _o.paging)
    );
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.giftCode, "giftCode");
    _ds.display(this.paging, "paging");
  }

  @Override
  public int hashCode() {
    int _result = 0;
    try {
      // Prints a trace on every call and returns 0.
      throw new Exception("Need define key first!");
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return _result;
  }
}
