package com.yy.android.udbopensdk.parser;

/**
 * The envelope of a reply from the sign-in server. Its protocol bodies are the top-level
 * UdbProtoParser$UdbProto classes beside it.
 */
public class UdbProtoParser {
    /**
     * The envelope: whether the server handled the request. Only on SUCCESS does it carry a body.
     */
    public static class TransMsgAck {
        public enum Result {
            SUCCESS, INVALID_PARAM, TIMEOUT
        }

        public Result result;
    }
}
