/*
 * Shows games ranked by list order, with a rank number, logo, name, category and booking count on
 * each row. The rank is derived from the item's position, so the list must already be sorted. The
 * top three ranks use a highlight color. Tapping a row opens that game's details.
 */
package com.duowan.game5253.gift.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.R;
import com.duowan.game5253.util.ImageLoaderHelper;
import com.duowan.jce.GameBaseInfo;

/**
 * 礼包预约排行
 */
public class RankAdapter extends BaseListAdapter {
	public RankAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.gift_rank_item, parent, false);
			RankViewHolder holder = new RankViewHolder();
			holder.rootView = convertView.findViewById(R.id.gift_rank_item_root);
			holder.rankView = (TextView)convertView.findViewById(R.id.gift_rank_item_rank);
			holder.iconView = (ImageView)convertView.findViewById(R.id.gift_rank_item_icon);
			holder.titleView = (TextView)convertView.findViewById(R.id.gift_rank_item_title);
			holder.subtitleView = (TextView)convertView.findViewById(R.id.gift_rank_item_subtitle);
			holder.countView = (TextView)convertView.findViewById(R.id.gift_rank_item_count);
			convertView.setTag(holder);
		}
		RankViewHolder holder = (RankViewHolder)convertView.getTag();
		GameBaseInfo info = (GameBaseInfo)getItem(position);

		holder.rootView.setOnClickListener(new RankClickListener(this, info));

		// Positions 0 to 2, shown as ranks 1 to 3, get base_yellow, and later ones get
		// subtitle_text. Because a recycled row keeps its last color, both branches set it.
		if(position > 2) {
			holder.rankView.setTextColor(context.getResources().getColor(R.color.subtitle_text));
		} else {
			holder.rankView.setTextColor(context.getResources().getColor(R.color.base_yellow));
		}
		// Rank is position plus one, for example position 0 shows "1" and position 3 shows "4".
		holder.rankView.setText(String.valueOf(position + 1));

		ImageLoaderHelper.displayImage(info.logo, holder.iconView);

		holder.titleView.setText(info.name);
		holder.subtitleView.setText(context.getString(R.string.game_category, info.type));
		holder.countView.setText(context.getString(R.string.gift_booking_count, info.subscribe));

		return convertView;
	}
}
