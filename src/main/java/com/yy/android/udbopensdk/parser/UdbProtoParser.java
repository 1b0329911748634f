/*
 * Holds the reply types. TransMsgAck is the outer envelope with a result enum, and UdbProto
 * subclasses are protocol bodies that expose getUri and getResCode. Every getUri here returns
 * INVALID_PROTOCOL_VALUE, the enum's only value, so readers tell bodies apart by concrete class.
 * Fields are public and keep Java defaults until assigned.
 */
package com.yy.android.udbopensdk.parser;

import java.util.List;

/**
 * The envelope of a reply from the sign-in server and the protocol bodies it carries.
 */
public class UdbProtoParser {
    /**
     * The envelope: whether the server handled the request. Only on SUCCESS does it carry a body.
     */
    public static class TransMsgAck {
        public enum Result {
            SUCCESS, INVALID_PARAM, TIMEOUT
        }

        /**
         * Null until assigned, so a comparison with SUCCESS is false for an unset envelope.
         */
        public Result result;
    }

    /**
     * A protocol body of a reply: its message type and result code. A body that does not tell its
     * type answers INVALID_PROTOCOL_VALUE and code 0.
     */
    public static class UdbProto {
        /**
         * The message type of a protocol body.
         */
        public enum Type {
            INVALID_PROTOCOL_VALUE
        }

        public Type getUri() {
            // Base answer, which NewLoginData and ExchangeOtpcodeRes inherit unchanged.
            return Type.INVALID_PROTOCOL_VALUE;
        }

        public int getResCode() {
            // NewLoginAck and NewSendSmsCodeAck both read 0 as 成功, and every subclass without an
            // override reports it.
            return 0;
        }
    }

    /**
     * The login data of the old login reply (UdbLoginRes._login_data); no present code reads its
     * fields.
     */
    public static class LoginData {
    }

    /**
     * 统一登录返回结果协议
     *
     */
    public static class UdbLoginRes extends UdbProto {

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
        public LoginData _login_data;

        /**
         * Under the dynamicStra rule above, 0x05 sets only bits 0x01 and 0x04, so _login_data and
         * the cookie part apply and this list does not.
         */
        public List _jump_tokens;

        public byte[] nextNeed;

        /**
         * context and extension are raw bytes here, while NewLoginAck holds both as text.
         */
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
        public Type getUri() {
            return Type.INVALID_PROTOCOL_VALUE;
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

    /**
     * 新UDB登录返回数据包
     *
     */
    public static class NewUdbLoginRes extends UdbProto {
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
        public NewLoginData loginData;

        /**
         * 需要完成的二次验证信息
         */
        public List dynamicTokenReqs;

        /**
         * picData and picId are both bytes here; NewLoginAck keeps picId as a String and picData
         * as bytes.
         */
        public byte[] picData;

        public byte[] picId;

        /**
         * Primitive, so it is 0 until set, like resCode.
         */
        public long yyuid;

        /**
         * Same as UdbLoginRes: this returns INVALID_PROTOCOL_VALUE, not a message type.
         */
        @Override
        public Type getUri() {
            return Type.INVALID_PROTOCOL_VALUE;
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

    /**
     * 新UDB登录返回数据包
     */
    public static class NewLoginData extends UdbProto {
        /**
         * YY号
         */
        public long yyid;

        /**
         * UDB UID
         */
        public long udbuid;

        /**
         * 輸入帳號
         */
        public byte[] passport;

        /**
         * IDP票據
         */
        public byte[] ticket;

        /**
         * 收藏夹cookie
         */
        public byte[] yyCookie;

        /**
         * 第三方ticket
         */
        public byte[] accountInfo;

        /**
         * Raw bytes. NewLoginData overrides neither getUri nor getResCode, so it answers
         * INVALID_PROTOCOL_VALUE and 0.
         */
        public byte[] cookie;

        /**
         * 第三方登录accesstoken
         */
        public byte[] accessToken;

        /**
         * 要跳转的目标地址
         */
        public List jumpTokens;

        /**
         * passport, accessToken, accountInfo and cookie are decoded with the platform default charset.
         * ticket and yyCookie are shown only by their length. A null array prints as "null" or as
         * length 0.
         */
        @Override
        public String toString(){
            // %d takes the long ids directly. A 16-byte ticket prints ticket.length = 16, and a
            // null one prints 0.
            return String.format(
                    " yyid = %d, udbuid = %d, passport = %s, accessToken = %s, accountInfo = %s, ticket.length = %d, yyCookie.length = %d, cookie = %s",
                    yyid, udbuid,
                    passport == null ? "null" : new String(passport),
                    accessToken == null ? "null" : new String(accessToken),
                    accountInfo == null ? "null" : new String(accountInfo),
                    ticket == null ? 0 : ticket.length,
                    yyCookie == null ? 0 : yyCookie.length,
                    cookie == null ? "null" : new String(cookie));
        }
    }

    /**
     * 兑换AndroidOTP验证码结果
     */
    public static class ExchangeOtpcodeRes extends UdbProto {
        /**
         * Boxed type, so it stays null until the parser sets it.
         */
        public Integer result;
        /**
         * ExchangeOtpcodeRes overrides neither getUri nor getResCode, so it reports
         * INVALID_PROTOCOL_VALUE and 0 whatever result holds. These arrays and the list stay null
         * until set.
         */
        public byte[] accessToken;
        public byte[] context;
        public List _jump_tokens;
    }
}
