/*
 * Shows a strip of image thumbnails, optionally led by a playable video entry. setVideoUrl stores
 * the URL and raises the view type count to 2. When the URL is non-empty, getCount adds one row,
 * and position 0 becomes the video row while every image shifts down by one. Tapping the video row
 * hands off to VideoPlayClickListener, which reads videoUrl from this adapter.
 */
package com.duowan.game5253.gamelibrary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.R;
import com.duowan.game5253.util.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class VideoAdapter extends BaseListAdapter {

    /**
     * VideoPlayClickListener reads this at click time, so the most recently set URL is the one
     * played.
     */
    String videoUrl;
    private int viewTypeCount = 1;
    private final DisplayImageOptions imageOptions = (new DisplayImageOptions.Builder()).showImageOnLoading(R.drawable.video_default_thumb)
            .showImageOnFail(R.drawable.video_default_thumb).showImageForEmptyUri(R.drawable.video_default_thumb)
            .cacheInMemory(false).cacheOnDisk(true).build();

    /**
     * GameDetailIntroFragment calls this before setAdapter, because a list reads getViewTypeCount
     * when the adapter is attached; the count stays 2 even if the URL is empty.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        viewTypeCount = 2;
    }

    public VideoAdapter(Context context) {
        super(context);
    }

    // one extra row in front when a video is present
    @Override
    public int getCount() {
        int count = super.getCount();
        // For example, four images plus a URL give five rows.
        return !TextUtils.isEmpty(videoUrl) ? ++count : count;
    }

    @Override
    public int getItemViewType(int position) {
        return !TextUtils.isEmpty(videoUrl) && position == 0 ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        VideoViewHolder holder = null;
        if (convertView == null) {
            holder = new VideoViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_video_item, null);
            holder.container = convertView.findViewById(R.id.video_play);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.video_thumbnail);
            // The video frame is sized from a dimension resource, with its width 0.563 times the
            // height; a 200px height gives 112px wide after the cast truncates 112.6.
            int altImageHeight = parent.getContext().getResources().getDimensionPixelSize(R.dimen.video_thumb_height);
            int altImageWidth = (int) (0.563 * altImageHeight);
            RelativeLayout.LayoutParams vLayoutParams = new RelativeLayout.LayoutParams(altImageWidth, altImageHeight);
            holder.container.setLayoutParams(vLayoutParams);
            holder.thumbnail.setLayoutParams(vLayoutParams);
            convertView.setTag(holder);
        } else {
            holder = (VideoViewHolder) convertView.getTag();
        }
        if (viewType == 1) {
            holder.container.setVisibility(View.VISIBLE);
            holder.container.setTag(videoUrl);
            holder.container.setOnClickListener(new VideoPlayClickListener(this));
            ImageLoaderHelper.displayDefaultImage((String) getItem(getItems().size() - 1), holder.thumbnail);
        } else if (viewType == 0) {
            holder.container.setVisibility(View.GONE);
            // Subtracting one when a video row leads maps list positions back to item indices:
            // with a video present, position 3 shows item 2.
            ImageLoaderHelper.displayDefaultImage((String) getItem(position - (!TextUtils.isEmpty(videoUrl) ? 1 : 0)), holder.thumbnail);
        }
        return convertView;
    }
}
