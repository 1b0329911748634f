/*
 * Shows a list of plain string labels, each drawn by a TaohaoBannerView that is built in code and
 * reused across rows. Every item must be a String.
 */
package com.duowan.game5253.gift.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.gift.view.TaohaoBannerView;

/**
 * 标签
 *
 */
public class LabelAdapter extends BaseListAdapter {
	public LabelAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			LabelViewHolder holder = new LabelViewHolder();
			// The view is created once per row and kept in the holder. Later binds only pass it
			// new text through setUpData.
			TaohaoBannerView view = new TaohaoBannerView(context);
			holder.labelView = view;
			convertView = view;
			convertView.setTag(holder);
		}
		LabelViewHolder holder = (LabelViewHolder)convertView.getTag();
		// The cast throws for any item that is not a String.
		String name = (String)getItem(position);
		holder.labelView.setUpData(name);
		return convertView;
	}
}
