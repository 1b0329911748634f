/*
 * Shows a ranking list with one RankItem per row: an icon, the name, a subtitle of type and
 * creator, and a badge for the change in rank. Row views are cached through RankViewHolder in the
 * view tag. Binding the first row also posts that item's rankDate as a StringHolder over EventBus
 * for any subscriber to display.
 */
package com.duowan.game5253.gamelibrary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.android.base.util.DisplayUtils;
import com.duowan.article.RankItem;
import com.duowan.game5253.R;
import com.duowan.game5253.util.ImageLoaderHelper;
import com.duowan.game5253.video.holder.StringHolder;

import de.greenrobot.event.EventBus;

public class RankListAdapter extends BaseListAdapter {

    public RankListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.rank_item_layout, null);
        }

        // Checking the tag rather than only convertView means any view that lacks a holder gets
        // one built before it is bound.
        RankViewHolder holder = null;
        if (convertView.getTag() == null) {
            holder = new RankViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.title = (TextView) convertView.findViewById(R.id.name);
            holder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
            holder.badge = (TextView) convertView.findViewById(R.id.info);
            convertView.setTag(holder);
        } else {
            holder = (RankViewHolder) convertView.getTag();
        }

        RankItem data = (RankItem) getItem(position);
        // the first row publishes the date of the ranking
        if (position == 0 && !TextUtils.isEmpty(data.rankDate)) {
            // This fires on every bind of position 0, so scrolling back to the top posts the date
            // again.
            EventBus.getDefault().post(new StringHolder(data.rankDate));
        }
        if (data != null) {
            ImageLoaderHelper.displayImage(data.icon, holder.icon);
            holder.title.setText(data.name);
            // For example, type A and creator B give the subtitle "A | B".
            holder.subtitle.setText(String.format("%s | %s", data.type, data.creator));
            // The first matching case wins: the text "New" takes precedence over the number.
            // Otherwise a positive rankStatus shows the number with the up icon in green, zero
            // shows no text with the neutral icon, and a negative value shows its absolute value
            // with the down icon in red, so -3 displays as 3.
            if (data.rankStatusText.equals("New")) {
                holder.badge.setText("New");
                // The drawables and padding are cleared because a recycled view may still carry an
                // arrow from an earlier row.
                holder.badge.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.badge.setCompoundDrawablePadding(0);
                holder.badge.setTextColor(context.getResources().getColor(R.color.ui_2_green_text));
            } else if (data.rankStatus > 0) {
                holder.badge.setText(data.rankStatus + "");
                holder.badge.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.rank_up_icon), null, null,
                                                                     null);
                // The gap between icon and number is 6dp, converted to pixels for the device's
                // density.
                holder.badge.setCompoundDrawablePadding(DisplayUtils.dpToPx(context, 6));
                holder.badge.setTextColor(context.getResources().getColor(R.color.ui_2_green_text));
            } else if (data.rankStatus == 0) {
                holder.badge.setText("");
                holder.badge.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.rank_normal_icon), null,
                                                                     null, null);
                holder.badge.setCompoundDrawablePadding(DisplayUtils.dpToPx(context, 6));
            } else if (data.rankStatus < 0) {
                holder.badge.setText(Math.abs(data.rankStatus) + "");
                holder.badge.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.rank_down_icon), null, null,
                                                                     null);
                holder.badge.setCompoundDrawablePadding(DisplayUtils.dpToPx(context, 6));
                holder.badge.setTextColor(context.getResources().getColor(R.color.ui_2_red_text));
            }
        }

        return convertView;
    }
}
