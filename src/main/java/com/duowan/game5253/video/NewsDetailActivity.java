/*
 * Screen that shows one news article. onCreate looks up the views and sets the web view's text
 * encoding. It then asks AppDailyApi for the article with the id taken from the intent, passing a
 * NewsDetailLoadCallback. That callback later stores the article here and fills in the title,
 * source, date and HTML body. The share overrides read the same article field, so they return null
 * or fallback values until loading finishes.
 */
package com.duowan.game5253.video;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.article.Article;
import com.duowan.game5253.GameInnerShareBaseActivity;
import com.duowan.game5253.R;
import com.duowan.game5253.api.AppDailyApi;
import com.duowan.game5253.util.CommonUtils;
import com.duowan.game5253.widget.GameWebView;

public class NewsDetailActivity extends GameInnerShareBaseActivity {
	/**
	 * These fields are package-visible because NewsDetailLoadCallback writes to them directly.
	 */
	TextView titleView;
	TextView sourceView;
	TextView dateView;
	GameWebView webView;

	private RelativeLayout container;
	Article article;
	/**
	 * Used both as the web view's default encoding and in loadDataWithBaseURL, so the two stay in
	 * step.
	 */
	String encoding = "utf-8";
	String mimeType = "text/html";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_news_detail;
	}

	@Override
	protected void onShareClick() {
		super.onShareClick();

		com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), "news_detail_forward");
	}

	@Override
	protected String getShareTitle() {
		// Null while the article has not yet loaded.
		return article != null ? article.title : null;
	}

	@Override
	protected String getShareContent() {
		if (article != null) {
			// Passes the article body and a limit of 100 to stripHtmlTruncate to build the share
			// text.
			return CommonUtils.stripHtmlTruncate(article.text, 100);
		} else {
			return null;
		}
	}

	@Override
	protected String getShareUrl() {
		// Without an article, the share URL falls back to a fixed site address instead of one
		// built from the article id.
		return article != null ? String.format("http://m.5253.com/article/%d", article.id) : "http://m.5253.com";
	}

	@Override
	protected int getShareType() {
		return -1;
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		titleView = (TextView) findViewById(R.id.title);
		sourceView = (TextView) findViewById(R.id.source);
		dateView = (TextView) findViewById(R.id.date);
		webView = (GameWebView) findViewById(R.id.webview);
		container = (RelativeLayout) findViewById(R.id.news_detail_container);

		webView.getSettings().setDefaultTextEncodingName(encoding);

		Intent intent = getIntent();
		if (intent != null) {
			int id = intent.getIntExtra("id", 0);
			// A missing id extra gives 0, which is still sent to fetchNewsContent. The activity is
			// passed both as the target and as the callback's host.
			AppDailyApi.fetchNewsContent(new NewsDetailLoadCallback(this, this), id);
		}
	}
}
