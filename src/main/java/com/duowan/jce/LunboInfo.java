/*
 * Describes one entry with id, image URL, link, int type and title, and serialises them under tags
 * 0 to 4 in field order. writeTo and readFrom mirror each other tag for tag. display prints each
 * field under its own name, and equals requires all five to match.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class LunboInfo extends JceStruct implements Cloneable {

   public int id = 0;
   public String imgUrl = "";
   public String link = "";
   public int type = 0;
   public String title = "";

   public LunboInfo() {
   }

   @Override
   public void readFrom(JceInputStream input) {
      // Ints and strings alternate on the wire: tags 0 and 3 are ints read with the current value
      // passed in, while tags 1, 2 and 4 are strings.
      this.id = input.read(this.id, 0, false);
      this.imgUrl = input.readString(1, false);
      this.link = input.readString(2, false);
      this.type = input.read(this.type, 3, false);
      this.title = input.readString(4, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      output.write(this.id, 0);
      // Each of the three strings is written only when non-null; the ints at tags 0 and 3 are
      // always written, so even a default instance carries both.
      if(this.imgUrl != null) {
         output.write(this.imgUrl, 1);
      }

      if(this.link != null) {
         output.write(this.link, 2);
      }

      output.write(this.type, 3);
      if(this.title != null) {
         output.write(this.title, 4);
      }

   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.id, "id");
      displayer.display(this.imgUrl, "imgUrl");
      displayer.display(this.link, "link");
      displayer.display(this.type, "type");
      displayer.display(this.title, "title");
   }

   @Override
   public Object clone() {
      Object copy = null;

      try {
         // Cloneable is implemented, so the catch is not expected to run; should it run, copy
         // stays null and is returned.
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
         LunboInfo that = (LunboInfo)other;
         // All five fields must match: ints through intsEqual and strings through objectsEqual.
         if(ByteUtils.intsEqual(this.id, that.id) && ByteUtils.objectsEqual(this.imgUrl, that.imgUrl) && ByteUtils.objectsEqual(this.link, that.link) && ByteUtils.intsEqual(this.type, that.type) && ByteUtils.objectsEqual(this.title, that.title)) {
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
