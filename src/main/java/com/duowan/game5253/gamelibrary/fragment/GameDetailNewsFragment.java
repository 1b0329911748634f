/*
 * Lists a game's news followed by its videos, paging each section separately through
 * GameApi.fetchGameArticles with type 2 for news and type 3 for videos. Each GameArticleListResult
 * for the current game extends its section and records the next page and whether the section has
 * ended; the combined list is then rebuilt and passed to updateList. A section that has not ended
 * gets a trailing Integer equal to its type, which NewsAdapter shows as a footer. Tapping that
 * footer posts an IntPair back here, which requests the next page. Videos are first requested only
 * after the first news page has arrived.
 */
package com.duowan.game5253.gamelibrary.fragment;

import android.os.Bundle;
import android.view.View;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.R;
import com.duowan.game5253.api.GameApi;
import com.duowan.game5253.gamelibrary.adapter.NewsAdapter;
import com.duowan.game5253.gift.fragment.GiftBaseFragment;
import com.duowan.game5253.result.GameArticleListResult;
import com.duowan.game5253.result.IntPair;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GameDetailNewsFragment extends GiftBaseFragment {

    private int gameId;
    private NewsAdapter newsAdapter;
    /**
     * Page index to request next for news, taken from the page index in each successful news
     * response.
     */
    private int newsCursor;
    private boolean newsEnded;
    private List newsList;
    private List videoList;
    private int videoCursor;
    private boolean videoEnded;

    public GameDetailNewsFragment() {
    }

    private void loadNews() {
        // Type 2 asks for news; results with type 2 are handled as news.
        GameApi.fetchGameArticles(gameId, 2, newsCursor);
    }

    private void loadVideos() {
        // Type 3 asks for videos; results with type 3 are handled as videos.
        GameApi.fetchGameArticles(gameId, 3, videoCursor);
    }

    protected NewsAdapter createAdapter() {
        newsAdapter = new NewsAdapter(getActivity(), gameId);
        return newsAdapter;
    }

    @Override
    protected void loadData() {
        loadNews();
    }

    @Override
    protected int getLayoutResId() {
        return 2130968617;
    }

    @Override
    protected BaseListAdapter newAdapter() {
        return createAdapter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The game id comes from the fragment arguments under the key "id", so arguments must be
        // supplied.
        gameId = getArguments().getInt("id");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        EventBus.getDefault().register(this);
    }

    public void changeGame(int id) {
        gameId = id;
        // Resetting the cursors makes the next results count as first pages, which replace the
        // section lists and add their headers again.
        newsCursor = videoCursor = 0;
        if (newsList != null) {
            newsList.clear();
        }
        if (videoList != null) {
            videoList.clear();
        }
        GameApi.fetchGameArticles(id, 2, newsCursor);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(GameArticleListResult result) {
        List list;
        int pageCursor;
        int total;
        // Results for another game, or results arriving while the fragment has no activity, are
        // ignored.
        if (getActivity() == null || gameId != result.request.gameId) {
            return;
        }
        list = result.response == null ? null : result.response.list;
        pageCursor = result.request.paging.pageIndex;
        total = result.response != null && result.response.paging != null ? result.response.paging.pageIndex : 0;
        List allItems = new ArrayList();
        if (result.isSuccess() && list != null && list.size() > 0) {
            if (result.type == 2) {
                // A section ends when the response's page index equals the requested one. For
                // example, asking for page 0 and getting back 1 leaves news open with a cursor of
                // 1; asking for 1 and getting back 1 ends it.
                newsEnded = pageCursor == total;
                if (pageCursor == 0) {
                    // The header string is inserted into the response's own list, and that list
                    // then becomes the section list.
                    list.add(0, getString(R.string.gift_detail_news));
                    newsList = list;
                } else {
                    newsList.addAll(list);
                }
                newsCursor = total;
            } else if (result.type == 3) {
                videoEnded = pageCursor == total;
                if (pageCursor == 0) {
                    list.add(0, getString(R.string.gift_detail_video));
                    videoList = list;
                } else {
                    videoList.addAll(list);
                }
                videoCursor = total;
            }
        }
        // an Integer entry marks the load-more footer of its section
        if (newsList != null && newsList.size() > 0) {
            allItems.addAll(newsList);
            if (!newsEnded) {
                allItems.add(Integer.valueOf(2));
            }
        }
        if (videoList != null && videoList.size() > 0) {
            allItems.addAll(videoList);
            if (!videoEnded) {
                allItems.add(Integer.valueOf(3));
            }
        }
        // The combined list is rebuilt and passed on even when the request failed, so the current
        // sections are still shown.
        updateList(result.isSuccess(), 0, 0, allItems);
        // The first video page is requested after any result for the first news page, whether or
        // not that result succeeded.
        if (pageCursor == 0 && result.type == 2) {
            loadVideos();
        }
    }

    public void onEventMainThread(IntPair intpair) {
        if (gameId == intpair.second) {
            // The first value is the footer's Integer, so 2 loads the next news page and 3 loads
            // the next video page.
            if (intpair.first == 2) {
                loadNews();
            } else if (intpair.first == 3) {
                loadVideos();
            }
        }
    }
}
