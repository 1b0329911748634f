/*
 * Hosts MyGameFragment and turns the base activity's share button into a plain text button.
 * Tapping it submits the fragment's games and logs an analytics event. The fragment is tagged
 * "MyGameFragment" so that the reference can be recovered from the fragment manager after
 * recreation.
 */
package com.duowan.game5253.gift;

import android.os.Bundle;
import android.util.TypedValue;

import com.duowan.game5253.GameInnerBaseActivity;
import com.duowan.game5253.R;
import com.duowan.game5253.gift.fragment.MyGameFragment;

public class MyGameActivity extends GameInnerBaseActivity {
    private MyGameFragment gameFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.act_game_inner;
    }

    @Override
    protected boolean shouldShowShareBar() {
        return true;
    }

    @Override
    protected void onShareClick() {
        // gameFragment is set in onCreate, either as the newly added fragment or as the one found
        // by tag.
        gameFragment.submitGames();
        com.umeng.analytics.MobclickAgent.onEvent(this, "my_game_book_all_click");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionButton.setText(getResources().getString(R.string.share_friends));
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        actionButton.setTextColor(getResources().getColor(R.color.delete_color));
        // Resource 0 removes the button background, leaving only the styled text.
        actionButton.setBackgroundResource(0);
        if (savedInstanceState == null) {
            gameFragment = new MyGameFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.datakeeper, gameFragment, "MyGameFragment").commit();
        } else {
            gameFragment = (MyGameFragment) getSupportFragmentManager().findFragmentByTag("MyGameFragment");
        }
    }
}
