/*
 * Defines four event kinds as static singletons, with codes 1 to 4 at array slots 0 to 3. getCode
 * returns the number and toString returns the name.
 */
package com.duowan.jce;

public final class EventType {
    private String name = new String();
    private int code;
    /**
     * Declared ahead of the constants so the array exists when their constructors fill it.
     */
    private static EventType[] values = new EventType[4];
    public static final EventType SHARE_ARTICLE = new EventType(0, 1, "SHARE_ARTICLE");
    public static final EventType SHARE_GAME = new EventType(1, 2, "SHARE_GAME");
    public static final EventType SHARE_GIFT = new EventType(2, 3, "SHARE_GIFT");
    public static final EventType DOWNLOAD_GAME = new EventType(3, 4, "DOWNLOAD_GAME");

    private EventType(int index, int value, String name) {
        this.name = name;
        this.code = value;
        values[index] = this;
    }

    public int getCode() {
        return this.code;
    }

    public String toString() {
        return this.name;
    }
}
