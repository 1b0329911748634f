/*
 * Wraps a single nested GameBaseInfo under tag 0 for the Jce codec. Decoding goes through a static
 * template that is built lazily and shared by all instances. readFrom hands that template to the
 * stream and casts the result back to GameBaseInfo. writeTo emits the nested struct only when it
 * is set.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class MySubscribe extends JceStruct implements Cloneable {

   // Template instance that tells the stream which type to decode.
   static GameBaseInfo defaultGameInfo;
   /**
    * Stays null until readFrom runs or a caller assigns it; while null, writeTo emits nothing.
    */
   public GameBaseInfo gameInfo = null;


   @Override
   public void readFrom(JceInputStream input) {
      // The template is built on the first decode and reused by every later readFrom.
      if(defaultGameInfo == null) {
         defaultGameInfo = new GameBaseInfo();
      }

      this.gameInfo = (GameBaseInfo)input.read(defaultGameInfo, 0, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      if(this.gameInfo != null) {
         output.write(this.gameInfo, 0);
      }

   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.gameInfo, "gameInfo");
   }

   @Override
   public Object clone() {
      Object copy = null;

      try {
         // Cloneable is implemented, so the catch is not expected to run; if it did, null would be
         // returned.
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         assert false;
      }

      return copy;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(other == null) {
         result = false;
      } else {
         MySubscribe that = (MySubscribe)other;
         // Equality rests only on gameInfo, compared as a whole object through
         // ByteUtils.objectsEqual.
         result = ByteUtils.objectsEqual(this.gameInfo, that.gameInfo);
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
