/*
 * Builds the hot-gift tab straight from TabFragmentFactory and hosts it in a bare
 * FragmentActivity. After letting the looper run, it checks the state the tab settles in: a
 * GiftAdapter with no rows, and the pull-to-refresh loading layout still visible.
 */
package com.duowan.game5253.gift.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;
import com.duowan.game5253.gift.GiftTestSupport;
import com.duowan.game5253.gift.list.GiftAdapter;
import com.duowan.game5253.main.adapter.TabFragmentFactory;
import com.duowan.game5253.main.fragment.TabInfoFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The hot gifts tab as far as the code joins it: TabFragmentFactory makes it for the hot_gift tab
 * id (no tab set of the app uses that id), with gift rows, and nothing of it asks for a list, so
 * it stays loading.
 */
@RunWith(RobolectricTestRunner.class)
public class HotGiftFragmentTest {

    @After
    public void tearDown() {
        GiftTestSupport.closeAll();
    }

    @Test
    public void theHotGiftTabHasGiftRowsButNothingToLoadThem() throws Exception {
        LocalServerTestSupport.startServer();
        // A plain FragmentActivity with no intent, so nothing but the tab itself can start a
        // request.
        FragmentActivity host = GiftTestSupport.start(FragmentActivity.class, null);
        Fragment tab = TabFragmentFactory.createFragment(TabInfoFactory.create(
                R.id.game_main_fragment_top_tab_hot_gift, R.string.game_main_fragment_top_tab_hot_gift));
        // Adding the tab under android.R.id.content gives it a parent, so its view is created. The
        // commit is asynchronous and only runs when the looper idles.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commit();
        // 200 ms of looper time gives any request the tab might make a chance to finish before the
        // empty state is asserted.
        LocalServerTestSupport.idle(200);

        // The cast holds only if the factory returns a HotGiftFragment for this id; otherwise the
        // test fails with a ClassCastException.
        assertTrue(((HotGiftFragment) tab).getAdapter() instanceof GiftAdapter);
        assertEquals(0, ((HotGiftFragment) tab).getAdapter().getCount());
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.ptr_loading_layout).getVisibility());
    }
}
