/*
 * Caches a message row's title, content and action views for reuse.
 */
package com.duowan.game5253.main.adapter;

import android.widget.TextView;

class UserMessageViewHolder {
	TextView titleText;
	TextView contentText;
	TextView actionButton;
}
