/*
 * Reloads the detail screen's game details when the empty view's retry message is clicked.
 */
package com.duowan.game5253.gamelibrary;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final GameDetailActivity activity;

    RetryClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadDetails();
    }

}
