/*
 * Shows mixed search results in one list whose items are Strings for section headers, GameBaseInfo
 * for games and GiftBaseInfo for gifts. The item's class picks a view type, and getView builds the
 * matching view once, caches it in a SearchResultViewHolder, then binds it on each call. Game rows
 * also look up their download state in the inherited itemStates and hand the download button to
 * bindButton, with button styling supplied by the two resource overrides at the end.
 */
package com.duowan.game5253.main.adapter;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.article.AppInfo;
import com.duowan.game5253.R;
import com.duowan.game5253.gamelibrary.adapter.GameBaseListAdapter;
import com.duowan.game5253.gamelibrary.adapter.ItemState;
import com.duowan.game5253.gift.view.GameItemView;
import com.duowan.game5253.gift.view.GiftItemView;
import com.duowan.game5253.main.view.SectionHeaderView;
import com.duowan.jce.GameBaseInfo;
import com.duowan.jce.GiftBaseInfo;

public class SearchResultAdapter extends GameBaseListAdapter
{
	public SearchResultAdapter(FragmentActivity context)
	{
		super(context);
	}

	/**
	 * Scans itemStates for the entry whose game id matches the game at this position. Returns null for
	 * header or gift rows, or when no entry matches.
	 */
	@Override
	public ItemState getDownloadItem(int position)
	{
		ItemState result = null;
		// This is a linear scan; when several states share the game id, the first one wins.
		for (ItemState item : itemStates)
		{
			if ((getItem(position) instanceof GameBaseInfo) && item.gameItem.id == ((GameBaseInfo)getItem(position)).id)
			{
				result = item;
				break;
			}
		}
		return result;
	}

	@Override
	public int getCount()
	{
		return getItems() == null ? 0 : getItems().size();
	}

	@Override
	public int getItemViewType(int position)
	{
		// Type numbers must stay within 0 to 2 to match getViewTypeCount, and getView branches on
		// these same numbers.
		if (getItem(position) instanceof String)
		{
			return 0;
		}
		else if (getItem(position) instanceof GameBaseInfo)
		{
			return 1;
		}
		else if (getItem(position) instanceof GiftBaseInfo)
		{
			return 2;
		}
		else
		{
			return -1;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		int type = getItemViewType(position);
		SearchResultViewHolder holder;
		if (view == null)
		{
			holder = new SearchResultViewHolder();
			if (type == 0)
			{
				view = new SectionHeaderView(context);
				holder.headerItem = (SectionHeaderView)view;
			}
			else if (type == 1)
			{
				view = new GameItemView(context);
				holder.gameItem = (GameItemView)view;
			}
			else if (type == 2)
			{
				view = new GiftItemView(context);
				holder.giftItem = (GiftItemView)view;
				// Gift styling is applied only when the view is created. Recycled gift views keep
				// it because a type 2 view is only reused for another type 2 row.
				holder.giftItem.setItemBackground(R.drawable.clickable_bg);
				holder.giftItem.setTimeLineVisibility(View.GONE);
				holder.giftItem.setItemMargin(0, 0, 0, 0);
				holder.giftItem.setItemPadding(16, 15, 13, 15);
				holder.giftItem.setDivideLineVisibility(View.VISIBLE);
			}

			view.setTag(holder);
		}
		else
		{
			holder = (SearchResultViewHolder)view.getTag();
		}

		if (type == 0)
		{
			holder.headerItem.setClickable(false);
			// Position 0 gets the games header without a top line, and every later header gets the
			// "more" text with its top line. For example, items [header, game, header, gift] show
			// the games header at 0 and the more header at 2.
			if (position == 0)
			{
				holder.headerItem.setTopLineViewVisibility(View.GONE);
				holder.headerItem.setHeaderText(context.getString(R.string.search_result_header_game));
			}
			else
			{
				holder.headerItem.setTopLineViewVisibility(View.VISIBLE);
				holder.headerItem.setHeaderText(context.getString(R.string.search_result_header_more));
			}

		}
		else if (type == 1)
		{
			holder.gameItem.setUpData((GameBaseInfo)getItem(position));
			ItemState state = getDownloadItem(position);
			if (state != null && state.gameItem != null)
			{
				AppInfo info = state.gameItem;
				View gameButton = holder.gameItem.findViewById(R.id.download_btn);
				// The download URL is stored on the button's tag before bindButton receives the
				// button and its state.
				gameButton.setTag(info.url);
				bindButton(gameButton, state);
			}
		}
		else if (type == 2)
		{
			holder.giftItem.setUpData((GiftBaseInfo)getItem(position));
		}
		return view;
	}

	@Override
	public int getViewTypeCount()
	{
		return 3;
	}

	@Override
	protected int getButtonBackgroundRes()
	{
		return R.drawable.button_game_library_download;
	}

	@Override
	protected ColorStateList getButtonTextColor()
	{
		Resources resources = context.getResources();
		return resources.getColorStateList(R.color.welfare_color_content);
	}

}
