/*
 * Describes one game through seven tagged fields, tags 0 to 6, including a nested
 * GameDownloadBaseInfo at tag 5. writeTo always emits the three ints and emits each string or the
 * nested struct only when non-null. readFrom reads every tag in ascending order, taking strings
 * through readString and the nested struct through a static template built on first use. equals
 * compares all seven fields in tag order, display prints them in the same order, and hashCode
 * returns 0. FindMyInstallGameListRsp and GameDetails use an empty GameBaseInfo as their list
 * element template.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class GameBaseInfo extends JceStruct implements Cloneable {
  public int id = 0;
  /**
   * Strings start as "" rather than null, so a default instance writes tags 1 to 3.
   */
  public String name = "";
  public String logo = "";
  public String type = "";
  public int subscribe = 0;
  /**
   * Null by default, so tag 5 is absent from a fresh instance's encoding.
   */
  public GameDownloadBaseInfo gameDownloadBaseInfo = null;
  public int newGift = 0;

  public GameBaseInfo() {
  }

  /**
   * Assigns every field directly; writeTo simply omits any null string or null download info
   * passed here.
   */
  public GameBaseInfo(int id, String name, String logo, String type, int subscribe, GameDownloadBaseInfo gameDownloadBaseInfo, int newGift) {
    this.id = id;
    this.name = name;
    this.logo = logo;
    this.type = type;
    this.subscribe = subscribe;
    this.gameDownloadBaseInfo = gameDownloadBaseInfo;
    this.newGift = newGift;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // Tag numbers here must equal those in readFrom; the ints are written without a null check.
    _os.write(this.id, 0);
    if (this.name != null) {
      _os.write(this.name, 1);
    }
    if (this.logo != null) {
      _os.write(this.logo, 2);
    }
    if (this.type != null) {
      _os.write(this.type, 3);
    }
    _os.write(this.subscribe, 4);
    if (this.gameDownloadBaseInfo != null) {
      _os.write(this.gameDownloadBaseInfo, 5);
    }
    _os.write(this.newGift, 6);
  }

  /**
   * Template for tag 5, created on the first readFrom and shared by all instances.
   */
  static GameDownloadBaseInfo defaultDownloadInfo;

  @Override
  public void readFrom(JceInputStream _is) {
    this.id = _is.read(this.id, 0, false);
    // Strings use readString, which takes only the tag and the not-required flag, with no
    // template.
    this.name = _is.readString(1, false);
    this.logo = _is.readString(2, false);
    this.type = _is.readString(3, false);
    this.subscribe = _is.read(this.subscribe, 4, false);
    if(GameBaseInfo.defaultDownloadInfo == null) 
    {
      GameBaseInfo.defaultDownloadInfo = new GameDownloadBaseInfo();
    }
    // Decodes the nested struct at tag 5 as not required, after tags 0 to 4 and before tag 6.
    this.gameDownloadBaseInfo = ( GameDownloadBaseInfo)_is.read(GameBaseInfo.defaultDownloadInfo, 5, false);
    this.newGift = _is.read(this.newGift, 6, false);
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
        o = (GameBaseInfo)super.clone();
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

    GameBaseInfo _o = (GameBaseInfo) o;
    // Checks run in tag order and stop at the first mismatch.
    return (
      ByteUtils.intsEqual(this.id, _o.id) && 
      ByteUtils.objectsEqual(this.name, _o.name) && 
      ByteUtils.objectsEqual(this.logo, _o.logo) && 
      ByteUtils.objectsEqual(this.type, _o.type) && 
      ByteUtils.intsEqual(this.subscribe, _o.subscribe) && 
      ByteUtils.objectsEqual(this.gameDownloadBaseInfo, _o.gameDownloadBaseInfo) && 
      ByteUtils.intsEqual(this.newGift, _o.newGift)
    );
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.id, "id");
    _ds.display(this.name, "name");
    _ds.display(this.logo, "logo");
    _ds.display(this.type, "type");
    _ds.display(this.subscribe, "subscribe");
    _ds.display(this.gameDownloadBaseInfo, "gameDownloadBaseInfo");
    _ds.display(this.newGift, "newGift");
  }

  @Override
  public int hashCode() {
    int _result = 0;
    try {
      // Always ends in a return of 0 after the trace is printed.
      throw new Exception("Need define key first!");
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return _result;
  }
}
