/*
 * Gives MainTabBaseFragment its tabs: each TabInfoFactory entry pairs a view id, a title resource,
 * a string tag and the arguments for that tab's fragment, and getTabs builds a new list on every
 * call.
 */
package com.duowan.game5253.main.fragment;

import android.os.Bundle;

import com.duowan.game5253.R;

import java.util.ArrayList;

/**
 * Game library tab: mobile games, Chinese-localised games, ranking and the rank lists. The game
 * lists read their kind from the "EGameType" argument (1 all mobile games, 2 Chinese ones).
 */
public class GameLibraryFragment extends MainTabBaseFragment {

    /**
     * A new Bundle each time, so no two tabs share one argument object.
     */
    private static Bundle gameType(int type) {
        Bundle args = new Bundle();
        args.putInt("EGameType", type);
        return args;
    }

    @Override
    public ArrayList getTabs() {
        ArrayList tabs = new ArrayList();
        tabs.add(TabInfoFactory.create(R.id.game_main_fragment_top_tab_mobile_game, R.string.game_main_fragment_top_tab_mobile_game, "game_tab_mobile", gameType(1)));
        tabs.add(TabInfoFactory.create(R.id.game_main_fragment_top_tab_chinese_game, R.string.game_main_fragment_top_tab_chinese_game, "game_tab_chinese", gameType(2)));
        // The ranking tab also gets type 1, and the rank list tab gets null arguments.
        tabs.add(TabInfoFactory.create(R.id.game_main_fragment_top_tab_ranking, R.string.game_main_fragment_top_tab_ranking, "game_tab_ranking", gameType(1)));
        tabs.add(TabInfoFactory.create(R.id.game_main_fragment_top_tab_ranklist, R.string.game_main_fragment_top_tab_ranklist, "game_tab_ranklist", null));
        return tabs;
    }
}
