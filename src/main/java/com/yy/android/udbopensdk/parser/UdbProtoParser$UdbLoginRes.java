package com.yy.android.udbopensdk.parser;

import java.util.List;

/**
 * 统一登录返回结果协议
 *
 */
public class UdbProtoParser$UdbLoginRes extends UdbProtoParser$UdbProto {

    /**
     * 结果码（0：表示成功，
     * 101表示系统錯誤需重試，
     * B0：表国际地区导致用户名㊣密碼錯誤需要輸入圖形碼，
     * B1：表示用户国际地区無密碼，无法登录。
     * 	   72 表示國家碼和賬號不匹配
     * 	   73 表示國家碼和密碼不匹配
     * 	   74 表示圖形碼錯誤
     * 10：表示用户名錯誤，A6：该用户类型不支持YY登录，需跳右键扣TOP重新登录
     * 4：A7：密碼錯誤，AB：前三次登錄錯誤，需输入圖形碼
     * A9: 普通图片验证码失败
     *）
     */
    public Integer resCode;

    /**
     * 控制位，标志哪些模块需要登录
     */
    public Integer dynamicStra;

    /**
     * 以下为可选包?? 依据dynamicStra 是否为空解析?? 若dynamicStra &&0x01则该包有效，解析_login_data
     * 的内容；若dynamicStra &&0x02 则该包有效，解析_jump_tokens 的内容；
     * 若dynamicStra &&0x04 则该包有效，解析_cookie 和_need 的内容；
     */
    public UdbProtoParser$LoginData _login_data;

    public List _jump_tokens;

    public byte[] nextNeed;

    public byte[] context;

    public byte[] extension;

    /**
     * 扩展数据，如果resCode是0xA6可以考虑支持TOP登录，此时可使用此参数通知业务（json格式）
     */
    public byte[] reason;

    /**
     * This result class returns INVALID_PROTOCOL_VALUE and not a specific message type. Code that
     * dispatches on getUri cannot tell it apart by this value.
     */
    @Override
    public UdbProtoParser$UdbProto$Type getUri() {
        return UdbProtoParser$UdbProto$Type.INVALID_PROTOCOL_VALUE;
    }

    /**
     * resCode is a boxed Integer, so calling this before it is set throws NullPointerException
     * when it is unboxed.
     */
    @Override
    public int getResCode() {
        return resCode;
    }
}
