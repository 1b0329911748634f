/*
 * Carries a list of app uid strings for one request and moves it to and from the tagged binary
 * form of the JceStruct codec. writeTo puts the list under tag 0, and readFrom takes it back from
 * the same tag. readFrom decodes against a shared static prototype list whose single string
 * element fixes the element type. clone, equals and display each work on that one field, while
 * hashCode does not use it.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

import java.util.ArrayList;

public final class FindMyInstallGameListReq extends JceStruct implements Cloneable {
  /**
   * Null by default, in which case writeTo emits nothing for tag 0.
   */
  public ArrayList appUidList = null;

  public FindMyInstallGameListReq() {
  }

  /**
   * Stores the caller's list itself, so later changes to that list show up in this request.
   */
  public FindMyInstallGameListReq(ArrayList appUidList) {
    this.appUidList = appUidList;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    if (this.appUidList != null) {
      _os.write(this.appUidList, 0);
    }
  }

  /**
   * Created by the first readFrom call and then reused by every later read on any instance; it
   * only serves as a type template.
   */
  static ArrayList defaultAppUidList;

  @Override
  public void readFrom(JceInputStream _is) {
    if(FindMyInstallGameListReq.defaultAppUidList == null) 
    {
      FindMyInstallGameListReq.defaultAppUidList = new ArrayList();
      // sample element tells the decoder the list's element type
      FindMyInstallGameListReq.defaultAppUidList.add("");
    }
    // The third argument is false, so tag 0 is read as not required.
    this.appUidList = ( ArrayList)_is.read(FindMyInstallGameListReq.defaultAppUidList, 0, false);
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
        // Adds no copying of appUidList beyond what the superclass clone does.
        o = (FindMyInstallGameListReq)super.clone();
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

    // Compares only appUidList; the cast assumes o is also a FindMyInstallGameListReq.
    FindMyInstallGameListReq _o = (FindMyInstallGameListReq) o;
    return (
      ByteUtils.objectsEqual(this.appUidList, _o.appUidList)
    );
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.appUidList, "appUidList");
  }

  @Override
  public int hashCode() {
    int _result = 0;
    try {
      // Thrown and caught at once only to print its stack trace, so every call returns 0.
      throw new Exception("Need define key first!");
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return _result;
  }
}
