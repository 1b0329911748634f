package com.duowan.game5253.main.fragment;

import com.duowan.game5253.GameBaseFragment;

/**
 * Base of the pages of the home screen's tabs.
 */
public abstract class MainBaseFragment extends GameBaseFragment {
}
