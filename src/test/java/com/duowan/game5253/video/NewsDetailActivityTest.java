/*
 * Starts NewsDetailActivity with an explicit intent carrying article id 12 and waits until its
 * article field is set from the local server. It then checks the title, source and date views and
 * the HTML handed to the WebView. Finally it taps the share bar and reads the title and link from
 * the share intent's extras.
 */
package com.duowan.game5253.video;

import static com.duowan.game5253.video.fragment.VideoFragmentTest.text;
import static com.duowan.game5253.video.fragment.VideoFragmentTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The news detail screen, started by its explicit intent with the article id, against the local
 * server's articles.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    @Test
    public void articleShowsWithItsSourceAndTimeAndShares() throws Exception {
        LocalServerTestSupport.startServer();
        // The activity reads the article to show from the "id" extra of this intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("id", 12);
        final NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        // until() keeps running the looper, so the views are filled in before the assertions read
        // them.
        until(() -> detail.article != null);

        assertEquals("《魔法学院》资料片“冰霜之塔”正式公布", text(detail.getWindow().getDecorView(), R.id.title));
        assertEquals("来源：游戏日报", text(detail.getWindow().getDecorView(), R.id.source));
        assertEquals("2015-12-12 10:00", text(detail.getWindow().getDecorView(), R.id.date));
        // The shadow WebView keeps the last loadDataWithBaseURL call, and the body is checked only
        // for a substring.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL()
                .data.contains("新增冰系学派"));

        detail.shareBar.performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        // These extra keys are the ones the share screen reads, including the "share_tile"
        // spelling.
        assertEquals("《魔法学院》资料片“冰霜之塔”正式公布", share.getStringExtra("com.duowan.social.args.share_tile"));
        assertEquals("http://m.5253.com/article/12", share.getStringExtra("com.duowan.social.args.share_url"));
    }
}
