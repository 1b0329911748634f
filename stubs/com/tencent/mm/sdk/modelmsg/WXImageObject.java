package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the WeChat SDK's image object (the old com.tencent.mm.sdk SDK is not served by any
 * registry): imageData holds the bitmap as PNG bytes, null for a null bitmap.
 */
public class WXImageObject {
    public byte[] imageData;

    public WXImageObject(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, out);
            imageData = out.toByteArray();
        }
    }
}
