/*
 * Hosts a MyGiftFragment in the shared inner layout's datakeeper container, adding it only on a
 * fresh start so that recreation keeps the restored fragment instead of stacking a copy.
 */
package com.duowan.game5253.gift;

import android.os.Bundle;

import com.duowan.game5253.GameInnerBaseActivity;
import com.duowan.game5253.R;
import com.duowan.game5253.gift.fragment.MyGiftFragment;

public class MyGiftActivity extends GameInnerBaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.act_game_inner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.datakeeper, new MyGiftFragment()).commit();
        }
    }

}
