/*
 * A WebView that cannot take focus, lays pages out with a wide viewport in overview mode, and uses
 * GameWebViewClient. It also offers a helper that pulls the first usable integer out of a string.
 */
package com.duowan.game5253.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GameWebView extends WebView {

	final Pattern numberPattern = Pattern.compile("([0-9]+)");

	public GameWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(false);
		setFocusableInTouchMode(false);
		getSettings().setUseWideViewPort(true);
		getSettings().setLoadWithOverviewMode(true);
		setWebViewClient(new GameWebViewClient(this, context));
	}

	/**
	 * Goes through each run of digits in turn and skips one equal to exactly "5253". Example:
	 * "a5253 b42 7" gives 42, while "52530" is not skipped. A run too long for an int throws
	 * NumberFormatException and is skipped. If no run is left the result is 0.
	 */
	final int parseFirstNumber(String text) {
		Matcher matcher = numberPattern.matcher(text);
		while (matcher.find()) {
			String match = matcher.group();
			// 过滤掉5253，直接取下一个
			if (match.equals("5253")) {
				continue;
			}
			try {
				return Integer.parseInt(match);
			} catch (NumberFormatException e) {
				continue;
			}
		}
		return 0;
	}
}
