/*
 * Holds one app row's icon, name, size and uninstall-button views so that recycled rows skip
 * repeated view lookups.
 */
package com.duowan.game5253.download.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class AppViewHolder {

    final AppListAdapter adapter;

    ImageView iconView;

    TextView nameView;

    TextView sizeView;

    Button uninstallButton;

    AppViewHolder(AppListAdapter adapter) {
        this.adapter = adapter;
    }
}
