/*
 * Forwards any click on the title bar's back area to the owning activity's onBackPressed, so
 * subclass back handling such as WebView history still applies.
 */
package com.duowan.game5253;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final GameInnerBaseActivity activity;

    BackClickListener(GameInnerBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
