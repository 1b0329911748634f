/*
 * Shows a plain list of gift entries, each drawn by a GiftItemView that is built in code rather
 * than inflated. The timeline decoration is hidden, and the margins are set so the list has extra
 * space above its first row and below its last.
 */
package com.duowan.game5253.gift.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.gift.view.GiftItemView;
import com.duowan.jce.GiftBaseInfo;

/**
 * 礼包列表
 *
 */
public class GiftAdapter extends BaseListAdapter {
	public GiftAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			GiftViewHolder holder = new GiftViewHolder();
			// The view is created directly from the context and needs no parent, and the holder
			// stores it for reuse.
			GiftItemView view = new GiftItemView(context);
			holder.itemView = view;
			convertView = view;
			convertView.setTag(holder);
		}
		GiftViewHolder holder = (GiftViewHolder)convertView.getTag();
		// GONE drops the timeline strip entirely, so this list lays out with no gap where it would
		// go.
		holder.itemView.setTimeLineVisibility(View.GONE);
		// Margins are left, top, right, bottom. With three items, position 0 gets (16,15,16,0),
		// position 1 gets (16,10,16,0) and position 2 gets (16,10,16,10). A single item gets
		// (16,15,16,10).
		holder.itemView.setItemMargin(16, (position == 0) ? 15 : 10, 16, (position == getCount() - 1) ? 10 : 0);
		GiftBaseInfo info = (GiftBaseInfo)getItem(position);
		holder.itemView.setUpData(info);
		return convertView;
	}
}
