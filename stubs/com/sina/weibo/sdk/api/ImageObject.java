package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the Weibo SDK's image object (the Weibo SDK is not served by any registry): imageData
 * holds the image as JPEG bytes, set by setImageObject; imagePath is an image path or address.
 */
public class ImageObject {
    public byte[] imageData;
    public String imagePath;

    public void setImageObject(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        imageData = out.toByteArray();
    }
}
