/*
 * Supplies list rows for game entries: each row is a RecommendGameView, created only when no view
 * is recycled and kept in a GameInfoViewHolder tag, then filled from the GameBaseInfo at its
 * position.
 */
package com.duowan.game5253.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.main.view.RecommendGameView;
import com.duowan.jce.GameBaseInfo;

public class GameInfoAdapter extends BaseListAdapter
{

	public GameInfoAdapter(Context context)
	{
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		GameInfoViewHolder holder;
		if (view == null)
		{
			RecommendGameView itemView = new RecommendGameView(context);
			view = itemView;
			holder = new GameInfoViewHolder();
			holder.itemView = itemView;
			view.setTag(holder);
		}
		else
		{
			holder = (GameInfoViewHolder)view.getTag();
		}
		// This runs for new and recycled rows alike, so a reused view never keeps showing the
		// previous item's game.
		holder.itemView.setUpData((GameBaseInfo)getItem(position));
		return view;
	}
}
