/*
 * Parses an HTML string with Jsoup and posts its summary as a TextHolder on the default EventBus.
 * The text comes from the first .content inside the first .gifts_detail; a missing element, empty
 * text or any exception posts nothing.
 */
package com.duowan.game5253.gift.fragment;

import android.text.TextUtils;

import com.duowan.game5253.result.TextHolder;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import de.greenrobot.event.EventBus;

class GiftSummaryParser implements Runnable {
	final WebJavascriptInterface javascriptInterface;
	final String html;

	GiftSummaryParser(WebJavascriptInterface javascriptInterface, String html) {
		this.javascriptInterface = javascriptInterface;
		this.html = html;
	}

	@Override
	public void run() {
		try {
			Document document = Jsoup.parse(html);
			Elements elements = document.select(".gifts_detail");
			if (elements.isEmpty()) {
				return;
			}
			elements = elements.first().select(".content");
			if (elements.isEmpty()) {
				return;
			}
			String text = elements.first().text();
			if (TextUtils.isEmpty(text)) {
				return;
			}

			//截取100字符
			int length = text.length();
			// Caps the text at 100 chars: 250 chars become 100, 40 stay whole.
			if (length > 100) {
				length = 100;
			}
			text = text.substring(0, length);
			TextHolder holder = new TextHolder(text);
			EventBus.getDefault().post(holder);
		} catch (Exception e) {
		}
	}
}
