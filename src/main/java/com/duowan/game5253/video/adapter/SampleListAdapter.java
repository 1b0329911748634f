/*
 * List adapter that always reports five rows and fills each one with fixed text, ignoring the base
 * adapter's data. Rows are reused through a SampleViewHolder kept in the row's tag.
 */
package com.duowan.game5253.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.R;

public class SampleListAdapter extends BaseListAdapter {

    public SampleListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // The count is fixed at five, whatever data the base class holds.
        return 5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SampleViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_news_title, null);
            holder = new SampleViewHolder();
            holder.line1 = (TextView) convertView.findViewById(R.id.tv_news_title);
            holder.line2 = (TextView) convertView.findViewById(R.id.tv_news_subtitle);
            holder.line3 = (TextView) convertView.findViewById(R.id.tv_news_desc);
            convertView.setTag(holder);
        } else {
            holder = (SampleViewHolder) convertView.getTag();
        }
        // Only the first two lines get text; the third keeps the layout's text or whatever a
        // recycled row showed.
        holder.line1.setText("111111111111");
        holder.line2.setText("222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222");

        return convertView;
    }
}
