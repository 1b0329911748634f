/*
 * Response holding a list of GameBaseInfo structs, encoded under tag 0. writeTo omits the tag when
 * the list is null. readFrom decodes the list against a static prototype seeded with one empty
 * GameBaseInfo, which is built on the first read and shared by all instances. equals and display
 * cover gameList only, and hashCode returns 0 whatever the contents.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

import java.util.ArrayList;

public final class FindMyInstallGameListRsp extends JceStruct implements Cloneable {
  /**
   * The class declares no constructor, so callers assign this directly before writeTo.
   */
  public ArrayList gameList = null;

  @Override
  public void writeTo(JceOutputStream _os) {
    if (this.gameList != null) {
      _os.write(this.gameList, 0);
    }
  }

  /**
   * Lazily filled by readFrom and reused afterwards; its one element is a template.
   */
  static ArrayList defaultGameList;

  @Override
  public void readFrom(JceInputStream _is) {
    if(FindMyInstallGameListRsp.defaultGameList == null) 
    {
      FindMyInstallGameListRsp.defaultGameList = new ArrayList();
      // sample element tells the decoder the list's element type
      GameBaseInfo  tmp_defaultGameList = new GameBaseInfo ();
      FindMyInstallGameListRsp.defaultGameList.add(tmp_defaultGameList);
    }
    // Tag 0 here must match the tag used in writeTo; the false argument makes it not required.
    this.gameList = ( ArrayList)_is.read(FindMyInstallGameListRsp.defaultGameList, 0, false);
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
        // Adds no copying of gameList beyond the superclass clone.
        o = (FindMyInstallGameListRsp)super.clone();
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

    FindMyInstallGameListRsp _o = (FindMyInstallGameListRsp) o;
    return (
      ByteUtils.objectsEqual(this.gameList, _o.gameList)
    );
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.gameList, "gameList");
  }

  @Override
  public int hashCode() {
    int _result = 0;
    try {
      // Thrown and caught only to print a trace, so the method always returns 0.
      throw new Exception("Need define key first!");
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return _result;
  }
}
