/*
 * Lists search suggestions: each row inflates item_search_hint once and caches its clickable area
 * and title in a SearchHintViewHolder. Each bind shows the GameBaseInfo name and attaches a fresh
 * SearchHintClickListener for that game.
 */
package com.duowan.game5253.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.R;
import com.duowan.jce.GameBaseInfo;

public class SearchHintAdapter extends BaseListAdapter
{
	public SearchHintAdapter(Context context)
	{
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		SearchHintViewHolder holder;
		if (view == null)
		{
			view = inflater.inflate(R.layout.item_search_hint, parent, false);
			holder = new SearchHintViewHolder();
			holder.clickArea = view.findViewById(R.id.click_list_content);
			holder.titleText = (TextView)view.findViewById(R.id.search_hint_text);
			view.setTag(holder);
		}
		else
		{
			holder = (SearchHintViewHolder)view.getTag();
		}

		GameBaseInfo info = (GameBaseInfo)getItem(position);
		// A new listener is set on every bind, because a recycled row must open the game now at
		// its position, not the one it showed before.
		holder.clickArea.setOnClickListener(new SearchHintClickListener(this, info));
		holder.titleText.setText(info.name);
		return view;
	}
}
