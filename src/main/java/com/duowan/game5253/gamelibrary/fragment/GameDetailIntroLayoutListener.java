/*
 * Runs after each layout until the description exceeds three lines. At that point it clamps the
 * description to three lines, shows the expand button and unregisters fragment.layoutListener, so
 * shorter text keeps it registered.
 */
package com.duowan.game5253.gamelibrary.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

class GameDetailIntroLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener {
    final GameDetailIntroFragment fragment;

    GameDetailIntroLayoutListener(GameDetailIntroFragment fragment) {
        this.fragment = fragment;
    }

    public void onGlobalLayout() {
        if (fragment.descriptionView.getLineCount() > 3) {
            fragment.descriptionView.getViewTreeObserver().removeGlobalOnLayoutListener(
                    fragment.layoutListener);
            fragment.descriptionView.setMaxLines(3);
            fragment.expandButton.setVisibility(View.VISIBLE);
        }
    }
}
