/*
 * Lifts the three-line clamp set by GameDetailIntroLayoutListener to 100 lines and hides the
 * expand button.
 */
package com.duowan.game5253.gamelibrary.fragment;

import android.view.View;

class GameDetailIntroExpandListener
        implements View.OnClickListener {
    final GameDetailIntroFragment fragment;

    GameDetailIntroExpandListener(GameDetailIntroFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        fragment.descriptionView.setMaxLines(100);
        fragment.expandButton.setVisibility(View.GONE);
    }
}
