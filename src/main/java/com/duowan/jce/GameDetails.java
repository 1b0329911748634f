/*
 * Fully describes one game in eleven tagged fields, tags 0 to 10. These are the same first six
 * fields as GameBaseInfo plus a description, an image list of strings, a typeList of GameBaseInfo
 * structs, a video string and a subscribed flag. writeTo emits the ints and the boolean
 * unconditionally, and each string, list or nested struct only when non-null. readFrom reads the
 * tags back in ascending order, decoding the nested struct and both lists against static templates
 * created on the first read and shared by all instances. equals checks all eleven fields in tag
 * order, display prints them in that order, and hashCode returns 0.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

import java.util.ArrayList;

public final class GameDetails extends JceStruct implements Cloneable {
  public int id = 0;
  public String name = "";
  public String logo = "";
  public String type = "";
  /**
   * Int at tag 4, always written.
   */
  public int subscribe = 0;
  /**
   * Null by default, so tag 5 is left out until it is set.
   */
  public GameDownloadBaseInfo gameDownloadBaseInfo = null;
  public String description = "";
  /**
   * Decoded as strings, following the "" template element in defaultImageList.
   */
  public ArrayList imageList = null;
  /**
   * Holds GameBaseInfo structs, unlike the plain string field type.
   */
  public ArrayList typeList = null;
  public String video = "";
  /**
   * Starts as true, so a default instance encodes true at tag 10.
   */
  public boolean subscribed = true;

  @Override
  public void writeTo(JceOutputStream _os) {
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
    if (this.description != null) {
      _os.write(this.description, 6);
    }
    if (this.imageList != null) {
      _os.write(this.imageList, 7);
    }
    if (this.typeList != null) {
      _os.write(this.typeList, 8);
    }
    if (this.video != null) {
      _os.write(this.video, 9);
    }
    // The boolean goes out at tag 10 with no null check, last in tag order.
    _os.write(this.subscribed, 10);
  }

  /**
   * Template for tag 5, separate from GameBaseInfo's own template of the same type.
   */
  static GameDownloadBaseInfo defaultDownloadInfo;
  static ArrayList defaultImageList;
  /**
   * Template whose one element is an empty GameBaseInfo.
   */
  static ArrayList defaultTypeList;

  @Override
  public void readFrom(JceInputStream _is) {
    // Tags 0 to 10 are read in the order writeTo writes them, each as not required.
    this.id = _is.read(this.id, 0, false);
    this.name = _is.readString(1, false);
    this.logo = _is.readString(2, false);
    this.type = _is.readString(3, false);
    this.subscribe = _is.read(this.subscribe, 4, false);
    if(GameDetails.defaultDownloadInfo == null) 
    {
      GameDetails.defaultDownloadInfo = new GameDownloadBaseInfo();
    }
    this.gameDownloadBaseInfo = ( GameDownloadBaseInfo)_is.read(GameDetails.defaultDownloadInfo, 5, false);
    this.description = _is.readString(6, false);
    if(GameDetails.defaultImageList == null) 
    {
      GameDetails.defaultImageList = new ArrayList();
      // sample element tells the decoder the list's element type
      GameDetails.defaultImageList.add("");
    }
    this.imageList = ( ArrayList)_is.read(GameDetails.defaultImageList, 7, false);
    if(GameDetails.defaultTypeList == null) 
    {
      GameDetails.defaultTypeList = new ArrayList();
      // Unlike the string sample in imageList's template, this sample is a struct, so typeList
      // elements come back as GameBaseInfo.
      GameBaseInfo  tmp_defaultTypeList = new GameBaseInfo ();
      GameDetails.defaultTypeList.add(tmp_defaultTypeList);
    }
    this.typeList = ( ArrayList)_is.read(GameDetails.defaultTypeList, 8, false);
    this.video = _is.readString(9, false);
    // The current subscribed value is passed with tag 10 to the boolean read.
    this.subscribed = _is.read(this.subscribed, 10, false);
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
        o = (GameDetails)super.clone();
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

    GameDetails _o = (GameDetails) o;
    // Stops at the first differing field; the boolean is compared through booleansEqual.
    return (
      ByteUtils.intsEqual(this.id, _o.id) && 
      ByteUtils.objectsEqual(this.name, _o.name) && 
      ByteUtils.objectsEqual(this.logo, _o.logo) && 
      ByteUtils.objectsEqual(this.type, _o.type) && 
      ByteUtils.intsEqual(this.subscribe, _o.subscribe) && 
      ByteUtils.objectsEqual(this.gameDownloadBaseInfo, _o.gameDownloadBaseInfo) && 
      ByteUtils.objectsEqual(this.description, _o.description) && 
      ByteUtils.objectsEqual(this.imageList, _o.imageList) && 
      ByteUtils.objectsEqual(this.typeList, _o.typeList) && 
      ByteUtils.objectsEqual(this.video, _o.video) && 
      ByteUtils.booleansEqual(this.subscribed, _o.subscribed)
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
    _ds.display(this.description, "description");
    _ds.display(this.imageList, "imageList");
    _ds.display(this.typeList, "typeList");
    _ds.display(this.video, "video");
    _ds.display(this.subscribed, "subscribed");
  }

  @Override
  public int hashCode() {
    int _result = 0;
    try {
      // Every call prints this trace and returns 0.
      throw new Exception("Need define key first!");
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return _result;
  }
}
