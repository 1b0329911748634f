/*
 * Wraps a caller's ActivityCallback for a GameList request: the progress dialog is dismissed
 * first, and then the success or error goes on unchanged to the wrapped callback.
 */
package com.duowan.game5253.api;

import android.support.v4.app.FragmentActivity;

import com.duowan.android.base.ProgressDialogHelper;
import com.duowan.android.base.ui.ActivityCallback;
import com.duowan.article.GameList;

final class GameListDismissingCallback extends ActivityCallback<GameList> {
    final ProgressDialogHelper loading;
    final ActivityCallback callback;

    GameListDismissingCallback(final FragmentActivity context, final ProgressDialogHelper loading, final ActivityCallback callback) {
        super(context);
        this.loading = loading;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final GameList response) {
        // Dismissing before forwarding means the dialog is gone even if the wrapped callback
        // throws.
        loading.dismiss();
        callback.onSuccess(response);
    }

    @Override
    public void onError(final Exception error) {
        loading.dismiss();
        callback.onError(error);
    }
}
