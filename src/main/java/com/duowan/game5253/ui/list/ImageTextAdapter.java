/*
 * Fills each row with an image loaded from picUrl, an optional subtitle, the title and the digest.
 * When an item has videos, the title is parsed as HTML with an appended img tag whose src is a
 * drawable resource id. HtmlImageGetter turns that id into a drawable, and every resulting
 * ImageSpan is then swapped for a CenteredImageSpan over the same range.
 */
package com.duowan.game5253.ui.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.article.HotRecommendItem;
import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.android.base.util.DisplayUtils;
import com.duowan.game5253.R;
import com.duowan.game5253.util.ImageLoaderHelper;
import com.duowan.game5253.widget.CenteredImageSpan;

/**
 * Binds HotRecommendItem rows into image_text_item views. Each row keeps a ViewHolder in its tag, so
 * recycled rows skip the findViewById lookups.
 */
public class ImageTextAdapter extends BaseListAdapter {

    public ImageTextAdapter(Context context) {
        super(context);
    }

    /**
     * One getter per adapter. It reads every img src as a drawable resource id; any other src
     * gets Html's default image.
     */
    private Html.ImageGetter imageGetter = new HtmlImageGetter(this);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            // Inflating with a null parent means the root's layout parameters from the XML are not
            // applied.
            convertView = inflater.inflate(R.layout.image_text_item, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.subtitle = (TextView) convertView.findViewById(R.id.subTitle);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.footer = (TextView) convertView.findViewById(R.id.footer);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The adapter's data must hold HotRecommendItem objects, or this cast throws.
        final HotRecommendItem item = (HotRecommendItem) getItem(position);

        ImageLoaderHelper.displayDefaultImage(item.picUrl, holder.icon);

        // Visibility is set in both branches because a recycled row may carry the previous item's
        // state.
        if (item.picNote != null && item.picNote.length() > 0) {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText(item.picNote);
        } else {
            holder.subtitle.setVisibility(View.GONE);
        }

        // A count of zero or less gives the plain title with no icon.
        if (item.videoCount > 0) {
            // Append the mark icon after the text and replace its span with a centered one
            Spanned spanned = Html.fromHtml(item.title + "<img src='" + R.drawable.home_article_empty
                    + "'/> ", imageGetter, null);
            // Guards the cast below; if fromHtml returns another Spanned type, the default image
            // spans stay as they are.
            if (spanned instanceof SpannableStringBuilder) {
                // Covers every ImageSpan, including any made from img tags in the title itself,
                // since the title text is parsed as HTML too.
                final Object[] spans = spanned.getSpans(0, spanned.length(), ImageSpan.class);
                for (Object span : spans) {
                    int start = spanned.getSpanStart(span);
                    int end = spanned.getSpanEnd(span);
                    final Drawable drawable = ((ImageSpan) span).getDrawable();
                    // The new span gets the old span's drawable, so the bounds set by
                    // HtmlImageGetter carry over.
                    CenteredImageSpan newImageSpan = new CenteredImageSpan(context, drawable,
                            DynamicDrawableSpan.ALIGN_BASELINE, DisplayUtils.dpToPx(context, 4.0F),
                            DisplayUtils.dpToPx(context, 4.0F));
                    ((SpannableStringBuilder) spanned).setSpan(newImageSpan, start, end,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    ((SpannableStringBuilder) spanned).removeSpan(span);
                }
            }
            holder.content.setText(spanned);
        } else {
            // Without videos the title is set as plain text, so any HTML in it shows literally.
            holder.content.setText(item.title);
        }

        holder.footer.setText(item.digest);

        return convertView;
    }

}
