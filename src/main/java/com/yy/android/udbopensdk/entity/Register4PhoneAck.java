/*
 * Holds a phone-registration reply and turns its resCode into a message through a table that each
 * instance builds for itself in the constructor. Only five codes are mapped, and any other code
 * gets an unknown-result text.
 */
package com.yy.android.udbopensdk.entity;

import android.text.TextUtils;

import com.yy.android.udbopensdk.callback.IUdbResult;

import java.util.HashMap;
import java.util.Map;

public class Register4PhoneAck implements IUdbResult {
    
    /**
     * 注册成功
     */
    public static final int SUCCESS = 0;
    
    /**
     * 短信下发失败
     */
    public static final int SMSCODE_FAIL = 7;
    
    /**
     * 已被注册
     */
    public static final int RE_REGISTER = 14;
    
    /**
     * 短信验证码错误
     */
    public static final int RE_SMSCODEERROR = 11;
    
    /**
     * 短信提交次数过多
     */
    public static final int RE_SMSREPEATTOOMUCH = 12;
    public int     resCode;
    public String  reason;
    public String  strSeq;
    /**
     * Keys are boxed Integers; get(this.resCode) boxes the int the same way, so the lookup matches
     * by value.
     */
    private Map resCodeInfos = new HashMap();
    public String ms0;
    public long    yyuid;
    public long    yyid;
    public String  passport;
    
    public Register4PhoneAck() {
        this.resCodeInfos.put(SUCCESS, "成功");
        this.resCodeInfos.put(SMSCODE_FAIL, "下发短信验证码失败");
        this.resCodeInfos.put(RE_REGISTER, "账户已经被注册");
        this.resCodeInfos.put(RE_SMSCODEERROR, "短信验证码错误");
        this.resCodeInfos.put(RE_SMSREPEATTOOMUCH, "短信验证码重复提交次数过多");
        // These defaults are the four-letter text "null", not null references, so a reply left
        // unfilled still prints as text.
        this.strSeq = "null";
        this.reason = "null";
        this.resCode = SUCCESS;
        }
    
    public String getResCodeInfo() {
        String resCodeInfo = (String) this.resCodeInfos.get(this.resCode);
        // A code with no entry, such as 13, yields "未知结果".
        return TextUtils.isEmpty(resCodeInfo) ? "未知结果" : resCodeInfo;
    }
    
}
