/*
 * Base fragment that reports page start and end by class name to MobclickAgent on resume and
 * pause. On destroy it hands itself to the LeakCanary watcher. It also offers a load-once hook:
 * lazyLoad calls onFirstLoad only until loaded becomes true. A subclass that overrides onFirstLoad
 * must call super, or loading repeats.
 */
package com.duowan.game5253;

import android.support.v4.app.Fragment;

/**
 * Base fragment
 *
 */
public class GameBaseFragment extends Fragment {

    private boolean loaded;

    protected void onInvisible() {

    }

    protected void lazyLoad() {
        if (!loaded) {
            onFirstLoad();
        }
    }

    protected void onFirstLoad() {
        loaded = true;
    }

    /**
     * Acts only when the public visibleToUser field is true. It then loads lazily if the fragment
     * is both hinted visible and actually visible, and otherwise calls onInvisible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (visibleToUser) {
            if (getUserVisibleHint() && isVisible()) {
                lazyLoad();
            } else {
                onInvisible();
            }
        }
    }
    public boolean visibleToUser;
    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // getActivity must still return this app's activity here, because getRefWatcher casts its
        // application context.
        GameApplication.getRefWatcher(getActivity()).watch(this);
    }
}
