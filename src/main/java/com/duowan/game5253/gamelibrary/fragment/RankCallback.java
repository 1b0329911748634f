package com.duowan.game5253.gamelibrary.fragment;

import android.support.v4.app.FragmentActivity;

import com.duowan.android.base.ui.ActivityCallback;
import com.duowan.article.GameRankData;
import com.duowan.article.GameRankType;
import com.duowan.game5253.R;

/**
 * Finishes a fetchGameRank request for GameRankFragment. Success compares the returned md5 with
 * the one stored for the current rank kind, clears the list when it is new or changed, stores it,
 * and appends the rows.
 */
class RankCallback extends ActivityCallback {
    final GameRankFragment fragment;

    RankCallback(GameRankFragment fragment, FragmentActivity activity) {
        super(activity);
        this.fragment = fragment;
    }

    public void onError(Exception e) {
        fragment.onLoadComplete();
    }

    public void onSuccess(Object object) {
        onRanksLoaded((GameRankData)object);
    }

    public void onRanksLoaded(GameRankData data) {
        fragment.onLoadComplete();
        if (fragment.rankType == GameRankType.HOT_RANK.getCode()) {
            // The list is cleared when no md5 has been stored yet or a non-null md5 differs. A
            // matching md5 or a null md5 keeps the old rows, and the new rows are appended after
            // them.
            if (fragment.hotRankMd5 == null ||
                    (data.md5 != null && !data.md5.equals(fragment.hotRankMd5))) {
                fragment.resetAdapter();
            }
            fragment.hotRankMd5 = data.md5;
        } else {
            if (fragment.otherRankMd5 == null ||
                    (data.md5 != null && !data.md5.equals(fragment.otherRankMd5))) {
                fragment.resetAdapter();
            }
            fragment.otherRankMd5 = data.md5;
        }
        fragment.getAdapter().addAll(data.gameRank);
        // The empty text appears only when the list is still empty and this response brought no
        // rows.
        if (fragment.getAdapter().getCount() == 0 && (data.gameRank == null || data.gameRank.isEmpty())) {
            fragment.emptyTextView.setText(R.string.empty_game);
        }
    }
}
