/*
 * Holds one gift log entry, an int logId plus three strings, and moves it through the Jce codec.
 * writeTo emits each field under a fixed numeric tag, and readFrom pulls the same tags back in the
 * same order. Tags 0 to 3 are the wire contract for both directions, so renumbering one side alone
 * changes what a peer decodes. display prints the fields as labelled text, and equals requires all
 * four to match.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class GiftLogBaseInfo extends JceStruct implements Cloneable {

   public int logId = 0;
   public String name = "";
   public String logoUrl = "";
   public String snData = "";

   public GiftLogBaseInfo() {
   }

   @Override
   public void readFrom(JceInputStream input) {
      // Each read passes false as the third argument; the int read also passes the field's current
      // value, which is 0 on a fresh instance.
      this.logId = input.read(this.logId, 0, false);
      this.name = input.readString(1, false);
      this.logoUrl = input.readString(2, false);
      this.snData = input.readString(3, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      output.write(this.logId, 0);
      // A null string is left out of the output, so its tag is absent; logId is an int and is
      // always written.
      if(this.name != null) {
         output.write(this.name, 1);
      }

      if(this.logoUrl != null) {
         output.write(this.logoUrl, 2);
      }

      if(this.snData != null) {
         output.write(this.snData, 3);
      }

   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      // The label printed here is "id", not the field name logId.
      displayer.display(this.logId, "id");
      displayer.display(this.name, "name");
      displayer.display(this.logoUrl, "logoUrl");
      displayer.display(this.snData, "snData");
   }

   @Override
   public Object clone() {
      Object copy = null;

      try {
         // The class implements Cloneable, so the catch is not expected to run; if it did, copy
         // would stay null and null would be returned.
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
         GiftLogBaseInfo that = (GiftLogBaseInfo)other;
         if(ByteUtils.intsEqual(this.logId, that.logId) && ByteUtils.objectsEqual(this.name, that.name) && ByteUtils.objectsEqual(this.logoUrl, that.logoUrl) && ByteUtils.objectsEqual(this.snData, that.snData)) {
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
