/*
 * Renders one row per game, using the download state that getDownloadItem from GameBaseListAdapter
 * returns for the row. It fills in the name, score, size and icon, then hands the download button
 * to the base class's bindButton. The two overrides return the button background and the text
 * colour list for this adapter.
 */
package com.duowan.game5253.video.adapter;

import android.content.res.ColorStateList;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.article.AppInfo;
import com.duowan.game5253.R;
import com.duowan.game5253.gamelibrary.adapter.GameBaseListAdapter;
import com.duowan.game5253.gamelibrary.adapter.ItemState;
import com.duowan.game5253.util.ImageLoaderHelper;

public class GameListAdapter extends GameBaseListAdapter {

    public GameListAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their inflated layout, and every field is looked up again with
        // findViewById on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game, null);
        }
        // A row with no state or no game skips binding and keeps whatever a recycled view last
        // showed.
        ItemState itemState = getDownloadItem(position);
        if (itemState != null && itemState.gameItem != null) {
            AppInfo gameItem = itemState.gameItem;
            TextView name = (TextView) convertView.findViewById(R.id.tv_game_name);
            TextView score = (TextView) convertView.findViewById(R.id.tv_score);
            TextView size = (TextView) convertView.findViewById(R.id.tv_size);
            ImageView logo = (ImageView) convertView.findViewById(R.id.iv_game_logo);
            score.setText(String.format("评分：%s分", gameItem.getScore()));
            name.setText(gameItem.getName());
            if(gameItem.size > 0){
                // Treats size as bytes, so 5,242,880 gives 5.00M; the %,.2f format adds grouping
                // separators, so 1536.5 shows as 1,536.50M.
                float sizeByM = gameItem.size / 1024f / 1024f;
                size.setText(String.format("大小：%,.2fM", sizeByM));
            }else{
                size.setText("大小：无");
            }
            ImageLoaderHelper.displayImage(gameItem.image, logo);

            View downloadBtn = convertView.findViewById(R.id.tv_game_download);
            // The download URL goes on the button's tag before bindButton receives the button and
            // its state.
            downloadBtn.setTag(gameItem.url);
            bindButton(downloadBtn, itemState);
        }

        return convertView;
    }

    @Override
    protected int getButtonBackgroundRes() {
        return R.drawable.btn_gradle_orange_fe8830_bg;
    }

    @Override
    protected ColorStateList getButtonTextColor() {
        return context.getResources().getColorStateList(R.color.press_txt_color_e32a2c);
    }
}
