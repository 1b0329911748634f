/*
 * Static helpers that fill a request for the "appdaily" service, pair it with an empty response of
 * the expected type, and queue it through NetworkManager using buildRequest from the parent
 * factory. Results reach the caller only through the ActivityCallback passed in. The news,
 * recommendation and slide calls attach a cache key with a five-minute soft TTL and a one-day TTL.
 * The game rank, criteria and list calls set no cache key. Every request uses a Volley
 * DefaultRetryPolicy with a 30-second timeout and zero retries.
 */
package com.duowan.game5253.api;

import com.android.volley.DefaultRetryPolicy;
import com.duowan.android.base.ProgressDialogHelper;
import com.duowan.android.base.util.DebugLog;
import com.duowan.android.base.network.NetworkManager;
import com.duowan.android.base.ui.ActivityCallback;
import com.duowan.article.HotRecommend;
import com.duowan.article.HotRecommendRequest;
import com.duowan.article.IdRange;
import com.duowan.article.ArticleList;
import com.duowan.article.CriteriaKey;
import com.duowan.article.GameList;
import com.duowan.article.GameRankData;
import com.duowan.article.NewsList;
import com.duowan.article.NewsSummaryList;
import com.duowan.article.NewsSummaryRequest;
import com.duowan.article.SearchRequest;
import com.duowan.article.SlideList;
import com.duowan.article.TypeKey;
import com.duowan.article.UserAuth;
import com.duowan.article.UserKey;
import com.duowan.article.UserQuery;
import com.duowan.article.UserSummary;

import java.util.ArrayList;
import java.util.HashMap;

public class AppDailyApi extends WupRequestFactory {

    /**
     * The single newsId goes into a one-element summaryIds list. The cache key embeds that id, so
     * newsId 42 is cached under "appdaily-getNewsContent-42" and each article gets its own entry.
     */
    public static void fetchNewsContent(ActivityCallback callback, int newsId) {
        UserSummary request = new UserSummary();
        request.summaryIds = new ArrayList<Integer>();
        request.summaryIds.add(newsId);
        ArticleList response = new ArticleList();

        String cacheKey = String.format("%s-%s-%d", "appdaily", "getNewsContent", newsId);
        // cache ttl in 5 minutes
        long ttl = 5 * 60;
        // expired in one day
        long expire = 24 * 60 * 60;
        // DefaultRetryPolicy(30 * 1000, 0, 1.0F) means a 30000 ms timeout, no retries and no
        // backoff growth, so one timeout ends the request.
        NetworkManager.add(buildRequest("appdaily", "getNewsContent", request, response, callback)
                .setCacheKey(cacheKey).setSoftTtl(ttl).setTtl(expire).setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0F)));
    }

    public static void fetchHotRecom(ActivityCallback callback, int beginId, int count) {
        HotRecommendRequest request = new HotRecommendRequest();
        request.range = new IdRange();
        request.range.beginId = beginId;
        // endId is fixed at 0, so only beginId varies the key. count is not in the cache key, so
        // two calls with the same beginId but different counts share one key.
        request.range.endId = 0;
        request.count = count;

        HotRecommend response = new HotRecommend();
        String cacheKey = String.format("%s-%s-%d-%d", "appdaily", "getHotRecom",
                request.range.beginId, request.range.endId);

        // cache ttl in 5 minutes
        long ttl = 5 * 60;
        // expired in one day
        long expire = 24 * 60 * 60;
        NetworkManager.add(buildRequest("appdaily", "getHotRecom", request, response, callback)
                .setCacheKey(cacheKey).setSoftTtl(ttl).setTtl(expire).setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0F)));
    }

    public static void fetchRecomApps(ActivityCallback callback, int recommend, int beginId, int count) {
        UserQuery request = new UserQuery();
        request.type = recommend;
        request.range = new IdRange();
        request.range.beginId = beginId;
        request.range.endId = 0;
        // A beginId of -1 overrides the caller's count with 4. For example, fetchRecomApps(cb, 1,
        // -1, 20) asks for 4 items, while any other beginId keeps the given count.
        request.count = (beginId == -1) ? 4 : count;

        NewsList response = new NewsList();
        // The key also includes the recommend type. For recommend 1 and beginId -1 it becomes
        // "appdaily-getRecomApps-1--1-0", where the double dash comes from the negative id.
        String cacheKey = String.format("%s-%s-%d-%d-%d", "appdaily", "getRecomApps",
                recommend, request.range.beginId, request.range.endId);

        // cache ttl in 5 minutes
        long ttl = 5 * 60;
        // expired in one day
        long expire = 24 * 60 * 60;
        NetworkManager.add(buildRequest("appdaily", "getRecomApps", request, response, callback)
                .setCacheKey(cacheKey).setSoftTtl(ttl).setTtl(expire).setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0F)));
    }

    /**
     * reviewId is sent in the md5 field. The request is logged through DebugLog before it is
     * queued, and no cache key is set.
     */
    public static void fetchGameRank(ActivityCallback callback, int type, String reviewId, boolean showLoading) {
        TypeKey request = new TypeKey();
        request.type = type;
        request.md5 = reviewId;
        GameRankData response = new GameRankData();
        DebugLog.log(request);

        ActivityCallback requestCallback = callback;
        // With showLoading, callback must be non-null because its activity hosts the dialog. The
        // dialog is shown before queuing. The request then gets the wrapper, which holds the
        // dialog and the original callback, in place of the original.
        if (showLoading) {
            ProgressDialogHelper proDlg = new ProgressDialogHelper(callback.getActivity());
            requestCallback = new GameRankDismissingCallback(callback.getActivity(), proDlg, callback);
            proDlg.show();
        }
        NetworkManager.add(buildRequest("appdaily", "getGameRank", request, response, requestCallback)
                .setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0F)));
    }

    /**
     * Same uncached pattern as fetchGameRank, but with no logging or dialog.
     */
    public static void fetchGameSearchCriteria(ActivityCallback callback, String reviewId) {
        UserKey request = new UserKey();
        request.md5 = reviewId;
        CriteriaKey response = new CriteriaKey();
        NetworkManager.add(buildRequest("appdaily", "getGameSearchCriteria", request, response, callback)
                .setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0F)));
    }

    public static void fetchGameList(ActivityCallback callback, HashMap map, int location, int page, boolean showLoading) {
        fetchGameList(callback, map, null, location, page, showLoading);
    }

    public static void fetchGameList(ActivityCallback callback, HashMap map, String key, int location, int page, boolean showLoading) {
        SearchRequest request = new SearchRequest();
        // With a null or empty map, the four filter fields keep whatever the SearchRequest
        // constructor set. Keys must be Strings and matched values Integers, or the casts throw
        // ClassCastException. Keys with any other label are skipped.
        if (map != null && !map.isEmpty()) {
            for (Object obj : map.keySet()) {
                String k = (String) obj;
                if (k.equals("偏好")) {
                    request.preference = (Integer) map.get(k);
                } else if (k.equals("类型")) {
                    request.type = (Integer) map.get(k);
                } else if (k.equals("种类")) {
                    request.playMode = (Integer) map.get(k);
                } else if (k.equals("排序")) {
                    request.order = (Integer) map.get(k);
                }
            }
        }
        // These three fields are written after the map fields. The shorter overload's null key is
        // therefore sent as a null keyword.
        request.localization = location;
        request.keyword = key;
        request.page = page;

        GameList response = new GameList();
        DebugLog.log(request);

        ActivityCallback requestCallback = callback;
        // Same dialog wrapping as in fetchGameRank, with GameListDismissingCallback as the
        // wrapper.
        if (showLoading) {
            ProgressDialogHelper proDlg = new ProgressDialogHelper(callback.getActivity());
            requestCallback = new GameListDismissingCallback(callback.getActivity(), proDlg, callback);
            proDlg.show();
        }
        NetworkManager.add(buildRequest("appdaily", "getGameList", request, response, requestCallback)
                .setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0F)));
    }

    public static void fetchNewsSummary(ActivityCallback callback, int beginId, int count) {
        NewsSummaryRequest request = new NewsSummaryRequest();
        request.range = new IdRange();
        request.range.beginId = beginId;
        request.range.endId = 0;
        request.count = count;

        NewsSummaryList response = new NewsSummaryList();
        // The key is built from beginId and endId only. For example, beginId 100 gives
        // "appdaily-getNewsSummary-100-0".
        String cacheKey = String.format("%s-%s-%d-%d", "appdaily", "getNewsSummary",
                request.range.beginId, request.range.endId);
        // cache ttl in 5 minutes
        long ttl = 5 * 60;
        // expired in one day
        long expire = 24 * 60 * 60;
        NetworkManager.add(buildRequest("appdaily", "getNewsSummary", request, response, callback)
                .setCacheKey(cacheKey).setSoftTtl(ttl).setTtl(expire).setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0F)));
    }

    public static void fetchNewsSlideList(ActivityCallback callback, String platformId) {
        UserAuth request = new UserAuth();
        // A null platformId leaves md5 as constructed and makes the cache key null. For example,
        // "p1" gives the key "appdaily-getNewsSlideList-p1".
        if (platformId != null) {
            request.md5 = platformId;
        }
        SlideList response = new SlideList();

        String cacheKey = (platformId != null) ? String.format("%s-%s-%s", "appdaily", "getNewsSlideList", request.md5) : null;
        // cache ttl in 5 minutes
        long ttl = 5 * 60;
        // expired in one day
        long expire = 24 * 60 * 60;
        NetworkManager.add(buildRequest("appdaily", "getNewsSlideList", request, response, callback)
                .setCacheKey(cacheKey).setSoftTtl(ttl).setTtl(expire).setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0F)));
    }
}
