/*
 * Serves as the click listener of GameFragment's root view; its empty onClick makes a tap on the
 * root do nothing.
 */
package com.duowan.game5253.gamelibrary.fragment;

import android.view.View;

class GameFragmentClickListener
        implements View.OnClickListener {
    final GameFragment fragment;

    GameFragmentClickListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
    }
}
