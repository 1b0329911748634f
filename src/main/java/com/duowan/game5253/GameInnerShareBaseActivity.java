/*
 * Base for inner screens that always show the share bar and share through ShareLauncher.
 * Subclasses supply the title, content, URL, image URL (null by default) and type. The getters are
 * called at click time, so their values may change after onCreate.
 */
package com.duowan.game5253;

import android.content.Intent;
import android.os.Bundle;

public abstract class GameInnerShareBaseActivity extends GameInnerBaseActivity {

    protected abstract String getShareContent();
    protected abstract String getShareTitle();
    protected abstract String getShareUrl();
    protected String getShareImageUrl() {
        return null;
    }

    protected abstract int getShareType();

    @Override
    protected boolean shouldShowShareBar() {
        return true;
    }

    @Override
    protected void onShareClick() {
        // Passes null as the second argument and the subclass getters for everything else.
        ShareLauncher.startShare(this, null, getShareTitle(), getShareContent(), getShareUrl(), getShareImageUrl(), getShareType());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
