/*
 * Lists user messages: each row is inflated once, with its views kept in a UserMessageViewHolder,
 * then restyled on every bind. Messages newer than lastReadId are highlighted. The message type
 * decides whether the row is clickable and which listener opens the gift detail page or a web
 * link.
 */
package com.duowan.game5253.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.R;
import com.duowan.jce.UserMessage;

public class UserMessageAdapter extends BaseListAdapter
{
	/**
	 * This starts at 0, so until it is set every message with a positive id counts as unread.
	 */
	private int lastReadId;

	public UserMessageAdapter(Context context)
	{
		super(context);
	}

	public void setLastReadId(int id)
	{
		// The list refreshes only when the id actually changes, which avoids a redundant redraw.
		if (lastReadId != id)
		{
			lastReadId = id;
			notifyDataSetChanged();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		UserMessageViewHolder holder;
		if (view == null)
		{
			view = inflater.inflate(R.layout.item_user_sub_msg, parent, false);
			holder = new UserMessageViewHolder();
			holder.titleText = (TextView)view.findViewById(R.id.item_title);
			holder.contentText = (TextView)view.findViewById(R.id.item_content);
			holder.actionButton = (TextView)view.findViewById(R.id.action_button);
			view.setTag(holder);
		}
		else
		{
			holder = (UserMessageViewHolder)view.getTag();
		}

		UserMessage item = (UserMessage)getItem(position);
		// The test is strictly greater: with lastReadId 5, message 6 is highlighted and message 5
		// is not. Both branches set the icon and colors, so recycled rows lose the previous style.
		if (item.id > lastReadId)
		{
			holder.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_mine_promotion_notification, 0, 0, 0);
			holder.titleText.setTextColor(context.getResources().getColor(R.color.orange_bg));
			holder.contentText.setTextColor(context.getResources().getColor(R.color.orange_bg));
		}
		else
		{
			holder.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_mine_promotion, 0, 0, 0);
			holder.titleText.setTextColor(context.getResources().getColor(R.color.mine_color_info_subtitle));
			holder.contentText.setTextColor(context.getResources().getColor(R.color.mine_color_info_subtitle));
		}

		// The message title goes into the content line, while titleText shows a type label set
		// below.
		holder.contentText.setText(item.title);
		// 1 opens a gift detail page, 2 opens a web link, others are not clickable
		switch (item.type) {
			case 1:
				view.setOnClickListener(new GiftDetailClickListener(this, item));
				view.setEnabled(true);
				holder.actionButton.setVisibility(View.VISIBLE);
				holder.titleText.setText(R.string.user_msg_type_active);
				break;
			case 2:
				view.setOnClickListener(new WebClickListener(this, item));
				view.setEnabled(true);
				holder.actionButton.setVisibility(View.VISIBLE);
				holder.titleText.setText(R.string.user_msg_type_active);
				break;
			default:
				// Clearing the listener and disabling the row undoes what a recycled clickable row
				// had.
				view.setOnClickListener(null);
				view.setEnabled(false);
				holder.actionButton.setVisibility(View.GONE);
				holder.titleText.setText(R.string.user_msg_type_null);
				break;
		}
		return view;
	}
}
