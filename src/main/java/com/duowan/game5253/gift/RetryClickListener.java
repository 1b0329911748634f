/*
 * Click listener for the detail page's error view that asks GiftDetailActivity to load the gift
 * info again.
 */
package com.duowan.game5253.gift;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final GiftDetailActivity activity;

    RetryClickListener(GiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.retryLoad();
    }
}
