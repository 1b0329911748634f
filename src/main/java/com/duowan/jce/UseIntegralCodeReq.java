/*
 * Sends one code string under tag 0 for the Jce codec. writeTo skips the string when it is null,
 * readFrom reads it back with readString, and equals compares only that string. It matches the
 * tag-0 field of IntegralCode without the state.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class UseIntegralCodeReq extends JceStruct implements Cloneable {

   public String code = "";

   public UseIntegralCodeReq() {
   }

   @Override
   public void readFrom(JceInputStream input) {
      this.code = input.readString(0, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      // A null code leaves the message with no tag 0.
      if(this.code != null) {
         output.write(this.code, 0);
      }

   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.code, "code");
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
         UseIntegralCodeReq that = (UseIntegralCodeReq)other;
         // Equality is decided by the code string alone.
         result = ByteUtils.objectsEqual(this.code, that.code);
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
