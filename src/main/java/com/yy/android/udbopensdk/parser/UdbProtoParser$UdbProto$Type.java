package com.yy.android.udbopensdk.parser;

/**
 * The message type of a protocol body.
 */
public enum UdbProtoParser$UdbProto$Type {
    INVALID_PROTOCOL_VALUE
}
