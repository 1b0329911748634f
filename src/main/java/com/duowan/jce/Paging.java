/*
 * Carries a single page index as the int at tag 0, set either by the one-argument constructor or
 * by readFrom. SearchGameReq and SearchGameRsp embed it as their tag-1 field and decode it against
 * a default Paging template.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class Paging extends JceStruct implements Cloneable {

   public int pageIndex = 0;

   public Paging() {
   }

   public Paging(int pageIndex) {
      this.pageIndex = pageIndex;
   }

   @Override
   public void readFrom(JceInputStream input) {
      // The current pageIndex is passed to the read together with tag 0 and false.
      this.pageIndex = input.read(this.pageIndex, 0, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      // An int has no null case, so this is always written; a page index of 0 still goes out under
      // tag 0.
      output.write(this.pageIndex, 0);
   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.pageIndex, "pageIndex");
   }

   @Override
   public Object clone() {
      Object copy = null;

      try {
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
         Paging that = (Paging)other;
         // Two pages are equal when their indexes match.
         result = ByteUtils.intsEqual(this.pageIndex, that.pageIndex);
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
