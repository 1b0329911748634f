/*
 * Fixed set of app ranking kinds, each pairing an integer code with a text label, and created only
 * through the private constructor as the three constants below.
 */
package com.duowan.article;

public final class AppRankType
{
    /**
     * Must stay declared above the constants, because static initializers run top to bottom and
     * each constructor writes into this array.
     */
    private static AppRankType[] instances = new AppRankType[3];
    public static final AppRankType DAILY = new AppRankType(0, 0, "APP_DAILAY");
    public static final AppRankType WEEKLY = new AppRankType(1, 1, "APP_WEEKLY");
    public static final AppRankType MORE_VIDEO = new AppRankType(2, 2, "APP_MOREVIDEO");

    private String label = new String();
    private int code;

    private AppRankType(int index, int value, String value_label) {
        label = value_label;
        code = value;
        instances[index] = this;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return label;
    }
}
