/*
 * Game search screen. SearchTextWatcher sends each non-empty text change to searchGames, and the
 * reply arrives on the main thread through EventBus as a SearchGameResult. The hot-word index is
 * fetched once the view is created and arrives as a SearchIndexResult. The show* methods switch
 * between three views: the empty view, the scrollable hot-words and downloads view, and the hint
 * list. Companion listener classes call back into the package-visible methods and the
 * searchEditText field.
 */
package com.duowan.game5253.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.ScrollView;

import com.duowan.game5253.R;
import com.duowan.game5253.api.GameApi;
import com.duowan.game5253.main.SearchResultActivity;
import com.duowan.game5253.main.adapter.GameInfoAdapter;
import com.duowan.game5253.main.adapter.SearchHintAdapter;
import com.duowan.game5253.main.view.ExpandableHeightGridView;
import com.duowan.game5253.main.view.HotKeyView;
import com.duowan.game5253.result.SearchGameResult;
import com.duowan.game5253.result.SearchIndexResult;
import com.duowan.game5253.widget.ClickableButtonEditText;
import com.duowan.game5253.widget.EmptyView;
import com.duowan.jce.GameBaseInfo;
import com.wefika.flowlayout.FlowLayout;

import java.util.List;

public class SearchFragment extends com.duowan.game5253.GameBaseFragment {

    private View hintView;
    private ListView listView;
    private SearchHintAdapter listAdapter;
    private ExpandableHeightGridView resultGridView;
    private GameInfoAdapter resultGridAdapter;

    private View rootView;
    private ScrollView scrollView;
    private View historyContainer;
    private FlowLayout hotTagsLayout;
    private EmptyView emptyView;
    private View resultContainer;
    ClickableButtonEditText searchEditText;

    /**
     * Called from onCreateView, so every view field is set before onViewCreated uses them;
     * inflating with attachToRoot false leaves adding the view to the framework.
     */
    private void findViews(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(2130968680, container, false);
        scrollView = (ScrollView) rootView.findViewById(R.id.content_scroller);
        hintView = rootView.findViewById(R.id.scroller);
        listView = (ListView) rootView.findViewById(R.id.list);
        emptyView = (EmptyView) rootView.findViewById(R.id.empty);
        historyContainer = rootView.findViewById(R.id.history_view);
        resultContainer = rootView.findViewById(R.id.result_view);
        hotTagsLayout = (FlowLayout) rootView.findViewById(R.id.hot_tags);
        resultGridView = (ExpandableHeightGridView) rootView.findViewById(R.id.result_grid);
        searchEditText = (ClickableButtonEditText) rootView.findViewById(R.id.search_bar);
        searchEditText.setOnDrawableTouchListener(new SearchClearTouchListener(this));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * Shows the empty view with its spinner; used for the first hot-word load and for retries from
     * SearchRetryClickListener.
     */
    final void showLoadingState() {
        showEmptyState();
        emptyView.setLoading(true);
    }

    /**
     * Each of the three state methods makes exactly one of emptyView, scrollView and hintView
     * visible and hides the other two.
     */
    private void showEmptyState() {
        emptyView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        hintView.setVisibility(View.GONE);
    }

    /**
     * Used for the hot-word view, for a failed game search, and by SearchTextWatcher when the
     * field becomes empty.
     */
    final void showScrollResult() {
        emptyView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.GONE);
    }

    private void showListResult() {
        emptyView.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        hintView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        findViews(inflater, container);
        return rootView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        de.greenrobot.event.EventBus.getDefault().register(this);
        resultGridAdapter = new GameInfoAdapter(getActivity());
        resultGridView.setAdapter(resultGridAdapter);
        listAdapter = new SearchHintAdapter(getActivity());
        listView.setAdapter(listAdapter);

        // The loading state stays until the SearchIndexResult handler replaces it with the
        // hot-word view or a retry message.
        showLoadingState();
        loadHotWords();
    }

    /**
     * Package-visible so SearchRetryClickListener can repeat the request; the reply comes back
     * through onEventMainThread(SearchIndexResult).
     */
    final void loadHotWords() {
        GameApi.fetchSearchIndex(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so events stop arriving once the views are
        // gone.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * Called for the keyboard's search action; it opens the first entry in the hint list by its
     * game id and does nothing while the list is empty.
     */
    final void openFirstResult() {
        if (listAdapter.getCount() > 0) {
            GameBaseInfo gameBaseInfo = (GameBaseInfo) listAdapter.getItem(0);
            SearchResultActivity.start(getActivity(), gameBaseInfo.id);
        }
    }

    /**
     * The message's click reloads the hot words through SearchRetryClickListener.
     */
    private void showRetryMessage(final String message) {
        showEmptyState();
        emptyView.showMessage(message, new SearchRetryClickListener(this));
    }

    /**
     * Clicking this message only hides the keyboard, through SearchCancelClickListener.
     */
    private void showNoResultMessage(final String message, final int icon) {
        showEmptyState();
        emptyView.showMessageWithIcon(message, icon, new SearchCancelClickListener(this));
    }

    /**
     * Rebuilds the hot-tag flow layout from scratch on each call, one HotKeyView per entry; a null
     * or empty list hides the whole history container instead.
     */
    private void showHotTags(List<GameBaseInfo> tagsData) {
        if (tagsData != null && tagsData.size() > 0) {
            historyContainer.setVisibility(View.VISIBLE);
            hotTagsLayout.removeAllViews();
            for (GameBaseInfo baseInfo : tagsData) {
                HotKeyView keyView = new HotKeyView(getActivity());
                keyView.setUpData(baseInfo);
                hotTagsLayout.addView(keyView, new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else {
            historyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Requests page 0 of results for the keyword; onEventMainThread(SearchGameResult) handles the
     * reply.
     */
    void searchGames(String keyword) {
        GameApi.searchGames(keyword, 0);
    }

    /**
     * Uses the search field's window token; getActivity() is dereferenced, so the fragment has to
     * be attached.
     */
    public void hideKeyboard() {
        InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    public void onEventMainThread(SearchIndexResult result) {
        // Results that arrive after getActivity() returns null are dropped.
        if (getActivity() != null) {
            // On success, the scroll view shows the hot tags and, when hotDownload has entries,
            // the grid contents are replaced; on failure a retry message replaces everything.
            if (result.isSuccess()) {
                showScrollResult();
                showHotTags(result.response.hotList);
                List<GameBaseInfo> gameList = result.response.hotDownload;
                if (gameList != null && gameList.size() != 0) {
                    resultContainer.setVisibility(View.VISIBLE);
                    resultGridAdapter.clear();
                    resultGridAdapter.addAll(gameList);
                } else {
                    resultContainer.setVisibility(View.GONE);
                }

            } else {
                showRetryMessage("点击重试");
            }
        }
    }

    public void onEventMainThread(SearchGameResult result) {
        // Uses the same guard against a missing activity as the index handler.
        if (getActivity() != null) {
            if (result.isSuccess()) {
                List<GameBaseInfo> tempList = result.response.gameList;
                // A non-empty list switches to the hint list and replaces its rows. An empty or
                // null list clears the rows and shows a no-result message that quotes the current
                // field text, so openFirstResult then does nothing.
                if (tempList != null && tempList.size() > 0) {
                    showListResult();
                    listAdapter.clear();
                    listAdapter.addAll(tempList);
                } else {
                    listAdapter.clear();
                    showNoResultMessage("没有 “" + searchEditText.getText().toString() + "” 的搜索结果", 2130837663);
                }
            } else {
                // A failed search falls back to the hot-word view rather than an error message.
                showScrollResult();
            }
        }
    }


}
