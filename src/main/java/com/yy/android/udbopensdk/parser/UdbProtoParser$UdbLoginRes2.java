package com.yy.android.udbopensdk.parser;

import java.util.List;

/**
 * 新UDB登录返回数据包
 *
 */
public class UdbProtoParser$UdbLoginRes2 extends UdbProtoParser$UdbProto {
    /**
     * 返回码
     */
    public int resCode;

    /**
     * 錯誤原因描述
     */
    public byte[] reason;

    /**
     * 錯誤相關描述
     */
    public byte[] description;

    /**
     * 验证码cookie信息
     */
    public byte[] callbackData;

    /**
     * 透传数据
     */
    public byte[] context;

    /**
     * 結果扩展信息
     */
    public byte[] extension;

    /**
     * 信息記憶全内容
     */
    public UdbProtoParser$LoginData2 loginData;

    /**
     * 需要完成的二次验证信息
     */
    public List dynamicTokenReqs;

    public byte[] picData;

    public byte[] picId;

    public long yyuid;

    /**
     * Same as UdbLoginRes: this returns INVALID_PROTOCOL_VALUE, not a message type.
     */
    @Override
    public UdbProtoParser$UdbProto$Type getUri() {
        return UdbProtoParser$UdbProto$Type.INVALID_PROTOCOL_VALUE;
    }

    /**
     * resCode is a primitive int here, so this never throws and returns 0 if the field was never
     * set.
     */
    @Override
    public int getResCode() {
        return resCode;
    }

}
