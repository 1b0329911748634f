/*
 * Opens the game detail screen for a tapped download row, passing the item's id and the item
 * itself as extras. The position is reduced by one because the pull-to-refresh header takes list
 * slot 0.
 */
package com.duowan.game5253.download.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.duowan.article.AppInfo;
import com.duowan.game5253.gamelibrary.GameDetailActivity;

class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final DownloadManagerListFragment fragment;

    ItemClickListener(DownloadManagerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppInfo item = (AppInfo) fragment.adapter.getItem(position - 1);
        if (item != null) {
            Intent intent = new Intent(fragment.getActivity(), GameDetailActivity.class);
            intent.putExtra("id", item.id);
            intent.putExtra("game", item);
            fragment.startActivity(intent);
        }
    }
}
