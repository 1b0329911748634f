/*
 * Drives the game library's first page inside the home screen against the local server: filters
 * that reload the list, a row tap that opens the detail, pulling up for the next page, and
 * retrying filter criteria that failed to load. openLibraryTab builds the home screen and switches
 * tabs, libraryPage waits for the pager's fragment and its view, and until polls the main looper
 * with a time limit. The last test calls buildFilterMap directly without any screen. The home
 * controller is kept so the teardown can destroy it after each test.
 */
package com.duowan.game5253.gamelibrary.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.article.AppInfo;
import com.duowan.article.FilterMaps;
import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;
import com.duowan.game5253.gamelibrary.GameDetailActivity;
import com.duowan.game5253.gamelibrary.adapter.TabItem;
import com.duowan.game5253.main.MainActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The game library tab's game list (the first tab, every mobile game) against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class GameFragmentTest {
    /**
     * Set by the tests that open the home screen and destroyed afterwards; stays null in the test
     * that builds only a filter map.
     */
    private ActivityController<MainActivity> home;

    /**
     * Destroys the home screen, so that its fragments leave the app's EventBus.
     */
    @After
    public void closeHome() {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    @Test
    public void aFilterReloadsTheListAndARowOpensTheGame() throws Exception {
        LocalServerTestSupport.startServer();
        home = openLibraryTab();
        // Position 0 of the library pager is the all-games list; until waits for the first page of
        // 10 rows.
        final GameFragment games = (GameFragment) libraryPage(home.get(), 0);
        until(() -> games.getAdapter().getCount() == 10);
        assertEquals("暗影猎手", rowTitle(games, 0));
        ViewGroup filters = (ViewGroup) games.getView().findViewById(R.id.filter_container);
        assertEquals(Arrays.asList("偏好", "类型", "种类", "排序"), texts(filters));

        // The second filter tab; a tap opens its options list inside the fragment, with the all
        // option last.
        CheckBox type = (CheckBox) filters.getChildAt(1);
        type.performClick();
        ListView options = (ListView) games.getView().findViewById(R.id.filter_list);
        assertEquals(View.VISIBLE, options.getVisibility());
        assertEquals(Arrays.asList("角色扮演", "休闲益智", "动作射击", "策略塔防", "体育竞速", "卡牌棋牌", "全部"),
                labels(options.getAdapter()));
        // Choosing the second option reloads the list to the 6 games that match, renames the tab
        // after the option and hides the options list.
        tapRow(options, 1);
        until(() -> games.getAdapter().getCount() == 6);

        assertEquals("休闲益智", type.getText().toString());
        assertEquals(View.GONE, options.getVisibility());
        assertEquals(Arrays.asList("梦幻花园", "神庙探险", "水果连连看", "像素农场", "天天钓鱼", "萌宠消消乐"),
                names(games.getAdapter()));
        // Tapping list position 2 starts the detail activity with the game id in the id extra,
        // here 9.
        tapRow(list(games), 2);
        Intent detail = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(9, detail.getIntExtra("id", 0));
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextPage() throws Exception {
        LocalServerTestSupport.startServer();
        home = openLibraryTab();
        final GameFragment games = (GameFragment) libraryPage(home.get(), 0);
        until(() -> games.getAdapter().getCount() == 10);
        ListView list = list(games);
        // Scrolls near the end and lets the list lay out, so the pull-up gesture happens at the
        // bottom of the list.
        list.setSelection(list.getCount() - 2);
        LocalServerTestSupport.idle(100);

        pullUp(games.pullToRefreshListView);
        // The second page is appended, so rows 10 to 19 come from it and index 13 is its fourth
        // game.
        until(() -> games.getAdapter().getCount() == 20);
        assertEquals("星河战记", names(games.getAdapter()).get(13));
    }

    @Test
    public void theFilterRowOffersARetryWhenTheCriteriaFailToLoad() throws Exception {
        // Starts the server support and stops it at once, so the criteria request fails and the
        // filter row holds a single retry view.
        LocalServerTestSupport.startServer().stop();
        home = openLibraryTab();
        GameFragment games = (GameFragment) libraryPage(home.get(), 0);
        final ViewGroup filters = (ViewGroup) games.getView().findViewById(R.id.filter_container);
        until(() -> filters.getChildCount() == 1);
        TextView retry = (TextView) filters.getChildAt(0);
        assertEquals("点击刷新选项卡", retry.getText().toString());

        LocalServerTestSupport.startServer();
        // The label changes to refreshing on the tap itself; once the server answers, the four
        // filter tabs replace the retry view.
        retry.performClick();
        assertEquals("刷新中...", retry.getText().toString());
        until(() -> filters.getChildCount() == 4);
        assertEquals(Arrays.asList("偏好", "类型", "种类", "排序"), texts(filters));
    }

    @Test
    public void filterMapKeepsTheTabOrderAndDropsOptionsWithoutALabel() {
        // Sets the maps in a different order than the tabs, and chinesedMap never appears among
        // the keys, so the test shows the tab order comes from buildFilterMap.
        FilterMaps criteria = new FilterMaps();
        criteria.orderMap = map(1, "下载最多");
        criteria.playModeMap = map(1, "触屏", 2, "");
        criteria.typeMap = map(1, "角色扮演");
        criteria.preferenceMap = map(1, "单机", 2, "网游");
        criteria.chinesedMap = map(1, "汉化游戏");

        // Called on a fragment that was never attached, so building the map needs no view or
        // activity.
        Map tabs = new GameFragment().buildFilterMap(criteria);

        assertEquals(Arrays.asList("偏好", "类型", "种类", "排序"), new ArrayList<Object>(tabs.keySet()));
        // The option whose label is empty is dropped, leaving only id 1; only two of the four
        // tabs' values are checked.
        assertEquals(map(1, "触屏"), tabs.get("种类"));
        assertEquals(map(1, "单机", 2, "网游"), tabs.get("偏好"));
    }

    static ActivityController<MainActivity> openLibraryTab() throws Exception {
        // setup runs the activity through create, start and resume before the tab click.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().findViewById(R.id.tab_library).performClick();
        return home;
    }

    /**
     * The fragment of a page of the library tab's pager, once the pager has made its view.
     */
    static Fragment libraryPage(FragmentActivity home, int position) throws Exception {
        final Fragment library = home.getSupportFragmentManager().findFragmentByTag("game_library_fragment");
        // FragmentPagerAdapter tags its pages "android:switcher:" plus the pager's id plus the
        // position, which is how the page is found in the library fragment's child manager.
        final String tag = "android:switcher:" + R.id.vp + ":" + position;
        until(() -> library.getChildFragmentManager().findFragmentByTag(tag) != null
                && library.getChildFragmentManager().findFragmentByTag(tag).getView() != null);
        return library.getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Runs the main looper until the condition holds (10 s at most).
     */
    static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /**
     * Scrolls the row into view, as a user does, and taps it.
     */
    static void tapRow(final ListView list, final int position) throws Exception {
        // The row must be laid out before performItemClick, so the list scrolls to it and waits
        // until the position is within the visible range.
        list.setSelection(position);
        until(() -> list.getFirstVisiblePosition() <= position && position <= list.getLastVisiblePosition());
        shadowOf(list).performItemClick(position);
    }

    /**
     * A finger dragged upwards over the list, as when pulling up at its end.
     */
    private static void pullUp(View view) {
        // Down 10 px above the bottom, ten moves of 30 px at 10 ms steps, and up 300 px above the
        // start at 120 ms: a drag of 300 px upwards.
        long time = SystemClock.uptimeMillis();
        int bottom = view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, bottom, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, 100, bottom - 30 * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, 100, bottom - 300, 0));
    }

    private static ListView list(GameFragment games) {
        // The plain ListView inside the pull-to-refresh wrapper, whose positions include any
        // header views.
        return ((PullToRefreshListView) games.getView().findViewById(R.id.ptr_list_view)).getRefreshableView();
    }

    private static String rowTitle(GameFragment games, int index) {
        ListView list = list(games);
        // Turns an adapter index into a child index: index 0 with one header and the first visible
        // position 0 gives child 1.
        View row = list.getChildAt(index + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        return ((TextView) row.findViewById(R.id.title)).getText().toString();
    }

    private static List<String> names(BaseListAdapter adapter) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((AppInfo) adapter.getItem(i)).name);
        }
        return names;
    }

    private static List<String> labels(ListAdapter adapter) {
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            labels.add(((TabItem) adapter.getItem(i)).label);
        }
        return labels;
    }

    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /**
     * Reads alternating id and label pairs; an odd count throws when reading the missing label.
     * The LinkedHashMap keeps the pairs in the order given.
     */
    private static Map<Integer, String> map(Object... idsAndLabels) {
        Map<Integer, String> map = new LinkedHashMap<Integer, String>();
        for (int i = 0; i < idsAndLabels.length; i += 2) {
            map.put((Integer) idsAndLabels[i], (String) idsAndLabels[i + 1]);
        }
        return map;
    }
}
