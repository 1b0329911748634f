/*
 * Hosts a TaoHaoFragment for the gift id in the intent extras and turns the base class's share
 * button into a text button. Tapping that button asks the fragment to reload if it has items. The
 * fragment is tagged with the activity's simple class name, which is how onShareClick finds it.
 */
package com.duowan.game5253.gift;

import android.os.Bundle;
import android.util.TypedValue;

import com.duowan.game5253.GameInnerBaseActivity;
import com.duowan.game5253.R;
import com.duowan.game5253.gift.fragment.TaoHaoFragment;

public class TaoHaoActivity extends GameInnerBaseActivity {

    @Override
    public void setShareBarVisible(boolean visible) {
        super.setShareBarVisible(visible);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_game_inner;
    }

    @Override
    protected boolean shouldShowShareBar() {
        return false;
    }

    @Override
    protected void onShareClick() {
        // Null when no fragment was added, for example when the intent has no "id" extra; the tap
        // then does nothing.
        TaoHaoFragment fragment = (TaoHaoFragment) getSupportFragmentManager().findFragmentByTag(getClass().getSimpleName());
        if (fragment != null) {
            fragment.reloadIfHasItems();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionButton.setText(getResources().getString(R.string.submit_phone));
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        actionButton.setTextColor(getResources().getColor(R.color.delete_color));
        actionButton.setBackgroundResource(0);
        // The fragment is added only on a fresh start whose extras contain "id"; after recreation
        // the fragment manager restores it under the same tag.
        if (savedInstanceState == null && getIntent().getExtras().containsKey("id")) {
            TaoHaoFragment fragment = new TaoHaoFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.datakeeper, fragment, getClass().getSimpleName()).commit();
        }
    }
}
