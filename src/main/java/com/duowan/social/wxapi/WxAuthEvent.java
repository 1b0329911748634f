/*
 * Plain data holder whose public fields are filled by its poster, with sex as an int and
 * everything else as text.
 */
package com.duowan.social.wxapi;

/**
 * Posted by WxAuthTask after a WeChat sign-in: the access token and the user's profile.
 */
public class WxAuthEvent {
    public String accessToken;
    public String unionId;
    public String nickname;
    public String openId;
    public int sex;
    public String city;
    public String province;
    public String country;
    public String headImgUrl;
}
