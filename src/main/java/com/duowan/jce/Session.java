/*
 * Carries three session strings, sessionId, deviceId and userAgent, under tags 0, 1 and 2 for the
 * Jce codec. Every field is a string, so each is optional on the wire: writeTo skips nulls, and
 * readFrom reads each tag with false as the third argument. display prints them under their field
 * names, and equals requires all three to match.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class Session extends JceStruct implements Cloneable {

   /**
    * The fields start as empty, non-null strings, so writeTo writes them; only an explicit null
    * drops a tag.
    */
   public String sessionId = "";
   public String deviceId = "";
   public String userAgent = "";

   public Session() {
   }

   @Override
   public void readFrom(JceInputStream input) {
      // Strings are read by tag alone, with no current value passed, unlike the int reads in the
      // other structs.
      this.sessionId = input.readString(0, false);
      this.deviceId = input.readString(1, false);
      this.userAgent = input.readString(2, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      if(this.sessionId != null) {
         output.write(this.sessionId, 0);
      }

      if(this.deviceId != null) {
         output.write(this.deviceId, 1);
      }

      if(this.userAgent != null) {
         output.write(this.userAgent, 2);
      }

   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.sessionId, "sessionId");
      displayer.display(this.deviceId, "deviceId");
      displayer.display(this.userAgent, "userAgent");
   }

   @Override
   public Object clone() {
      Object copy = null;

      try {
         // Cloneable is implemented, so the catch is not expected to run; if it did, copy would
         // stay null.
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         assert false;
      }

      return copy;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = false;
      if(other != null) {
         Session that = (Session)other;
         // All three strings must match, each compared through ByteUtils.objectsEqual.
         if(ByteUtils.objectsEqual(this.sessionId, that.sessionId) && ByteUtils.objectsEqual(this.deviceId, that.deviceId) && ByteUtils.objectsEqual(this.userAgent, that.userAgent)) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      int hashCode = 0;
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return hashCode;
      }
   }
}
