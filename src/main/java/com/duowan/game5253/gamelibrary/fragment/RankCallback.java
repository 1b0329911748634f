package com.duowan.game5253.gamelibrary.fragment;

import android.support.v4.app.FragmentActivity;

import com.duowan.android.base.ui.ActivityCallback;
import com.duowan.article.GameRankData;
import com.duowan.article.GameRankType;
import com.duowan.game5253.R;

/**
 * Fills the rank list and records the response md5 for the current rank kind.
 */
class RankCallback extends ActivityCallback {
    final GameRankFragment f;

    RankCallback(GameRankFragment fragment, FragmentActivity a) {
        super(a);
        this.f = fragment;
    }

    public void onError(Exception e) {
        f.onLoadComplete();
    }

    public void onSuccess(Object object) {
        onRanksLoaded((GameRankData)object);
    }

    public void onRanksLoaded(GameRankData data) {
        f.onLoadComplete();
        if (f.rankType == GameRankType.HOT_RANK.getCode()) {
            // Rows are cleared on the first response or when a non-null md5 differs from the
            // stored one.
            if (f.selectedRankDate == null ||
                    (data.md5 != null && !data.md5.equals(f.selectedRankDate))) {
                f.resetAdapter();
            }
            // Stored even when null, and used as the parameter of the next request.
            f.selectedRankDate = data.md5;
        } else {
            if (f.selectedRankType == null ||
                    (data.md5 != null && !data.md5.equals(f.selectedRankType))) {
                f.resetAdapter();
            }
            f.selectedRankType = data.md5;
        }
        f.getAdapter().addAll(data.gameRank);
        // The empty message is shown only when the adapter holds nothing and the response had no
        // rows.
        if (f.getAdapter().getCount() == 0 && (data.gameRank == null || data.gameRank.isEmpty())) {
            f.emptyTextView.setText(R.string.empty_game);
        }
    }
}
