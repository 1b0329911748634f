/*
 * Defines a fixed set of named status codes as static singletons. The constructor is private and
 * the class final, so these are the only instances. Each constant carries an array slot, an int
 * code returned by getCode, and a name returned by toString. The codes fall into groups: 0 for
 * SUCCESS, -1 to -6, 101 to 108, and 201 to 204.
 */
package com.duowan.jce;

public final class Code {
    private String name = new String();
    private int code;
    /**
     * Must be declared before the constants. Static initializers run in order, so each constructor
     * call finds the array already allocated. Its 19 slots match indexes 0 to 18.
     */
    private static Code[] values = new Code[19];
    public static final Code SUCCESS = new Code(0, 0, "SUCCESS");
    public static final Code SERVER_ERROR = new Code(1, -1, "SERVER_ERROR");
    public static final Code SCORE_ERROR = new Code(2, -2, "SCORE_ERROR");
    public static final Code LOGIN_ERROR = new Code(3, -3, "LOGIN_ERROR");
    public static final Code PARAMS_ERROR = new Code(4, -4, "PARAMS_ERROR");
    public static final Code VERIFY_CODE_FAIL = new Code(5, -5, "VERIFY_CODE_FAIL");
    public static final Code VERIFY_CODE_EXPIRE = new Code(6, -6, "VERIFY_CODE_EXPIRE");
    public static final Code ACTIVATION_CODE = new Code(7, 101, "ACTIVATION_CODE");
    public static final Code ACTIVATED_CODE = new Code(8, 102, "ACTIVATED_CODE");
    public static final Code ACTIVITY_FINISH = new Code(9, 103, "ACTIVITY_FINISH");
    public static final Code TAO_NOT_BEGIN = new Code(10, 104, "TAO_NOT_BEGIN");
    public static final Code TAO_BEGIN = new Code(11, 105, "TAO_BEGIN");
    public static final Code CUR_BATCH_FINISH = new Code(12, 106, "CUR_BATCH_FINISH");
    public static final Code NEED_VERIFY = new Code(13, 107, "NEED_VERIFY");
    public static final Code DUPLICATE_GET = new Code(14, 108, "DUPLICATE_GET");
    public static final Code CODE_INVALID = new Code(15, 201, "CODE_INVALID");
    public static final Code CODE_USED = new Code(16, 202, "CODE_USED");
    public static final Code DONOT_USE = new Code(17, 203, "DONOT_USE");
    public static final Code SAME_USER_ERROR = new Code(18, 204, "SAME_USER_ERROR");

    private Code(int index, int value, String name) {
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
