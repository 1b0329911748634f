/*
 * Shows a game ranking in a list that pulls only from the start, under one header tab built in
 * onListViewReady from rankTitles. requestRanks fetches the ranking for rankType with that rank's
 * md5, and RankCallback clears the list when the md5 changes. The fragment listens on EventBus
 * from onViewCreated to onDestroyView. A StringHolder event carrying an eight-character date
 * appends an update note to the tab label.
 */
package com.duowan.game5253.gamelibrary.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.android.base.util.DisplayUtils;
import com.duowan.article.GameRankType;
import com.duowan.article.RankItem;
import com.duowan.game5253.R;
import com.duowan.game5253.api.AppDailyApi;
import com.duowan.game5253.fragment.PullToRefreshFragment;
import com.duowan.game5253.gamelibrary.GameDetailActivity;
import com.duowan.game5253.gamelibrary.adapter.RankListAdapter;
import com.duowan.game5253.video.holder.StringHolder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class GameRankFragment extends PullToRefreshFragment {
    /**
     * Compared with GameRankType codes to choose which md5 and update-note fields apply, and used
     * in the click event name.
     */
    int rankType = 0;
    /**
     * The hot rank and all other ranks keep separate md5 and update-note fields.
     */
    String hotRankMd5;
    String otherRankMd5;
    String hotRankUpdateText;
    String otherRankUpdateText;
    /**
     * Maps a rank code to its tab title; onEvent looks up rankType here.
     */
    HashMap rankTitles = new RankTitleMap(this);
    private LinearLayout filterContainer;
    ListView filterList;
    boolean filterChecked;
    private CheckBox rankCheckBox;
    private CompoundButton checkedButton;
    private CompoundButton.OnCheckedChangeListener checkedListener = new RankTabCheckedListener(this);

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_game;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new RankListAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        filterContainer = (LinearLayout) view.findViewById(R.id.filter_container);
        filterList = (ListView)view.findViewById(R.id.filter_list);
        // With pull from start only, no load-more is triggered from the end.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshListView.setOnScrollListener(new RankScrollListener(this));
        return view;
    }

    @Override
    protected void loadData(int requestedPage, int totalPages) {
        requestedPage = (requestedPage < 0) ? 1 : requestedPage + 1; // load more pages
        // No page number goes with a rank request; the whole ranking is fetched without force.
        requestRanks(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Registered before the list is built, so the first row's rank date reaches onEvent.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the register in onViewCreated, so no events reach the
        // fragment after its views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // While the drop-down is open, a tap only closes it.
        if (filterList != null && checkedButton != null && filterList.getVisibility() == View.VISIBLE) {
            filterList.setVisibility(View.GONE);
            checkedButton.setChecked(false);
            checkedButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.v_icon, 0);
        } else {
            // The list position is one ahead of the adapter index.
            RankItem item = (RankItem) getAdapter().getItem(position - 1);
            if (item != null) {
                Intent intent = new Intent(getActivity(), GameDetailActivity.class);
                intent.putExtra("id", item.gameId);
                startActivity(intent);
                MobclickAgent.onEvent(view.getContext(), String.format("game_%d_click", rankType));
            }
        }
    }

    @Override
    protected void onListViewReady(ListView listView) {
        super.onListViewReady(listView);
        loadRankTitles();
    }

    @Override
    protected void updateRequestedPage(int page) {
        if (page == 1) {
            resetAdapter();
        }
        lastRequestedPage = page;
        if (page < 0) {
            currentPage = -1;
            lastPageCount = 0;
        }
    }

    private void loadRankTitles() {
        HashMap titleMap = buildRankTitleMap();
        buildRankBox(getActivity(), titleMap);
    }

    private HashMap buildRankTitleMap() {
        LinkedHashMap map = new LinkedHashMap();
        // The tab label is the hot-rank title, so onEvent updates the label only while rankType
        // maps to the same title.
        map.put("国内热游榜", rankTitles);
        return map;
    }

    private void buildRankBox(Context context, HashMap map) {
        filterContainer.removeAllViews();
        LinearLayout.LayoutParams boxLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        int padding = DisplayUtils.dipToPx(context, 14.0f);
        int textColor = context.getResources().getColor(R.color.filter_checkbox_text);
        // Only the first entry is read; buildRankTitleMap supplies exactly one.
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        rankCheckBox = new CheckBox(context);
        rankCheckBox.setId(R.id.rank_filter_header);
        rankCheckBox.setText((CharSequence) entry.getKey());
        rankCheckBox.setTextColor(textColor);
        rankCheckBox.setSingleLine(true);
        rankCheckBox.setEllipsize(TextUtils.TruncateAt.END);
        // Left alignment leaves room for the update note appended after the title.
        rankCheckBox.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        rankCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        rankCheckBox.setButtonDrawable(android.R.color.transparent);
        rankCheckBox.setBackgroundResource(R.drawable.rank_filter);
        rankCheckBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.v_icon, 0);
        rankCheckBox.setPadding(padding, 0, padding, 0);
        rankCheckBox.setOnCheckedChangeListener(checkedListener);
        rankCheckBox.setTag(entry);
        filterContainer.addView(rankCheckBox, boxLp);
    }

    @Override
    public void onStop() {
        super.onStop();
        uncheckAllRanks();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        uncheckAllRanks();
    }

    final void uncheckAllRanks() {
        if (filterChecked && filterContainer != null) {
            for (int i = 0, count = filterContainer.getChildCount(); i < count; ++i) {
                CheckBox checkBox = (CheckBox)filterContainer.getChildAt(i);
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                }
            }
        }
    }

    void uncheckOthers(CompoundButton buttonView, boolean isChecked) {
        if (filterContainer == null) {
            return;
        }
        this.checkedButton = buttonView;
        for (int i = 0, count = filterContainer.getChildCount(); i < count; ++i) {
            CheckBox checkBox = (CheckBox)filterContainer.getChildAt(i);
            if (checkBox.getId() != buttonView.getId()) {
                checkBox.setChecked(isChecked);
            }
        }
    }


    void requestRanks(boolean force) {
        // The md5 sent is the hot-rank md5 or the other-rank md5, depending on rankType.
        AppDailyApi.fetchGameRank(new RankCallback(this, getActivity()), rankType,
                rankType == GameRankType.HOT_RANK.getCode()
                        ? hotRankMd5 : otherRankMd5, force);
    }

    /**
     * Takes characters 4–5 and 6–7 of the date and joins them with a dot. The colour is inserted
     * as the decimal value of the int resource.
     */
    private String formatUpdateTime(String date) {
        return String.format(
                " <font color=\"" + getResources().getColor(R.color.rank_update_text) + "\">(%s.%s最后更新)</font>",
                date.substring(4, 6), date.substring(6, 8));
    }

    public void onEvent(StringHolder holder) {
        // Once the note is appended, the label no longer equals the plain title, so later events
        // leave the text unchanged and the note is not added twice.
        String label = rankCheckBox.getText().toString();
        String date = holder.getText();
        // The length check of 8 keeps the substring calls in formatUpdateTime in range.
        if (date != null && date.length() == 8 && label.equals(rankTitles.get(rankType))) {
            String updateText = formatUpdateTime(date);
            if (rankType == GameRankType.HOT_RANK.getCode()) {
                this.hotRankUpdateText = updateText;
            } else {
                this.otherRankUpdateText = updateText;
            }
            rankCheckBox.setText(Html.fromHtml(label
                    + updateText));
        }
    }
}
