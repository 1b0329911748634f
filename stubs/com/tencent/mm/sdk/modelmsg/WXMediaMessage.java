package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's message body (the old com.tencent.mm.sdk SDK is not served by any
 * registry): the web page it links to, its title, description and thumbnail bytes.
 */
public class WXMediaMessage {
    /**
     * The WeChat SDK types mediaObject as IMediaObject, not only as a web page.
     */
    public WXWebpageObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
