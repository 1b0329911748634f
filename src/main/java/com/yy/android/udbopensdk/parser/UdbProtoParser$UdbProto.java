package com.yy.android.udbopensdk.parser;

/**
 * A protocol body of a reply: its message type and result code. A body that does not tell its
 * type answers INVALID_PROTOCOL_VALUE and code 0.
 */
public class UdbProtoParser$UdbProto {
    public UdbProtoParser$UdbProto$Type getUri() {
        return UdbProtoParser$UdbProto$Type.INVALID_PROTOCOL_VALUE;
    }

    public int getResCode() {
        return 0;
    }
}
