/*
 * Builds a game search request from a keyword string under tag 0 and a nested Paging under tag 1.
 * The two-argument constructor fills both fields for sending. readFrom rebuilds them from the
 * stream, creating a shared static Paging template on first use so that the stream knows what type
 * tag 1 holds. writeTo omits any field that is null.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class SearchGameReq extends JceStruct implements Cloneable {

   // Template instance that tells the stream which type to decode.
   static Paging defaultPaging;
   public String keyword = "";
   public Paging paging = null;


   public SearchGameReq() {
   }

   /**
    * Both arguments are stored as given; a null for either one is kept and makes writeTo omit that
    * tag.
    */
   public SearchGameReq(String keyword, Paging paging) {
      this.keyword = keyword;
      this.paging = paging;
   }

   @Override
   public void readFrom(JceInputStream input) {
      this.keyword = input.readString(0, false);
      // Created once and shared by every SearchGameReq; it is separate from the Paging template in
      // SearchGameRsp.
      if(defaultPaging == null) {
         defaultPaging = new Paging();
      }

      // The cast to Paging relies on the stream returning the template's type.
      this.paging = (Paging)input.read(defaultPaging, 1, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      if(this.keyword != null) {
         output.write(this.keyword, 0);
      }

      if(this.paging != null) {
         output.write(this.paging, 1);
      }

   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.keyword, "keyword");
      displayer.display(this.paging, "paging");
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
      boolean result = false;
      if(other != null) {
         SearchGameReq that = (SearchGameReq)other;
         // Keyword and paging must both match, with paging compared as a whole nested struct.
         if(ByteUtils.objectsEqual(this.keyword, that.keyword) && ByteUtils.objectsEqual(this.paging, that.paging)) {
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
