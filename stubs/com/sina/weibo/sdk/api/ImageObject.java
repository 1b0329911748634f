package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the Weibo SDK's image object (the Weibo SDK is not served by any registry): g holds
 * the image as JPEG bytes, set by a(bitmap); h is an image path or address.
 */
public class ImageObject {
    public byte[] g;
    public String h;

    public void a(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        g = out.toByteArray();
    }
}
