/*
 * Shows the related gifts of one game. openWithName packs the game's id and name as the intent
 * extras "id" and "name". onCreate uses the name for the title and hands the same extras to a
 * RelatedGiftFragment as its arguments.
 */
package com.duowan.game5253.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.duowan.game5253.GameInnerBaseActivity;
import com.duowan.game5253.R;
import com.duowan.game5253.gift.fragment.RelatedGiftFragment;

public class GameGiftActivity extends GameInnerBaseActivity {

    public static void openWithName(Context context, int id, String name) {
        Intent intent = new Intent(context, GameGiftActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_game_inner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().getExtras() != null) {
            String title = getIntent().getExtras().getString("name");
            // The name "Foo" gives the title "Foo 礼包".
            this.setTitleText(title + " 礼包");
        }
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // brings it back with its saved arguments.
        if (savedInstanceState == null) {
            RelatedGiftFragment relatedGiftFragment = new RelatedGiftFragment();
            relatedGiftFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.datakeeper, relatedGiftFragment).commit();
        }
    }
}
