/*
 * Holds the download details of one game in seven tagged fields. A game id and a platform type are
 * ints at tags 0 and 1, and five strings at tags 2 to 6 hold the version, inner version, unique
 * id, download URL and logo. No other struct is nested, so readFrom needs no static templates:
 * ints are read with their current value and strings through readString. writeTo always emits the
 * two ints and each string only when non-null. equals and display cover all seven fields in tag
 * order, hashCode returns 0, and GameBaseInfo and GameDetails embed this struct at their tag 5.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class GameDownloadBaseInfo extends JceStruct implements Cloneable {
  /**
   * Written unconditionally at tag 0.
   */
  public int gameId = 0;
  public int platformType = 0;
  /**
   * Strings default to "", so all five string tags appear in a default instance's encoding.
   */
  public String version = "";
  public String innerVersion = "";
  public String uniqueId = "";
  public String downloadUrl = "";
  public String logo = "";

  @Override
  public void writeTo(JceOutputStream _os) {
    _os.write(this.gameId, 0);
    // Both int tags come before any string tag, matching readFrom.
    _os.write(this.platformType, 1);
    if (this.version != null) {
      _os.write(this.version, 2);
    }
    if (this.innerVersion != null) {
      _os.write(this.innerVersion, 3);
    }
    if (this.uniqueId != null) {
      _os.write(this.uniqueId, 4);
    }
    if (this.downloadUrl != null) {
      _os.write(this.downloadUrl, 5);
    }
    if (this.logo != null) {
      _os.write(this.logo, 6);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // Each tag is not required and is read in ascending order, mirroring writeTo.
    this.gameId = _is.read(this.gameId, 0, false);
    this.platformType = _is.read(this.platformType, 1, false);
    // readString gets only the tag and the flag, with no fallback argument.
    this.version = _is.readString(2, false);
    this.innerVersion = _is.readString(3, false);
    this.uniqueId = _is.readString(4, false);
    this.downloadUrl = _is.readString(5, false);
    this.logo = _is.readString(6, false);
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
        o = (GameDownloadBaseInfo)super.clone();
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

    GameDownloadBaseInfo _o = (GameDownloadBaseInfo) o;
    // Fields compare in tag order, and the check ends at the first mismatch.
    return (
      ByteUtils.intsEqual(this.gameId, _o.gameId) && 
      ByteUtils.intsEqual(this.platformType, _o.platformType) && 
      ByteUtils.objectsEqual(this.version, _o.version) && 
      ByteUtils.objectsEqual(this.innerVersion, _o.innerVersion) && 
      ByteUtils.objectsEqual(this.uniqueId, _o.uniqueId) && 
      ByteUtils.objectsEqual(this.downloadUrl, _o.downloadUrl) && 
      ByteUtils.objectsEqual(this.logo, _o.logo)
    );
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.gameId, "gameId");
    _ds.display(this.platformType, "platformType");
    _ds.display(this.version, "version");
    _ds.display(this.innerVersion, "innerVersion");
    _ds.display(this.uniqueId, "uniqueId");
    _ds.display(this.downloadUrl, "downloadUrl");
    _ds.display(this.logo, "logo");
  }

  @Override
  public int hashCode() {
    int _result = 0;
    try {
      // Printed and caught at once, so the method returns 0 every time.
      throw new Exception("Need define key first!");
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return _result;
  }
}
