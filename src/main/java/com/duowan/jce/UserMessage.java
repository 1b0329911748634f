/*
 * Describes one user message with id, title, link, int type and giftId under tags 0 to 4 in field
 * order. writeTo and readFrom mirror each other tag for tag. display uses the field names as
 * labels, and equals requires all five fields to match.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class UserMessage extends JceStruct implements Cloneable {

   public int id = 0;
   public String title = "";
   public String link = "";
   public int type = 0;
   public int giftId = 0;

   public UserMessage() {
   }

   @Override
   public void readFrom(JceInputStream input) {
      // Tags 0, 3 and 4 are ints and tags 1 and 2 are strings; any reordering here must be matched
      // in writeTo.
      this.id = input.read(this.id, 0, false);
      this.title = input.readString(1, false);
      this.link = input.readString(2, false);
      this.type = input.read(this.type, 3, false);
      this.giftId = input.read(this.giftId, 4, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      output.write(this.id, 0);
      // Only the two strings can be null and dropped; the three ints are always written.
      if(this.title != null) {
         output.write(this.title, 1);
      }

      if(this.link != null) {
         output.write(this.link, 2);
      }

      output.write(this.type, 3);
      output.write(this.giftId, 4);
   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.id, "id");
      displayer.display(this.title, "title");
      displayer.display(this.link, "link");
      displayer.display(this.type, "type");
      displayer.display(this.giftId, "giftId");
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
      // The instanceof test returns false for null and for any object that is not a UserMessage
      // before the cast runs.
      if(other instanceof UserMessage) {
         UserMessage that = (UserMessage)other;
         if(ByteUtils.intsEqual(this.id, that.id) && ByteUtils.objectsEqual(this.title, that.title) && ByteUtils.objectsEqual(this.link, that.link) && ByteUtils.intsEqual(this.type, that.type) && ByteUtils.intsEqual(this.giftId, that.giftId)) {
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
