/*
 * Holds a search result: a raw list of games under tag 0 and a Paging under tag 1. readFrom first
 * builds two static templates, a one-element list holding a blank GameBaseInfo and a Paging. It
 * then asks the stream to decode each tag against its template and casts the results back. writeTo
 * emits whichever fields are non-null, and equals compares both.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

import java.util.ArrayList;

public final class SearchGameRsp extends JceStruct implements Cloneable {

   // Template instances that tell the stream which types to decode.
   static ArrayList defaultGameList;
   static Paging defaultPaging;
   /**
    * A raw ArrayList: decoding uses a template whose element is a GameBaseInfo, but values
    * assigned directly are not type-checked.
    */
   public ArrayList gameList = null;
   public Paging paging = null;


   @Override
   public void readFrom(JceInputStream input) {
      if(defaultGameList == null) {
         defaultGameList = new ArrayList<>();
         // The single blank element tells the stream what element type to decode the list's
         // entries as.
         GameBaseInfo info = new GameBaseInfo();
         defaultGameList.add(info);
      }

      this.gameList = (ArrayList)input.read(defaultGameList, 0, false);
      if(defaultPaging == null) {
         defaultPaging = new Paging();
      }

      // Tag 1 is decoded only after the list, keeping the same tag order that writeTo uses.
      this.paging = (Paging)input.read(defaultPaging, 1, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      if(this.gameList != null) {
         output.write(this.gameList, 0);
      }

      if(this.paging != null) {
         output.write(this.paging, 1);
      }

   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.gameList, "gameList");
      displayer.display(this.paging, "paging");
   }

   @Override
   public Object clone() {
      Object copy = null;

      try {
         // Cloneable is implemented, so the catch is not expected to run; in that case copy would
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
      if(other != null) {
         SearchGameRsp that = (SearchGameRsp)other;
         // Both the list and the paging are compared as whole objects through
         // ByteUtils.objectsEqual.
         if(ByteUtils.objectsEqual(this.gameList, that.gameList) && ByteUtils.objectsEqual(this.paging, that.paging)) {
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
