/*
 * Holds the activity strongly for as long as a view keeps this listener, and ignores which view
 * was clicked.
 */
package com.duowan.game5253;

import android.view.View;

/**
 * Forwards each click on the attached view to the activity's onShareClick.
 */
class ShareBarClickListener implements View.OnClickListener {
    final GameInnerBaseActivity activity;

    ShareBarClickListener(GameInnerBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onShareClick();
    }
}
