/*
 * Opens the gift screen for the game shown on the detail screen when the gift view reports its
 * button press; it does nothing until that screen's details have loaded.
 */
package com.duowan.game5253.gamelibrary;

import com.duowan.game5253.gift.GameGiftActivity;
import com.duowan.game5253.gift.view.DownloadCallback;

class GameGiftListener implements DownloadCallback {

    final GameDetailActivity activity;

    GameGiftListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownload() {
        if (activity.details != null) {
            GameGiftActivity.openWithName(activity, activity.details.id,
                    activity.details.name);
        }
    }

}
