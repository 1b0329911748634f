/*
 * Carries two game lists for an index view, hotList under tag 0 and hotDownload under tag 1. Each
 * list has its own static template, a one-element ArrayList seeded with a blank GameBaseInfo.
 * readFrom builds each template lazily, just before the matching tag is decoded. writeTo skips any
 * list that is null, and equals requires both lists to match.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

import java.util.ArrayList;

public final class SearchIndexRsp extends JceStruct implements Cloneable {

   // Template lists that tell the stream which element type to decode.
   static ArrayList defaultHotList;
   static ArrayList defaultHotDownload;
   public ArrayList hotList = null;
   public ArrayList hotDownload = null;


   @Override
   public void readFrom(JceInputStream input) {
      if(defaultHotList == null) {
         defaultHotList = new ArrayList<>();
         // Seeding the list with one GameBaseInfo gives the stream an element type for decoding
         // each entry.
         GameBaseInfo hotInfo = new GameBaseInfo();
         defaultHotList.add(hotInfo);
      }

      this.hotList = (ArrayList)input.read(defaultHotList, 0, false);
      // hotDownload gets its own template, separate from hotList's, even though both hold the same
      // element type.
      if(defaultHotDownload == null) {
         defaultHotDownload = new ArrayList<>();
         GameBaseInfo downloadInfo = new GameBaseInfo();
         defaultHotDownload.add(downloadInfo);
      }

      this.hotDownload = (ArrayList)input.read(defaultHotDownload, 1, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      // A null list omits its tag, while an empty but non-null list is still written.
      if(this.hotList != null) {
         output.write(this.hotList, 0);
      }

      if(this.hotDownload != null) {
         output.write(this.hotDownload, 1);
      }

   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.hotList, "hotList");
      displayer.display(this.hotDownload, "hotDownload");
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
         SearchIndexRsp that = (SearchIndexRsp)other;
         // Both lists must match for equality, each compared through ByteUtils.objectsEqual.
         if(ByteUtils.objectsEqual(this.hotList, that.hotList) && ByteUtils.objectsEqual(this.hotDownload, that.hotDownload)) {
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
