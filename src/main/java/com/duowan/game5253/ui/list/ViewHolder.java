package com.duowan.game5253.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one image_text_item row's four child views, looked up once at inflation.
 */
class ViewHolder {
    ImageView icon;
    TextView subtitle;
    TextView content;
    TextView footer;
}
