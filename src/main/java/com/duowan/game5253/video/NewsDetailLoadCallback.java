/*
 * Handles the reply to the news-content request made by NewsDetailActivity. onSuccess casts the
 * result to ArticleList. The first article is stored on the activity and its title, source and
 * time are shown. The body is wrapped in HTML sized to the screen width and loaded into the
 * activity's web view.
 */
package com.duowan.game5253.video;

import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;

import com.duowan.article.Article;
import com.duowan.article.ArticleList;
import com.duowan.android.base.ui.ActivityCallback;
import com.duowan.android.base.util.DisplayUtils;
import com.duowan.game5253.util.CommonUtils;

import java.util.ArrayList;

class NewsDetailLoadCallback extends ActivityCallback {
	final NewsDetailActivity activity;

	NewsDetailLoadCallback(NewsDetailActivity activity, FragmentActivity host) {
		super(host);
		this.activity = activity;
	}

	@Override
	public void onError(Exception e) {
	}

	public void onArticleLoaded(ArticleList result) {
		ArrayList<Article> list = result.contents;
		// With no articles, the screen keeps its empty views and article stays null.
		if (list == null || list.isEmpty()) {
			return;
		}

		activity.article = list.get(0);
		activity.titleView.setText(activity.article.title);
		// The source is shown with a fixed label prefix.
		activity.sourceView.setText(String.format("来源：%s", activity.article.source));
		activity.dateView.setText(activity.article.time);

		Resources resources = activity.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();

		// Page width is the screen width minus 20 dp, converted back to dp for the HTML. For
		// example, on a 1080 px screen at 3 px per dp: 1080 - 60 = 1020 px, which is 340 dp.
		int widthPx = metrics.widthPixels - DisplayUtils.dpToPx(activity.getApplicationContext(), 20.0F);
		int widthDp = DisplayUtils.pxToDip(activity.getApplicationContext(), widthPx);

		String rawHtml = activity.article.text;
		String joinedHtml = CommonUtils.buildHtmlWithBackground(rawHtml, widthDp, "#fff");
		
		// The empty base URL and history URL mean the HTML is loaded with no page address of its
		// own.
		activity.webView.loadDataWithBaseURL("", joinedHtml, activity.mimeType, activity.encoding, "");
	}

	@Override
	public void onSuccess(Object obj) {
		onArticleLoaded((ArticleList) obj);
	}
}
