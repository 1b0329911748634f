/*
 * Sends a game id and an int type under tags 0 and 1; the two-argument constructor fills both
 * fields for an outgoing request, and readFrom restores them in the same tag order. Both fields
 * are ints, so writeTo emits both every time, and a default instance encodes as gameId 0 and type
 * 0.
 */
package com.duowan.jce;

import com.duowan.codec.ByteUtils;
import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

public final class SubscribeGameReq extends JceStruct implements Cloneable {

   public int gameId = 0;
   public int type = 0;

   public SubscribeGameReq() {
   }

   public SubscribeGameReq(int gameId, int type) {
      this.gameId = gameId;
      this.type = type;
   }

   @Override
   public void readFrom(JceInputStream input) {
      // Each read passes the field's current value, so a value set by the constructor goes into
      // the call.
      this.gameId = input.read(this.gameId, 0, false);
      this.type = input.read(this.type, 1, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      output.write(this.gameId, 0);
      output.write(this.type, 1);
   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.gameId, "gameId");
      displayer.display(this.type, "type");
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
         SubscribeGameReq that = (SubscribeGameReq)other;
         // Both gameId and type must match for equality.
         if(ByteUtils.intsEqual(this.gameId, that.gameId) && ByteUtils.intsEqual(this.type, that.type)) {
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
