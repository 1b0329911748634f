/*
 * Response carrying a list of integer game ids under tag 0 of the JceStruct tagged encoding.
 * writeTo skips the list when it is null. readFrom decodes it using a static prototype list whose
 * single Integer 0 sets the element type; the prototype is created on the first read and shared
 * afterwards. equals compares and display prints that list, while hashCode ignores it and returns
 * 0.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

import java.util.ArrayList;

public final class FindMySubscribeGameIdRsp extends JceStruct implements Cloneable {
  /**
   * Null until set by a caller or by readFrom.
   */
  public ArrayList gameIdList = null;

  @Override
  public void writeTo(JceOutputStream _os) {
    if (this.gameIdList != null) {
      _os.write(this.gameIdList, 0);
    }
  }

  /**
   * Shared by all instances once built; its 0 entry is only a template.
   */
  static ArrayList defaultGameIdList;

  @Override
  public void readFrom(JceInputStream _is) {
    if(FindMySubscribeGameIdRsp.defaultGameIdList == null) 
    {
      FindMySubscribeGameIdRsp.defaultGameIdList = new ArrayList();
      // sample element tells the decoder the list's element type
      Integer  tmp_defaultGameIdList = 0;
      FindMySubscribeGameIdRsp.defaultGameIdList.add(tmp_defaultGameIdList);
    }
    // Reads tag 0 as not required, matching the tag writeTo uses.
    this.gameIdList = ( ArrayList)_is.read(FindMySubscribeGameIdRsp.defaultGameIdList, 0, false);
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
        // Adds no copy of gameIdList beyond the superclass clone.
        o = (FindMySubscribeGameIdRsp)super.clone();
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

    FindMySubscribeGameIdRsp _o = (FindMySubscribeGameIdRsp) o;
    return (
      ByteUtils.objectsEqual(this.gameIdList, _o.gameIdList)
    );
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.gameIdList, "gameIdList");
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
