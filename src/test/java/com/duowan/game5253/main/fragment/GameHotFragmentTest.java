/*
 * Drives the hot recommendation fragment inside a plain FragmentActivity that
 * VideoFragmentTest.host builds, with the local server answering its requests. The first test
 * waits until both the list adapter and the header's slide pager have data. It then checks one
 * row's texts and image span, follows a slide click to the started intent, and pulls up for the
 * next page. The second test needs no server: it feeds ImageTextAdapter one item directly and
 * inspects the row it builds.
 */
package com.duowan.game5253.main.fragment;

import static com.duowan.game5253.video.fragment.VideoFragmentTest.host;
import static com.duowan.game5253.video.fragment.VideoFragmentTest.pullUp;
import static com.duowan.game5253.video.fragment.VideoFragmentTest.text;
import static com.duowan.game5253.video.fragment.VideoFragmentTest.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.article.HotRecommendItem;
import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;
import com.duowan.game5253.ui.list.ImageTextAdapter;
import com.duowan.game5253.widget.AutoScrollViewPager;
import com.duowan.game5253.widget.CenteredImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The hot list (nothing in the app hosts it; shown here in a plain activity): hot
 * recommendations page by page under the slide articles, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHotFragmentTest {

    @Test
    public void hotListShowsTopicsUnderSlidesAndPages() throws Exception {
        // The server has to be running before host() attaches the fragment, or the first requests
        // have nothing to reach.
        LocalServerTestSupport.startServer();
        final GameHotFragment hot = new GameHotFragment();
        FragmentActivity activity = host(hot);
        final AutoScrollViewPager slides = (AutoScrollViewPager) hot.headerSlide.findViewById(R.id.viewPager);
        // The list and the slides load separately and in either order, so both are awaited before
        // anything is asserted.
        until(() -> hot.getAdapter().getCount() > 0 && slides.getAdapter() != null);

        assertEquals(10, hot.getAdapter().getCount());
        ListView list = hot.pullToRefreshListView.getRefreshableView();
        // getChildAt counts the views the list has laid out from its top, header views included,
        // so index 2 depends on how many headers sit above the rows.
        View row = list.getChildAt(2);
        assertEquals("轻量", text(row, R.id.subTitle));
        Spanned content = (Spanned) ((TextView) row.findViewById(R.id.content)).getText();
        // U+FFFC is the placeholder character that an image span covers; the expected text ends
        // with one placeholder and a space after the title.
        assertEquals("小体积大乐趣\uFFFC ", content.toString());
        assertEquals(1, content.getSpans(0, content.length(), CenteredImageSpan.class).length);
        assertEquals("不到10M也好玩，流量党的最爱。", text(row, R.id.footer));

        assertEquals(4, slides.getAdapter().getCount());
        slides.getChildAt(0).performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://m.5253.com/article/25", article.getStringExtra("url"));

        // pullUp returns only once the list has stopped refreshing, so the count below already
        // includes the second page.
        pullUp(hot);
        // The first page's 10 items plus 2 more give 12, and the last of them, at index 11, is
        // expected to carry id 1.
        assertEquals(12, hot.getAdapter().getCount());
        assertEquals(1, ((HotRecommendItem) hot.getAdapter().getItem(11)).id);
    }

    @Test
    public void aMarkedTitleWithAPictureOfItsOwnStillShows() {
        // No server is involved: the adapter gets its data from addItem alone.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageTextAdapter adapter = new ImageTextAdapter(activity);
        HotRecommendItem item = new HotRecommendItem();
        // The title holds an inline img tag, and the expected text below shows that this tag also
        // turns into a placeholder.
        item.title = "新游<img src='http://img.example/new.png'/>上线";
        item.videoCount = 1;
        adapter.addItem(item);

        View row = adapter.getView(0, null, new ListView(activity));
        Spanned content = (Spanned) ((TextView) row.findViewById(R.id.content)).getText();
        // There are two placeholders: one where the tag stood inside the title and the trailing
        // one that follows every title, as in the first test, so two spans are expected.
        assertEquals("新游\uFFFC上线\uFFFC ", content.toString());
        assertEquals(2, content.getSpans(0, content.length(), CenteredImageSpan.class).length);
    }
}
