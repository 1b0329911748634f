/*
 * Fixed pair of game ranking kinds, each holding an integer code and a text label, and created
 * only through the private constructor.
 */
package com.duowan.article;

public final class GameRankType
{
    /**
     * Declared above the constants so it exists when their constructors store themselves at their
     * index.
     */
    private static GameRankType[] instances = new GameRankType[2];
    public static final GameRankType HOT_RANK = new GameRankType(0, 0, "GAME_HOT_RANK");
    public static final GameRankType NEW_RANK = new GameRankType(1, 1, "GAME_NEW_RANK");

    private String label = new String();
    private int code;

    private GameRankType(int index, int value, String value_label) {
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
