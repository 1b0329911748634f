/*
 * Carries an int integral under tag 0 and a message string under tag 1 through the Jce codec;
 * writeTo and readFrom use the same tags in the same order, and display prints both. SignRsp
 * decodes one of these as its nested tag-0 field.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class Integral extends JceStruct implements Cloneable {

   public int integral = 0;
   public String message = "";

   public Integral() {
   }

   @Override
   public void readFrom(JceInputStream input) {
      this.integral = input.read(this.integral, 0, false);
      this.message = input.readString(1, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      output.write(this.integral, 0);
      // A null message writes nothing under tag 1; integral is written unconditionally.
      if(this.message != null) {
         output.write(this.message, 1);
      }

   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.integral, "integral");
      displayer.display(this.message, "message");
   }

   @Override
   public Object clone() {
      Object copy = null;

      try {
         // The class implements Cloneable, so the catch is not expected to run; if it did, copy
         // would stay null and be returned.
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
         Integral that = (Integral)other;
         // Two instances are equal only when both the number and the message match, each compared
         // through a ByteUtils helper.
         if(ByteUtils.intsEqual(this.integral, that.integral) && ByteUtils.objectsEqual(this.message, that.message)) {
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
