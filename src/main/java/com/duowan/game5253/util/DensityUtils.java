/*
 * Converts dp to pixels with the display density read once at class load; adding 0.5 rounds, e.g.
 * 3dp at density 1.5 gives 5 px.
 */
package com.duowan.game5253.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.duowan.game5253.GameApplication;

public class DensityUtils {
	static float density = 1;

	static {
		final Resources res = GameApplication.getInstance().getResources();
		final DisplayMetrics metrics = res.getDisplayMetrics();
		density = metrics.density;
	}

	public static int dpToPx(float dpValue) {
		return (int) (dpValue * density + 0.5f);
	}
}
