/*
 * Binds one AppInfo per row. A recycled row brings its view holder in its tag, while a new row is
 * inflated and given one. getView then fills icon, name, score and a size line from the item at
 * that position.
 */
package com.duowan.game5253.gamelibrary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.article.AppInfo;
import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.R;
import com.duowan.game5253.util.ImageLoaderHelper;

/**
 * Plain AppInfo list adapter with icon, title, rating and size, and no download button.
 */
public class FilteredGameListAdapter extends BaseListAdapter {

	public FilteredGameListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with a null parent, so the row root's layout attributes from the XML are
			// not applied.
			convertView = inflater.inflate(R.layout.list_item_filtered_game_base, null);
		}
		ViewHolder holder = null;
		// The holder is made once per inflated view and kept in its tag.
		if (convertView.getTag() == null) {
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.game_icon);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.rating = (TextView) convertView.findViewById(R.id.rating);
			holder.sizeText = (TextView) convertView.findViewById(R.id.size);
			holder.badge = (TextView) convertView.findViewById(R.id.label);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The cast assumes every item is an AppInfo.
		AppInfo item = (AppInfo) getItem(position);
		if (item != null) {
			ImageLoaderHelper.displayImage(item.image, holder.icon);
			holder.title.setText(item.name);
			
			// %s uses the score's own string form, so 8.5 shows as "8.5分".
			holder.rating.setText(String.format("%s分", item.score));
			// Example: 120 downloads and a size of 1048576 give "120次下载 ｜ 1.00M".
			if (item.downloadCount > 0) {
				// size is in bytes and shown in MB with two decimals, for example 5242880 gives
				// "5.00M". The comma flag groups digits from 1,000M up.
				holder.sizeText.setText(String.format("%d次下载 ｜ %,.2fM", item.downloadCount,
						item.size / 1024f / 1024));
			} else {
				// A size of 0 or less shows "大小：无".
				holder.sizeText.setText(item.size > 0 ? String.format("大小：%,.2fM", item.size / 1024f / 1024)
						: "大小：无");
			}
			// Hidden on every bind, so no row, recycled or not, shows the label.
			holder.badge.setVisibility(View.GONE);
		}

		return convertView;
	}

}
