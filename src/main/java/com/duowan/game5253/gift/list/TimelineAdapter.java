/*
 * Shows gifts grouped under date headers in a single list. Long items are timestamps drawn as
 * header rows, and every other item is a GiftBaseInfo drawn as a gift row. Declaring two view
 * types lets the list recycle a row only into a row of the same type. This keeps each holder's one
 * non-null field matching the kind of row it serves.
 */
package com.duowan.game5253.gift.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.gift.view.GiftItemView;
import com.duowan.game5253.gift.view.GiftTimeLineView;
import com.duowan.game5253.util.TimeFormatUtils;
import com.duowan.jce.GiftBaseInfo;

/**
 * 礼包时间线列表
 *
 */
public class TimelineAdapter extends BaseListAdapter {
	public TimelineAdapter(Context context) {
		super(context);
	}

	@Override
	public int getViewTypeCount() {
		// This must match the number of distinct values getItemViewType returns, which is 0 and 1.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		Object info = getItem(position);
		// Any item that is not a Long is treated as a gift, so a stray type only fails at the cast
		// in getView.
		return (info instanceof Long) ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		// A recycled row always has the same type as the position, so only a new row needs to
		// choose which view to build.
		if(convertView == null) {
			TimelineViewHolder holder = new TimelineViewHolder();
			if(type == 0) {
				GiftTimeLineView view = new GiftTimeLineView(context);
				holder.timeView = view;
				convertView = view;
			} else {
				GiftItemView view = new GiftItemView(context);
				holder.itemView = view;
				convertView = view;
			}
			convertView.setTag(holder);
		}
		TimelineViewHolder holder = (TimelineViewHolder)convertView.getTag();
		if(type == 0) {
			// The first header hides its timeline segment, since there is no row above it to
			// connect to. For items [Long, gift, gift, Long, gift], the header at 0 is hidden and
			// the header at 3 is visible.
			holder.timeView.setTimeLineVisibility((position == 0) ? View.INVISIBLE : View.VISIBLE);
			// The Long is unboxed to a primitive timestamp before it is formatted as a relative
			// date.
			long info = (Long)getItem(position);
			holder.timeView.setTime(TimeFormatUtils.formatRelativeDate(info));
		} else {
			holder.itemView.setTimeLineVisibility(View.VISIBLE);
			// Gift rows keep the timeline visible and use fixed margins. Only the last row in the
			// whole list gets a bottom margin of 10, for example position 4 of 5.
			holder.itemView.setItemMargin(10, 10, 16, (position == getCount() - 1) ? 10 : 0);
			GiftBaseInfo info = (GiftBaseInfo)getItem(position);
			holder.itemView.setUpData(info);
		}
		return convertView;
	}
}
