/*
 * Handles a pick in the rank-category filter list. It switches the owning GameRankFragment to the
 * picked category and relabels the tab button that opened the list. It then closes that tab and
 * reloads the ranking from the top. RankTabCheckedListener builds a new instance each time a tab
 * is checked, and this class reaches the fragment through that listener's rankFragment field.
 */
package com.duowan.game5253.gamelibrary.fragment;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.duowan.article.GameRankType;
import com.duowan.game5253.gamelibrary.adapter.TabAdapter;
import com.duowan.game5253.gamelibrary.adapter.TabItem;

class RankItemClickListener implements AdapterView.OnItemClickListener {
    final CompoundButton checkedButton;
    final RankTabCheckedListener rankListener;

    RankItemClickListener(RankTabCheckedListener rankListener, CompoundButton checkedButton) {
        this.rankListener = rankListener;
        this.checkedButton = checkedButton;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        TabAdapter adapter = (TabAdapter) parent.getAdapter();
        TabItem item = (TabItem) adapter.getItem(position);
        // Rows whose item or label is null are ignored completely: no fragment state changes and
        // no request is sent.
        if (item != null && item.label != null) {
            String label = item.label;
            // The picked item's id becomes rankType, which is compared below with the GameRankType
            // codes and later put into the analytics event name.
            rankListener.rankFragment.rankType = item.id;
            //选择了新的榜单分类，要重置已选择的具体榜单
            rankListener.rankFragment.hotRankMd5 = rankListener.rankFragment.otherRankMd5 = null;
            // The hot and new categories append their own update text after the label and render
            // the result as HTML; any other category, or a null update text, shows the plain
            // label.
            if (rankListener.rankFragment.rankType == GameRankType.HOT_RANK.getCode() && rankListener.rankFragment.hotRankUpdateText != null) {
                checkedButton.setText(Html.fromHtml(label + rankListener.rankFragment.hotRankUpdateText));
            } else if (rankListener.rankFragment.rankType == GameRankType.NEW_RANK.getCode() && rankListener.rankFragment.otherRankUpdateText != null) {
                checkedButton.setText(Html.fromHtml(label + rankListener.rankFragment.otherRankUpdateText));
            } else {
                checkedButton.setText(label);
            }

            // Unchecking fires RankTabCheckedListener with isChecked false, which hides the filter
            // list and switches back to the up arrow.
            checkedButton.setChecked(false);
            // Paging is reset and the list is scrolled to its first row before requestRanks(true),
            // so the new category is shown from the top.
            rankListener.rankFragment.updateRequestedPage(-1);
            rankListener.rankFragment.pullToRefreshListView.getRefreshableView().setSelection(0);
            rankListener.rankFragment.requestRanks(true);
            // The event name embeds the numeric rank type, so rankType 3 gives "game_rank_3".
            com.umeng.analytics.MobclickAgent.onEvent(view.getContext(), String.format("game_rank_%d", rankListener.rankFragment.rankType));
        }
    }
}
