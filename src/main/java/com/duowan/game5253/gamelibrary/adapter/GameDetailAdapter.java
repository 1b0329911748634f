/*
 * Renders each row as the detail-page download button, bound through the base class's bindButton
 * with its own button background and text colour.
 */
package com.duowan.game5253.gamelibrary.adapter;

import android.content.res.ColorStateList;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.game5253.R;

public class GameDetailAdapter extends GameBaseListAdapter {
    public GameDetailAdapter(FragmentActivity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so layout parameters on the XML root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_game_detail_download_button, null);
        }
        // Fresh and recycled views alike are tagged with the game url before the button is bound.
        ItemState item = getDownloadItem(position);
        if (item != null) {
            if (item.gameItem != null) {
                convertView.setTag(item.gameItem.url);
                this.bindButton(convertView, item);
            }
        }

        return convertView;
    }

    /**
     * Overrides the list background for the detail button; applyButtonStyle reads this.
     */
    @Override
    protected int getButtonBackgroundRes() {
        return R.drawable.download_button_bg;
    }

    @Override
    protected ColorStateList getButtonTextColor() {
        return context.getResources().getColorStateList(R.color.download_button_text_color);
    }
}
