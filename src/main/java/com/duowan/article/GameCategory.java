/*
 * Fixed set of game categories, each pairing an integer code with a text label, and created only
 * through the private constructor as the three constants below.
 */
package com.duowan.article;

public final class GameCategory
{
    /**
     * Must stay declared above the constants, because static initializers run top to bottom and
     * each constructor writes into this array.
     */
    private static GameCategory[] instances = new GameCategory[3];
    public static final GameCategory RANK = new GameCategory(0, 0, "GAME_RANK");
    public static final GameCategory ALL = new GameCategory(1, 1, "GAME_ALL");
    public static final GameCategory CHINESE_SIZE = new GameCategory(2, 2, "GAME_CHINESIZE");

    private String label = new String();
    private int code;

    private GameCategory(int index, int value, String value_label) {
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
