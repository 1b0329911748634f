/*
 * Maps the SDK's negative error codes to text and always prefixes the code, so even an unknown
 * code yields a message.
 */
package com.yy.android.error;

import android.util.SparseArray;

/**
 * The sign-in SDK's failure texts for its own error codes, in the form "code##text" (the form
 * SocketThread also builds for -131).
 */
public class ErrorMessages {
    private static final SparseArray<String> MESSAGES = new SparseArray<String>();

    static {
        MESSAGES.put(-123, "解析返回包失败");
        MESSAGES.put(-124, "解析返回数据失败");
        MESSAGES.put(-125, "转换返回结果失败");
        MESSAGES.put(-126, "网络超时");
        MESSAGES.put(-127, "连接超时");
        MESSAGES.put(-128, "网络异常");
        MESSAGES.put(-129, "未知错误");
        MESSAGES.put(-132, "请求参数错误");
        MESSAGES.put(-133, "服务器处理超时");
        MESSAGES.put(-134, "服务器处理失败");
    }

    public static String getMessage(int code) {
        // Unlisted codes fall back to 未知错误: getMessage(-130) returns "-130##未知错误".
        return code + "##" + MESSAGES.get(code, "未知错误");
    }
}
