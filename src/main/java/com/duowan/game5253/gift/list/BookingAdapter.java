/*
 * Shows the user's booked games, with their logo, new-gift badge, name, category and booking
 * count. Each bound row gets fresh click and long-press listeners tied to its MySubscribe item: a
 * tap opens the game's gifts, and a long press offers to cancel the booking. bookById lets callers
 * drop one game from the list by its game id.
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
import com.duowan.jce.MySubscribe;

import java.util.List;

/**
 * 预约的新礼包列表
 *
 */
public class BookingAdapter extends BaseListAdapter {
	public BookingAdapter(Context context) {
		super(context);
	}

	/** 按游戏ID从列表中移除对应的预约项 */
	public void bookById(int gameId) {
		// Every item is assumed to be a MySubscribe; any other type fails the cast inside the
		// loop.
		List<?> subscribes = getItems();
		// With no items loaded there is nothing to remove.
		if(subscribes == null) {
			return;
		}
		for(Object object : subscribes) {
			MySubscribe subscribe = (MySubscribe)object;
			if(subscribe.gameInfo.id == gameId) {
				// Only the first entry with a matching id is removed. The loop stops here rather
				// than iterating on after the list changed, so duplicates with the same id stay.
				removeItem(subscribe);
				break;
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The row is inflated and its child views are looked up only on first creation. Recycled
		// rows reuse the holder stored in the tag.
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.booking_item, parent, false);
			BookingViewHolder holder = new BookingViewHolder();
			holder.rootView = convertView.findViewById(R.id.booking_item_root);
			holder.iconView = (ImageView)convertView.findViewById(R.id.booking_item_icon);
			holder.countView = (TextView)convertView.findViewById(R.id.booking_item_count);
			holder.titleView = (TextView)convertView.findViewById(R.id.booking_item_title);
			holder.subtitleView = (TextView)convertView.findViewById(R.id.booking_item_subtitle);
			holder.priceView = (TextView)convertView.findViewById(R.id.booking_item_price);
			convertView.setTag(holder);
		}
		BookingViewHolder holder = (BookingViewHolder)convertView.getTag();
		MySubscribe info = (MySubscribe)getItem(position);

		// The listeners are replaced on every bind because a recycled row may now show a different
		// item. A listener left over from the old item would act on the wrong game.
		holder.rootView.setOnClickListener(new BookingClickListener(this, info, holder));
		holder.rootView.setOnLongClickListener(new BookingLongClickListener(this, info));

		ImageLoaderHelper.displayImage(info.gameInfo.logo, holder.iconView);
		// The badge shows the count only when it is positive, for example newGift 3 shows "3".
		// Zero or negative hides it. INVISIBLE keeps the badge's space, so the row layout does not
		// shift.
		if(info.gameInfo.newGift > 0) {
			holder.countView.setVisibility(View.VISIBLE);
			holder.countView.setText(String.valueOf(info.gameInfo.newGift));
		} else {
			holder.countView.setVisibility(View.INVISIBLE);
		}

		holder.titleView.setText(info.gameInfo.name);
		holder.subtitleView.setText(context.getString(R.string.game_category, info.gameInfo.type));
		holder.priceView.setText(context.getString(R.string.gift_booking_count, info.gameInfo.subscribe));

		return convertView;
	}
}
