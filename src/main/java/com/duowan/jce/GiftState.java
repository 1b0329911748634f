/*
 * Defines six named gift states as constants, each with an int value from 0 to 5 and a label that
 * toString returns. The constructor is private, so these are the only instances.
 */
package com.duowan.jce;

public final class GiftState {

   private String label = new String();
   private int value;
   /**
    * Declared above the constants so the array already exists when each constructor stores itself
    * at VALUES[index]; placed below them, those stores would hit a null array.
    */
   private static GiftState[] VALUES = new GiftState[6];
   public static final GiftState UN_PUBLISH = new GiftState(0, 0, "UN_PUBLISH");
   public static final GiftState INIT = new GiftState(1, 1, "INIT");
   public static final GiftState WAITING_TAO = new GiftState(2, 2, "WAITING_TAO");
   public static final GiftState TAO_ING = new GiftState(3, 3, "TAO_ING");
   public static final GiftState FINISHED = new GiftState(4, 4, "FINISHED");
   public static final GiftState EXPIRED = new GiftState(5, 5, "EXPIRED");


   private GiftState(int index, int value, String label) {
      this.label = label;
      this.value = value;
      VALUES[index] = this;
   }

   public int getValue() {
      return this.value;
   }

   @Override
   public String toString() {
      return this.label;
   }
}
