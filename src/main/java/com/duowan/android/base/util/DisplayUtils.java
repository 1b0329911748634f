/*
 * Both conversions scale by DisplayMetrics.density and add 0.5 before the int cast.
 */
package com.duowan.android.base.util;

import android.content.Context;

/**
 * Converts sizes between dp and pixels with the screen density, rounded to the nearest pixel.
 */
public class DisplayUtils {
	public static int dpToPx(Context context, float dp) {
		// For example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5 pixels.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dipToPx(Context context, float dip) {
		return dpToPx(context, dip);
	}

	public static int pxToDip(Context context, int px) {
		return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
