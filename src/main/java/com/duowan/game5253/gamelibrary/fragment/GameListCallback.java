package com.duowan.game5253.gamelibrary.fragment;

import android.support.v4.app.FragmentActivity;

import com.duowan.android.base.ui.ActivityCallback;
import com.duowan.article.GameList;
import com.duowan.game5253.R;

/**
 * Handles one game list page; pageType is the page number that was requested.
 */
class GameListCallback extends ActivityCallback {
    final int pageType;
    final GameFragment f;

    GameListCallback(GameFragment fragment, FragmentActivity a, int pageType) {
        super(a);
        this.f = fragment;
        this.pageType = pageType;
    }

    public void onError(Exception e) {
        f.onLoadComplete();
    }

    public void onSuccess(Object object) {
        onGamesLoaded((GameList) object);
    }

    public void onGamesLoaded(GameList list) {
        f.onLoadComplete();
        // Runs before addAll so that page 1 clears the old rows first.
        f.updateRequestedPage(pageType);
        f.getAdapter().addAll(list.games);
        // The empty message is used only when page 1 comes back empty; a later empty page just
        // adds nothing.
        if (pageType == 1 && (list.games == null || list.games.isEmpty())) {
            f.emptyTextView.setText(R.string.empty_game);
        }
    }
}
