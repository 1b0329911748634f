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

    @Override
    public void e(boolean isVisibleToUser) {
        super.e(isVisibleToUser);

        if (visibleToUser) {
            if (t() && r()) {
                lazyLoad();
            } else {
                onInvisible();
            }
        }
    }
    public boolean visibleToUser;
    @Override
    public void v() {
        super.v();
        com.umeng.analytics.MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void w() {
        super.w();
        com.umeng.analytics.MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
    @Override
    public void x() {
        super.x();
        GameApplication.getImageLoader(i()).a(this);
    }
}
