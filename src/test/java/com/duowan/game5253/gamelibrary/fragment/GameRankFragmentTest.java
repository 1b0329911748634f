/*
 * Drives the game library's rank tab against the local server and checks three things: switching
 * ranks through the header dropdown, opening a game from a row, and the movement badge shown for
 * each rank item. The home screen is kept in a field so the @After method can destroy it after
 * each test. The first test starts the server, opens the library tab through the GameFragmentTest
 * helpers, and waits with until before reading rows. Rows are read from the pull-to-refresh
 * widget's inner ListView, offset by its header views and first visible position.
 */
package com.duowan.game5253.gamelibrary.fragment;

import static com.duowan.game5253.gamelibrary.fragment.GameFragmentTest.libraryPage;
import static com.duowan.game5253.gamelibrary.fragment.GameFragmentTest.openLibraryTab;
import static com.duowan.game5253.gamelibrary.fragment.GameFragmentTest.tapRow;
import static com.duowan.game5253.gamelibrary.fragment.GameFragmentTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.article.RankItem;
import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;
import com.duowan.game5253.gamelibrary.GameDetailActivity;
import com.duowan.game5253.gamelibrary.adapter.RankListAdapter;
import com.duowan.game5253.gamelibrary.adapter.TabAdapter;
import com.duowan.game5253.main.MainActivity;
import com.duowan.game5253.util.CommonUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The game library tab's rank lists.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRankFragmentTest {
    /**
     * Set only by the first test; the adapter-only tests leave it null.
     */
    private ActivityController<MainActivity> home;

    /**
     * Destroys the home screen, so that its fragments leave the app's EventBus.
     */
    @After
    public void closeHome() {
        // Null when the test never opened the home screen, so there is nothing to close.
        if (home != null) {
            // Controllers expect lifecycle order, so the activity is paused and stopped before it
            // is destroyed.
            home.pause().stop().destroy();
        }
    }

    @Test
    public void theRankDropdownSwitchesRanksWithTheirDatesAndARowOpensTheGame() throws Exception {
        LocalServerTestSupport.startServer();
        home = openLibraryTab();
        // The rank page sits at index 3 of the library pages; clicking its tab selects it so the
        // fragment loads its first rank.
        home.get().findViewById(R.id.game_main_fragment_top_tab_ranklist).performClick();
        final GameRankFragment ranks = (GameRankFragment) libraryPage(home.get(), 3);
        final CheckBox header = (CheckBox) ranks.getView().findViewById(R.id.rank_filter_header);
        // The header gains its date suffix only when the server's answer has arrived, so the wait
        // is on that suffix and not on the list.
        until(() -> header.getText().toString().endsWith("最后更新)"));
        assertEquals(30, ranks.getAdapter().getCount());
        // The expected date is today in the Asia/Shanghai zone as MM.dd, so 5 March gives "03.05"
        // whatever the JVM's default zone.
        SimpleDateFormat day = new SimpleDateFormat("MM.dd", Locale.ROOT);
        day.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        assertEquals("国内热游榜 (" + day.format(new Date()) + "最后更新)", header.getText().toString());
        assertEquals("暗影猎手", text(row(ranks, 0), R.id.name));
        assertEquals("24", text(row(ranks, 0), R.id.info));

        // Clicking the header opens the dropdown of rank names; option 1 is the second rank.
        header.performClick();
        ListView options = (ListView) ranks.getView().findViewById(R.id.filter_list);
        assertEquals(View.VISIBLE, options.getVisibility());
        tapRow(options, 1);
        // Only the prefix is awaited, because the date part changes with the chosen rank.
        until(() -> header.getText().toString().startsWith("国内新游榜 ("));

        // Choosing an option must hide the dropdown again.
        assertEquals(View.GONE, options.getVisibility());
        assertEquals("国内新游榜 (12.19最后更新)", header.getText().toString());
        assertEquals("梦幻花园", text(row(ranks, 0), R.id.name));
        assertEquals("New", text(row(ranks, 0), R.id.info));
        // The extra "id" of the started intent is checked against the game shown in that row.
        tapRow(list(ranks), 1);
        Intent detail = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(19, detail.getIntExtra("id", 0));
    }

    @Test
    public void aDropdownWithoutOptionsTakesNoHeight() {
        // The list gets wrap-content params and a 1 px divider, so a 0 result shows that the
        // helper counts no divider when there are no rows.
        ListView options = new ListView(RuntimeEnvironment.getApplication());
        options.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        options.setDividerHeight(1);
        options.setAdapter(new TabAdapter(RuntimeEnvironment.getApplication(), "国内热游榜"));
        // The test treats a TabAdapter built from a single rank name as giving no options, so the
        // helper must set the height to exactly 0.
        CommonUtils.setListViewHeightBasedOnChildren(options);
        assertEquals(0, options.getLayoutParams().height);
    }

    @Test
    public void aBadgeShowsNewOrTheMovementWithItsArrowAndColour() {
        RankListAdapter adapter = new RankListAdapter(RuntimeEnvironment.getApplication());
        // One item for each badge kind: a negative status, "New", a positive status and zero.
        adapter.addItem(rankItem(-2, "下降"));
        adapter.addItem(rankItem(5, "New"));
        adapter.addItem(rankItem(3, "上升"));
        adapter.addItem(rankItem(0, "持平"));
        int green = RuntimeEnvironment.getApplication().getResources().getColor(R.color.ui_2_green_text);
        int red = RuntimeEnvironment.getApplication().getResources().getColor(R.color.ui_2_red_text);

        // The first call inflates a new row. The later calls pass that row back, so every field
        // must be reset on reuse: a down arrow left from -2 would fail the "New" case, which
        // expects no icon.
        View row = adapter.getView(0, null, null);
        // Status -2 shows as the absolute value "2", with the down arrow and the red colour.
        assertBadge(row, "2", R.drawable.rank_down_icon, red);
        // the same row recycled for each of the other kinds
        assertBadge(adapter.getView(1, row, null), "New", 0, green);
        assertBadge(adapter.getView(2, row, null), "3", R.drawable.rank_up_icon, green);
        TextView same = (TextView) adapter.getView(3, row, null).findViewById(R.id.info);
        // An unchanged rank shows no text, only the neutral icon; its colour is not checked.
        assertEquals("", same.getText().toString());
        assertEquals(R.drawable.rank_normal_icon, shadowOf(same.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    /**
     * Icon 0 means no left compound drawable is expected. Any other value is compared with the
     * resource id that the shadow records for the drawable.
     */
    private static void assertBadge(View row, String text, int icon, int color) {
        TextView badge = (TextView) row.findViewById(R.id.info);
        assertEquals(text, badge.getText().toString());
        assertEquals(color, badge.getCurrentTextColor());
        Drawable left = badge.getCompoundDrawables()[0];
        if (icon == 0) {
            assertNull(left);
        } else {
            assertEquals(icon, shadowOf(left).getCreatedFromResId());
        }
    }

    /**
     * Only the status and its text vary between items; the name is fixed.
     */
    private static RankItem rankItem(int rankStatus, String rankStatusText) {
        RankItem item = new RankItem();
        item.name = "星河战记";
        item.rankStatus = rankStatus;
        item.rankStatusText = rankStatusText;
        return item;
    }

    private static ListView list(GameRankFragment ranks) {
        // getRefreshableView returns the real ListView inside the pull-to-refresh wrapper, which
        // holds the rows and the header views.
        return ((PullToRefreshListView) ranks.getView().findViewById(R.id.ptr_list_view)).getRefreshableView();
    }

    private static View row(GameRankFragment ranks, int index) {
        ListView list = list(ranks);
        // Child views exist only for visible rows, so an adapter index becomes a child index by
        // adding the header count and subtracting the first visible position; with one header and
        // position 0 first, index 0 is child 1.
        return list.getChildAt(index + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
