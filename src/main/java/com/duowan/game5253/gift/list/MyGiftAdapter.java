/*
 * Shows the gifts the user has received, each with a logo, name, gift code and a copy button. The
 * row and the copy button get separate listeners for each bound item. Tapping the row opens the
 * gift's detail by its log id, and the copy button puts the code on the clipboard.
 */
package com.duowan.game5253.gift.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.R;
import com.duowan.game5253.util.ImageLoaderHelper;
import com.duowan.jce.GiftLogBaseInfo;

/**
 * 我的礼包列表
 *
 */
public class MyGiftAdapter extends BaseListAdapter {
	public MyGiftAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.my_gift_item, parent, false);
			MyGiftViewHolder holder = new MyGiftViewHolder();
			holder.rootView = convertView.findViewById(R.id.my_gift_root);
			holder.iconView = (ImageView)convertView.findViewById(R.id.my_gift_icon);
			holder.copyButton = (Button)convertView.findViewById(R.id.my_gift_sn_button);
			holder.titleView = (TextView)convertView.findViewById(R.id.my_gift_title);
			holder.subtitleView = (TextView)convertView.findViewById(R.id.my_gift_subtitle);
			convertView.setTag(holder);
		}
		MyGiftViewHolder holder = (MyGiftViewHolder)convertView.getTag();
		GiftLogBaseInfo info = (GiftLogBaseInfo)getItem(position);

		// Both listeners are rebuilt on each bind so that a recycled row acts on its current item.
		holder.rootView.setOnClickListener(new MyGiftClickListener(this, info));

		ImageLoaderHelper.displayImage(info.logoUrl, holder.iconView);
		// The copy button has its own listener. A tap on it copies the code instead of opening the
		// detail screen.
		holder.copyButton.setOnClickListener(new MyGiftCopyListener(this, info));

		holder.titleView.setText(info.name);
		// The gift code appears inside a formatted resource string, not on its own.
		holder.subtitleView.setText(context.getString(R.string.my_gift_sn, info.snData));

		return convertView;
	}
}
