/*
 * Response with a list of UserMessage structs at tag 0, a Paging struct at tag 1 and an int
 * lastReadId at tag 2. writeTo emits the two object fields only when non-null but always emits
 * lastReadId. readFrom reads all three in ascending tag order, decoding the objects against static
 * templates built on the first read and shared by all instances. equals requires all three fields
 * to match, display prints them in tag order, and hashCode returns 0.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

import java.util.ArrayList;

public final class FindUserMessageListRsp extends JceStruct implements Cloneable {
  public ArrayList msgList = null;
  public Paging paging = null;
  /**
   * Defaults to 0 and is always encoded, including when it is 0.
   */
  public int lastReadId = 0;

  @Override
  public void writeTo(JceOutputStream _os) {
    if (this.msgList != null) {
      _os.write(this.msgList, 0);
    }
    if (this.paging != null) {
      _os.write(this.paging, 1);
    }
    // The int field needs no null guard.
    _os.write(this.lastReadId, 2);
  }

  /**
   * Template list holding one empty UserMessage, built once.
   */
  static ArrayList defaultMsgList;
  static Paging defaultPaging;

  @Override
  public void readFrom(JceInputStream _is) {
    if(FindUserMessageListRsp.defaultMsgList == null) 
    {
      FindUserMessageListRsp.defaultMsgList = new ArrayList();
      // sample element tells the decoder the list's element type
      UserMessage  tmp_defaultMsgList = new UserMessage ();
      FindUserMessageListRsp.defaultMsgList.add(tmp_defaultMsgList);
    }
    // Tags 0, 1 and 2 are read in the same order writeTo writes them.
    this.msgList = ( ArrayList)_is.read(FindUserMessageListRsp.defaultMsgList, 0, false);
    if(FindUserMessageListRsp.defaultPaging == null) 
    {
      FindUserMessageListRsp.defaultPaging = new Paging();
    }
    this.paging = ( Paging)_is.read(FindUserMessageListRsp.defaultPaging, 1, false);
    // The current lastReadId is handed to the int read together with tag 2 and the not-required
    // flag.
    this.lastReadId = _is.read(this.lastReadId, 2, false);
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
        o = (FindUserMessageListRsp)super.clone();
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

    FindUserMessageListRsp _o = (FindUserMessageListRsp) o;
    // Comparison stops at the first field that differs.
    return (
      ByteUtils.objectsEqual(this.msgList, _o.msgList) && 
      ByteUtils.objectsEqual(this.paging, _o.paging) && 
      ByteUtils.intsEqual(this.lastReadId, _o.lastReadId)
    );
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.msgList, "msgList");
    _ds.display(this.paging, "paging");
    _ds.display(this.lastReadId, "lastReadId");
  }

  @Override
  public int hashCode() {
    int _result = 0;
    try {
      // Each call prints this exception's trace and then returns 0.
      throw new Exception("Need define key first!");
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return _result;
  }
}
