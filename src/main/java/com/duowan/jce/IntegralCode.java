/*
 * Pairs a code string under tag 0 with an int state under tag 1 for the Jce codec. writeTo and
 * readFrom walk the tags in the same order, display labels both fields, and equals requires both
 * to match. Here the string comes first, so the int sits at tag 1.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class IntegralCode extends JceStruct implements Cloneable {

   public String code = "";
   public int state = 0;

   public IntegralCode() {
   }

   @Override
   public void readFrom(JceInputStream input) {
      this.code = input.readString(0, false);
      this.state = input.read(this.state, 1, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      // A null code is skipped, leaving tag 0 absent; state is always written, so 0 still goes
      // out.
      if(this.code != null) {
         output.write(this.code, 0);
      }

      output.write(this.state, 1);
   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.code, "code");
      displayer.display(this.state, "state");
   }

   @Override
   public Object clone() {
      Object copy = null;

      try {
         // Cloneable is implemented, so the catch should not run; if it did, null would be
         // returned.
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
         IntegralCode that = (IntegralCode)other;
         // Code and state must both match for equality.
         if(ByteUtils.objectsEqual(this.code, that.code) && ByteUtils.intsEqual(this.state, that.state)) {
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
