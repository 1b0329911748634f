/*
 * Switches the video tab, hosted alone, to its news page and waits for the page and then for the
 * banner pager inside its list. The first test checks a slide and a list row against the
 * WebActivity intents their clicks start, then pulls up for the second page. The second test sends
 * touches straight to the banner's onTouchEvent to check that a finger pauses auto-scrolling only
 * when the page had it running. The third builds NewsPagerAdapter without a server and checks
 * which pages a ViewPager keeps.
 */
package com.duowan.game5253.video.fragment;

import static com.duowan.game5253.video.fragment.VideoFragmentTest.text;
import static com.duowan.game5253.video.fragment.VideoFragmentTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.duowan.article.ArticleInfo;
import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;
import com.duowan.game5253.WebActivity;
import com.duowan.game5253.main.fragment.GameVideoFragment;
import com.duowan.game5253.video.adapter.NewsPagerAdapter;
import com.duowan.game5253.widget.AutoScrollViewPager;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The news page of the home screen's video tab (shown as the home screen's FragmentSwitcher makes
 * it): the banner of slide articles over the newest articles, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Test
    public void newsShowsBannerAndArticlesAndOpensThem() throws Exception {
        LocalServerTestSupport.startServer();
        GameVideoFragment tab = new GameVideoFragment();
        FragmentActivity home = VideoFragmentTest.host(tab);
        ((RadioButton) home.findViewById(R.id.game_main_fragment_top_tab_news)).setChecked(true);
        // videoPage gives null until the pager has made page 3, so the condition tests that before
        // asking for its adapter.
        until(() -> VideoFragmentTest.videoPage(tab, 3) != null && VideoFragmentTest.videoPage(tab, 3).getAdapter().getCount() > 0);
        NewsFragment news = (NewsFragment) VideoFragmentTest.videoPage(tab, 3);
        ListView list = news.pullToRefreshListView.getRefreshableView();
        // The banner is looked up inside the list, and its adapter is set only after the slide
        // articles arrive, later than the list items.
        until(() -> ((AutoScrollViewPager) list.findViewById(R.id.pager)).getAdapter() != null);

        AutoScrollViewPager banner = (AutoScrollViewPager) list.findViewById(R.id.pager);
        assertEquals(4, banner.getAdapter().getCount());
        View slide = banner.getChildAt(0);
        assertEquals("《太空探索》圣诞版本上线，新增空间站玩法", text(slide, R.id.banner_title));
        slide.performClick();
        Intent article = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("http://m.5253.com/article/25", article.getStringExtra("url"));

        assertEquals(10, news.getAdapter().getCount());
        // The row at child index 3 is clicked with position 3, so the list's headers are counted
        // in the position.
        View row = list.getChildAt(3);
        assertEquals("圣诞手游活动汇总：礼包福利一网打尽", text(row, R.id.tv_news_txt));
        list.performItemClick(row, 3, 0);
        article = shadowOf(home).getNextStartedActivity();
        assertEquals("http://m.5253.com/article/24", article.getStringExtra("url"));
        // Besides the article link, the intent carries the row's title as the share title.
        assertEquals("圣诞手游活动汇总：礼包福利一网打尽", article.getStringExtra("share_title"));

        VideoFragmentTest.pullUp(news);
        // The second page brings the count from 10 to 20, and its last item, at index 19, is
        // expected to have iId 6.
        assertEquals(20, news.getAdapter().getCount());
        assertEquals(6, ((ArticleInfo) news.getAdapter().getItem(19)).iId);
    }

    @Test
    public void aTouchHoldsTheBannerOnlyWhileTheFingerIsDown() throws Exception {
        LocalServerTestSupport.startServer();
        GameVideoFragment tab = new GameVideoFragment();
        FragmentActivity home = VideoFragmentTest.host(tab);
        ((RadioButton) home.findViewById(R.id.game_main_fragment_top_tab_news)).setChecked(true);
        until(() -> VideoFragmentTest.videoPage(tab, 3) != null && VideoFragmentTest.videoPage(tab, 3).getAdapter().getCount() > 0);
        NewsFragment news = (NewsFragment) VideoFragmentTest.videoPage(tab, 3);
        AutoScrollViewPager banner = (AutoScrollViewPager) news.pullToRefreshListView.getRefreshableView().findViewById(R.id.pager);
        // Auto-scrolling is awaited too, so the touch below begins from a running banner.
        until(() -> banner.getAdapter() != null && banner.isAutoScrolling());

        touch(banner, MotionEvent.ACTION_DOWN);
        assertFalse(banner.isAutoScrolling());
        touch(banner, MotionEvent.ACTION_UP);
        assertTrue(banner.isAutoScrolling());
        // the page stops the banner (as when it scrolls away), then the banner is tapped
        news.updateAutoScroll(false);
        touch(banner, MotionEvent.ACTION_DOWN);
        touch(banner, MotionEvent.ACTION_UP);
        assertFalse(banner.isAutoScrolling());
    }

    /**
     * A touch that reaches the pager itself (its slides take the taps that land on them).
     */
    private static void touch(AutoScrollViewPager pager, int action) {
        long now = SystemClock.uptimeMillis();
        // Calling onTouchEvent directly skips dispatch, so the slide under the centre point cannot
        // take the event first.
        pager.onTouchEvent(MotionEvent.obtain(now, now, action, pager.getWidth() / 2f, pager.getHeight() / 2f, 0));
    }

    @Test
    public void theNewsPagerShowsOnePagePerArticleAndDropsThoseLeftBehind() throws Exception {
        // A bare activity is enough, since the adapter gets its articles directly.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<ArticleInfo> articles = new ArrayList<ArticleInfo>();
        for (String title : new String[] {"第一篇", "第二篇", "第三篇"}) {
            ArticleInfo article = new ArticleInfo();
            article.sTitle = title;
            articles.add(article);
        }
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        pager.setAdapter(new NewsPagerAdapter(activity, articles));
        // Idling lets the pager measure and lay out, so its first page exists and has a width.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("第一篇", text(pager.getChildAt(0), R.id.tv_pic_content));
        // Each page fills the pager's whole width.
        assertEquals(pager.getWidth(), pager.getChildAt(0).getWidth());

        // Jumping to item 2 without animation, with ViewPager's default offscreen limit of one,
        // keeps items 1 and 2 and removes item 0.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // the second and third pages stay, the first is removed
        assertEquals(2, pager.getChildCount());
        // The remaining children keep their order, so the second article's page comes first.
        assertEquals("第二篇", text(pager.getChildAt(0), R.id.tv_pic_content));
    }
}
