/*
 * Request carrying one int id at tag 0, written on every writeTo and read back as not required by
 * readFrom. With no object fields it needs no static template, and equals, display and clone all
 * concern that one id; hashCode returns 0.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class GetGameDetailsByIdReq extends JceStruct implements Cloneable {
  /**
   * Defaults to 0, which is still written since ints get no null check.
   */
  public int id = 0;

  public GetGameDetailsByIdReq() {
  }

  public GetGameDetailsByIdReq(int id) {
    this.id = id;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    _os.write(this.id, 0);
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // Tag 0 here must stay equal to the tag in writeTo.
    this.id = _is.read(this.id, 0, false);
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
        o = (GetGameDetailsByIdReq)super.clone();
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

    // Equality rests on id alone.
    GetGameDetailsByIdReq _o = (GetGameDetailsByIdReq) o;
    return (
      ByteUtils.intsEqual(this.id, _o.id)
    );
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.id, "id");
  }

  @Override
  public int hashCode() {
    int _result = 0;
    try {
      // Only a printed trace results; 0 is always returned.
      throw new Exception("Need define key first!");
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return _result;
  }
}
