/*
 * Retries after the criteria failed to load: it shows an in-progress text and calls
 * loadSearchCriteria again with a new GameSearchCallback.
 */
package com.duowan.game5253.gamelibrary.fragment;

import android.view.View;
import android.widget.TextView;

class RetryClickListener
        implements View.OnClickListener {
    final GameSearchCallback callback;

    RetryClickListener(GameSearchCallback callback) {
        this.callback = callback;
    }

    public void onClick(View view) {
        ((TextView)view).setText("刷新中...");
        callback.fragment.loadSearchCriteria();
    }
}
