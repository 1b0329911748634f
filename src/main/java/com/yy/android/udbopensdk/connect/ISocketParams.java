/*
 * Each step feeds the next: reply bytes give the envelope, the envelope gives the protocol body,
 * the body gives the result, and the result gives the account data.
 */
package com.yy.android.udbopensdk.connect;

import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.parser.UdbProtoParser;

/**
 * One request to the sign-in server: its bytes, and how its reply is read (envelope, protocol
 * body, result, and the account data the callback gets with it).
 */
public interface ISocketParams {
    byte[] getReqByteData();

    UdbProtoParser.TransMsgAck parseResultAck(byte[] data);

    UdbProtoParser.UdbProto parseResultData(UdbProtoParser.TransMsgAck ack);

    IUdbResult transResultData(UdbProtoParser.UdbProto proto);

    Object getAccountData(IUdbResult result);
}
