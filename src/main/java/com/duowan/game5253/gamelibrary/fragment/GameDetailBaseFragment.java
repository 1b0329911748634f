/*
 * Abstract GameBaseFragment subtype that adds nothing beyond a public constructor.
 */
package com.duowan.game5253.gamelibrary.fragment;

import com.duowan.game5253.GameBaseFragment;

public abstract class GameDetailBaseFragment extends GameBaseFragment {

    public GameDetailBaseFragment() {
    }
}
