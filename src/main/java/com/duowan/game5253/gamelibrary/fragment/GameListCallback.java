/*
 * Finishes a fetchGameList request for GameFragment. Both success and failure call onLoadComplete.
 * Success also records the page, appends the games, and sets the empty-list text when page 1 comes
 * back empty.
 */
package com.duowan.game5253.gamelibrary.fragment;

import android.support.v4.app.FragmentActivity;

import com.duowan.android.base.ui.ActivityCallback;
import com.duowan.article.GameList;
import com.duowan.game5253.R;

/**
 * Handles one game list page; page is the page number that was requested.
 */
class GameListCallback extends ActivityCallback {
    final int page;
    final GameFragment fragment;

    GameListCallback(GameFragment fragment, FragmentActivity activity, int page) {
        super(activity);
        this.fragment = fragment;
        this.page = page;
    }

    public void onError(Exception e) {
        fragment.onLoadComplete();
    }

    public void onSuccess(Object object) {
        onGamesLoaded((GameList) object);
    }

    public void onGamesLoaded(GameList list) {
        fragment.onLoadComplete();
        // For page 1 this clears the adapter before the append, so a refresh replaces the list
        // instead of extending it.
        fragment.updateRequestedPage(page);
        fragment.getAdapter().addAll(list.games);
        if (page == 1 && (list.games == null || list.games.isEmpty())) {
            fragment.emptyTextView.setText(R.string.empty_game);
        }
    }
}
