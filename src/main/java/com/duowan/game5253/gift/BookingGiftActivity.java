/*
 * Hosts a BookingGiftTabFragment in the shared inner layout's datakeeper container, adding it only
 * on a fresh start so that a restored instance is not stacked with a second copy.
 */
package com.duowan.game5253.gift;

import android.os.Bundle;

import com.duowan.game5253.GameInnerBaseActivity;
import com.duowan.game5253.R;
import com.duowan.game5253.gift.fragment.BookingGiftTabFragment;

public class BookingGiftActivity extends GameInnerBaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.act_game_inner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.datakeeper, new BookingGiftTabFragment()).commit();
        }
    }

}
