package me.dm7.barcodescanner.duowan.core;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the barcode scanner library's camera preview (the library's fork is not served by
 * any registry, and the camera is a device): a dark area where the camera picture would be.
 */
public class CameraPreview extends View {

    public CameraPreview(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }
}
