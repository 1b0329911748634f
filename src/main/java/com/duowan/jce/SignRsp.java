/*
 * Wraps one Integral under tag 0 as the response body. readFrom lazily creates a static Integral
 * template that all instances share and decodes tag 0 against it. writeTo emits the nested struct
 * only when it is non-null, and equals compares just that field.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class SignRsp extends JceStruct implements Cloneable {

   // Template instance that tells the stream which type to decode.
   static Integral defaultIntegral;
   /**
    * Null on a fresh instance, so writing a new SignRsp produces no tag 0.
    */
   public Integral integral = null;


   @Override
   public void readFrom(JceInputStream input) {
      if(defaultIntegral == null) {
         defaultIntegral = new Integral();
      }

      // The cast to Integral relies on the stream returning the template's type.
      this.integral = (Integral)input.read(defaultIntegral, 0, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      if(this.integral != null) {
         output.write(this.integral, 0);
      }

   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.integral, "integral");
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
         SignRsp that = (SignRsp)other;
         // Equality depends only on the nested Integral, whose own equals compares integral and
         // message.
         result = ByteUtils.objectsEqual(this.integral, that.integral);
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
