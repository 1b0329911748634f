package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's web page object (the old com.tencent.mm.sdk SDK is not served by
 * any registry): the address of the shared page.
 */
public class WXWebpageObject {
    public String webpageUrl;
}
