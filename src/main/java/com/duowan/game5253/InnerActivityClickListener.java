package com.duowan.game5253;

import android.view.View;

/**
 * Forwards each click on the attached view to the activity's onShareClick.
 */
class InnerActivityClickListener implements View.OnClickListener {
    final GameInnerBaseActivity activity;

    InnerActivityClickListener(GameInnerBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onShareClick();
    }
}
