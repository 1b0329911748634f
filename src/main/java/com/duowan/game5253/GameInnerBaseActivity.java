/*
 * Base for inner screens with a custom title bar that holds a back area, title text, share bar and
 * action button. Subclasses supply the content layout through getLayoutId and opt into the share
 * bar through shouldShowShareBar. The title bar's views are looked up through the window once the
 * title layout is installed.
 */
package com.duowan.game5253;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class GameInnerBaseActivity extends GameBaseActivity {
    public LinearLayout backLayout;
    public LinearLayout shareBar;
    public Button actionButton;
    private TextView titleView;

    /**
     * titleView is assigned only in onCreate, so this must not be called before that.
     */
    protected void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    /**
     * A new ShareBarClickListener is attached every time the bar is shown.
     */
    protected void setShareBarVisible(boolean visible) {
        if (visible) {
            shareBar.setVisibility(View.VISIBLE);
            shareBar.setOnClickListener(new ShareBarClickListener(this));
        } else {
            shareBar.setVisibility(View.GONE);
        }
    }

    protected abstract int getLayoutId();

    protected boolean shouldShowShareBar() {
        return false;
    }

    protected void onShareClick() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The custom title feature must be requested before setContentView adds content, so it
        // comes ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Window window = getWindow();
        window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.inner_share_titlebar);
        titleView = (TextView) window.findViewById(R.id.text_titlebar_title);
        backLayout = (LinearLayout) window.findViewById(R.id.back_disconnect_layout);
        shareBar = (LinearLayout) window.findViewById(R.id.share_inner_titlebar);
        actionButton = (Button) window.findViewById(R.id.action_button);
        backLayout.setOnClickListener(new BackClickListener(this));
        setShareBarVisible(shouldShowShareBar());
        // Defaults the title to the activity's label; subclasses may replace it afterwards.
        setTitleText(getTitle());
    }
}
