/*
 * Checks the search flow: the search home with its hot tags and grid of games, the hints listed
 * while typing, the message for no match, the clear button inside the search box, and the result
 * screen of one game. Each test waits with until() for the data loaded from the local server, then
 * clicks views and reads the intent that each click started. assertResultOpened() checks that such
 * an intent opens the result screen with the expected game id. rightDrawable() reads which
 * drawable sits on the right of the box, which tells the clear icon from the search icon.
 */
package com.duowan.game5253.main;

import static com.duowan.game5253.ScreenChecks.lastToast;
import static com.duowan.game5253.ScreenChecks.texts;
import static com.duowan.game5253.ScreenChecks.until;
import static com.duowan.game5253.LocalServerTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchHomeShowsHotKeysAndGamesThatOpenTheirResults() throws Exception {
        LocalServerTestSupport.startServer();
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.main_toolbar_search).performClick();
        Activity search = next(home);
        final ViewGroup tags = (ViewGroup) search.findViewById(R.id.hot_tags);
        until(() -> tags.getChildCount() > 0);

        // The index holds nine hot tags; the first tag opens result 5 and the first game in the
        // grid opens result 20.
        assertEquals(9, tags.getChildCount());
        assertEquals("三国志", text(tags.getChildAt(0)));
        ViewGroup games = (ViewGroup) search.findViewById(R.id.result_grid);
        assertEquals("暗影猎手", text(games.getChildAt(0)));
        tags.getChildAt(0).performClick();
        assertResultOpened(search, 5);
        games.getChildAt(0).performClick();
        assertResultOpened(search, 20);
    }

    @Test
    public void aFailedIndexShowsRetryWhichReloads() throws Exception {
        // The server is stopped right after it starts, so the index request fails and the empty
        // view shows its retry text.
        LocalServerTestSupport.startServer().stop();
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View empty = search.findViewById(R.id.empty);
        final TextView message = (TextView) empty.findViewById(R.id.messageView);
        until(() -> message.isShown());
        assertEquals("点击重试", message.getText().toString());

        // With the server back, a click on the empty view loads the index again.
        LocalServerTestSupport.startServer();
        empty.performClick();
        final ViewGroup tags = (ViewGroup) search.findViewById(R.id.hot_tags);
        until(() -> tags.isShown() && tags.getChildCount() == 9);
    }

    @Test
    public void typingListsHintsOrSaysNoneAndTheClearButtonEmptiesTheBox() throws Exception {
        LocalServerTestSupport.startServer();
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        final ViewGroup tags = (ViewGroup) search.findViewById(R.id.hot_tags);
        until(() -> tags.getChildCount() > 0);
        EditText box = (EditText) search.findViewById(R.id.search_bar);

        box.setText("城");
        final ListView hints = (ListView) search.findViewById(R.id.list);
        // Typing one character lists three hints; the second hint opens result 24, and the search
        // key on the box opens result 17.
        until(() -> hints.isShown() && hints.getChildCount() == 3);
        assertEquals("[王城守卫, 僵尸围城, 龙城传说]", texts(hints).toString());
        assertEquals(R.drawable.game_search_clear_edit, rightDrawable(box));
        hints.getChildAt(1).performClick();
        assertResultOpened(search, 24);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertResultOpened(search, 17);

        box.setText("不存在的游戏");
        final TextView message = (TextView) search.findViewById(R.id.empty).findViewById(R.id.messageView);
        until(() -> message.isShown());
        assertEquals("没有 “不存在的游戏” 的搜索结果", message.getText().toString());
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With no match, the search key starts nothing.
        assertEquals(null, shadowOf(search).getNextStartedActivity());
        long now = SystemClock.uptimeMillis();
        // The touch lands 4 pixels left of the right padding and halfway down, which is inside the
        // right drawable, the clear icon the box shows while it holds text.
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                box.getWidth() - box.getPaddingRight() - 4, box.getHeight() / 2f, 0));
        assertEquals("", box.getText().toString());
        assertTrue(tags.isShown());
        // Once empty, the box shows the hot tags again and its right drawable goes back to the
        // search icon.
        assertEquals(R.drawable.game_main_title_search_btn_pressed, rightDrawable(box));
    }

    @Test
    public void aResultListsTheGameAndItsGiftsAndADownloadEarnsPoints() throws Exception {
        LocalServerTestSupport.startServer();
        LocalServerTestSupport.login(50012381L);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchResultActivity.start(host, 2);
        Activity result = next(host);
        final ListView list = (ListView) result.findViewById(R.id.list);
        // More than one child means rows past the first have been laid out.
        until(() -> list.isShown() && list.getChildCount() > 1);

        List<String> rows = texts(list);
        assertEquals("[游戏, 龙城传说, 类型：角色扮演, 3410人预约]", rows.subList(0, 4).toString());
        // The gift row has to come after the section header of related gifts.
        assertTrue(rows.indexOf("龙城传说公测独家礼包") > rows.indexOf("相关礼包"));
        Button download = (Button) list.findViewById(R.id.btn_main);
        assertEquals("下载", download.getText().toString());
        download.performClick();
        // The download asks for confirmation in a dialog first, and its positive button lets the
        // download go on.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // Waits for two texts: the success text and the points earned, 5.
        until(() -> lastToast().size() == 2);
        assertEquals("[下载游戏成功, 5]", lastToast().toString());
    }

    private static void assertResultOpened(Activity from, int id) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getIntExtra("id", 0));
    }

    private static int rightDrawable(TextView view) {
        // Index 2 of the compound drawables is the right one, in left, top, right, bottom order.
        return shadowOf(view.getCompoundDrawables()[2]).getCreatedFromResId();
    }

    private static String text(View view) {
        return texts(view).get(0);
    }
}
