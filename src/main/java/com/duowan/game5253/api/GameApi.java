/*
 * Issues the game-library calls. Each public method builds a request object (the search-index and
 * subscribed-id calls send none) and pairs it with a matching callback. The inherited
 * buildSessionRequest wraps both into a session request, which gets a 30-second timeout with no
 * retries and goes onto NetworkManager's queue. Nothing is returned: the callback later posts
 * every outcome as an event on the default EventBus. The article list, month ranking,
 * installed-game list and search index also set a cache key with soft and hard lifetimes of 300
 * and 86400.
 */
package com.duowan.game5253.api;

import android.content.pm.ApplicationInfo;

import com.android.volley.DefaultRetryPolicy;
import com.duowan.android.base.network.NetworkManager;
import com.duowan.android.base.network.request.UniPacketRequest;
import com.duowan.android.base.util.AppOpener;
import com.duowan.game5253.GameApplication;
import com.duowan.jce.FindGameArticleListReq;
import com.duowan.jce.FindGameArticleListRsp;
import com.duowan.jce.FindMonthSubscribeListReq;
import com.duowan.jce.FindMonthSubscribeListRsp;
import com.duowan.jce.FindMyInstallGameListReq;
import com.duowan.jce.FindMyInstallGameListRsp;
import com.duowan.jce.FindMySubscribeGameIdRsp;
import com.duowan.jce.FindMySubscribeListReq;
import com.duowan.jce.FindMySubscribeListRsp;
import com.duowan.jce.GetGameDetailsByIdReq;
import com.duowan.jce.GetGameDetailsByIdRsp;
import com.duowan.jce.GetSearchGameReq;
import com.duowan.jce.GetSearchGameRsp;
import com.duowan.jce.GetVideoUrlReq;
import com.duowan.jce.GetVideoUrlRsp;
import com.duowan.jce.Paging;
import com.duowan.jce.SearchGameReq;
import com.duowan.jce.SearchGameRsp;
import com.duowan.jce.SearchIndexRsp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 游戏库的API
 */
public class GameApi extends SessionWupRequests {

    public static final String[] CACHE_KEYS = new String[0];


    // 获取游戏详情
    public static void fetchGameDetails(final int gameId) {
        // The callback keeps the request so that the GameDetailsResult it posts, on success or on
        // error, carries the gameId that was asked for.
        final GetGameDetailsByIdReq request = new GetGameDetailsByIdReq(gameId);
        final GameDetailsCallback callback = new GameDetailsCallback(request);
        final UniPacketRequest r = buildSessionRequest(
                "game", "GetGameDetailsById", request, new GetGameDetailsByIdRsp(), callback);
        // In Volley, DefaultRetryPolicy(30000, 0, 1f) means a 30000 ms timeout, zero retries and a
        // backoff multiplier of 1. A slow or failed call therefore ends in one onError and is
        // never sent again. Every method here uses the same policy.
        r.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        // Queues the request and returns at once. SessionResponseParser handles the reply later
        // and passes it on to the callback.
        NetworkManager.add(r);
    }

    public static void fetchSearchGames(final int gameId, final int page) {
        // The id and the page number (wrapped in Paging) both go to the server. The callback keeps
        // the request so the posted result shows which page it answers.
        final GetSearchGameReq request = new GetSearchGameReq(gameId, new Paging(page));
        final GetSearchGameCallback callback = new GetSearchGameCallback(request);
        final UniPacketRequest r = buildSessionRequest(
                "game", "GetSearchGame", request, new GetSearchGameRsp(), callback);
        r.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        NetworkManager.add(r);
    }

    // 获取游戏礼包、攻略、活动、周边
    public static void fetchGameArticles(final int gameId, final int type, final int page) {
        final FindGameArticleListReq request = new FindGameArticleListReq(gameId, type, new Paging(page));
        // Only page 0 gets a cache key, built from gameId and type, so each game and article type
        // has its own cached first page. Every later page gets a null key.
        String cacheKey = page == 0 ? String.format("game-findGameArticleList-$1%d-$2%d", gameId, type) : null;
        // type is passed separately because the callback attaches it to error events too, where no
        // response exists.
        final GameArticleListCallback callback = new GameArticleListCallback(request, type);
        final UniPacketRequest r = buildSessionRequest(
                "game", "FindGameArticleList", request,
                new FindGameArticleListRsp(), callback).setCacheKey(cacheKey).setSoftTtl(300L).setTtl(86400L);
        r.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        NetworkManager.add(r);
    }

    /**
     * 获取视频链接
     *
     * @param videoId  视频id
     * @param callback 回调
     */

    public static void fetchVideoUrl(long videoId, SessionCallback callback) {
        // Unlike the other calls, the caller supplies the callback, so the outcome goes straight
        // to it and no EventBus event is posted. This call targets the video servant, not game.
        final GetVideoUrlReq req = new GetVideoUrlReq(videoId);
        final UniPacketRequest request = buildSessionRequest(
                "video", "GetVideoUrl", req, new GetVideoUrlRsp(), callback);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        NetworkManager.add(request);
    }

    // 搜索游戏
    public static void searchGames(final String keyword, final int page) {
        final SearchGameReq request = new SearchGameReq(keyword, new Paging(page));
        final SearchGameCallback callback = new SearchGameCallback(request);
        final UniPacketRequest r = buildSessionRequest(
                "game", "SearchGame", request, new SearchGameRsp(), callback);
        r.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        NetworkManager.add(r);
    }

    // 获取搜索词
    public static void fetchSearchIndex(boolean cacheUse) {
        final SearchIndexCallback callback = new SearchIndexCallback();
        // A null request leaves the packet without a dataReq entry. SearchIndexRsp is the default
        // used when the reply has no dataRsp.
        final UniPacketRequest r = buildSessionRequest(
                "game", "SearchIndex", null, new SearchIndexRsp(), callback)
                .setCacheKey("searchIndex").setSoftTtl(300L).setTtl(86400L);
        // cacheUse sets Volley's shouldCache flag. When it is false, Volley neither reads nor
        // writes the "searchIndex" cache entry for this request.
        r.setShouldCache(cacheUse);
        r.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        NetworkManager.add(r);
    }

    // 获取月订阅榜
    public static void fetchMonthSubscribeList(final int page) {
        final FindMonthSubscribeListReq request = new FindMonthSubscribeListReq(new Paging(page));
        // String.format with no arguments returns the pattern unchanged. Page 0 therefore always
        // uses the fixed key "game-FindMonthSubscribeList-0", and other pages get null.
        final String cacheKey = page == 0 ? String.format("game-FindMonthSubscribeList-0") : null;
        final MonthSubscribeListCallback callback = new MonthSubscribeListCallback(request);
        final UniPacketRequest r = buildSessionRequest(
                "game", "FindMonthSubscribeList", request,
                new FindMonthSubscribeListRsp(), callback).setCacheKey(cacheKey).setSoftTtl(300L).setTtl(86400L);
        r.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        NetworkManager.add(r);
    }

    // 获取我的游戏订阅列表
    public static void fetchMySubscribeList(final int page) {
        final FindMySubscribeListReq request = new FindMySubscribeListReq(new Paging(page));
        final MySubscribeListCallback callback = new MySubscribeListCallback(request);
        final UniPacketRequest r = buildSessionRequest(
                "game", "FindMySubscribeList", request, new FindMySubscribeListRsp(), callback);
        r.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        NetworkManager.add(r);
    }

    // 获取我已安装的游戏
    public static void fetchMyInstallGameList() {
        // If AppOpener returns null, the list stays empty, and the empty list is still sent.
        final ArrayList<String> packages = new ArrayList<String>();
        final List<ApplicationInfo> apps = AppOpener.getInstalledApps(GameApplication.getInstance());
        if (apps != null) {
            for (ApplicationInfo info : apps) {
                final String packageName = info.packageName;
                // Packages starting with com.android. or com.google. are left out of both the
                // request and the cache key.
                if (!packageName.startsWith("com.android.") && !packageName.startsWith("com.google.")) {
                    packages.add(packageName);
                }
            }
        }
        // Sorting makes the key independent of the order in which apps are listed. For example,
        // [b.game, a.app] and [a.app, b.game] both join to "a.appb.game".
        Collections.sort(packages);
        final StringBuilder tag = new StringBuilder();
        for (final String s : packages) {
            tag.append(s);
        }
        // The joined names are reduced to String.hashCode, formatted with %d, so the number can be
        // negative. A different set of packages normally gives a different key.
        final String cacheKey = String.format("game-FindMyInstallGameList-%d", tag.toString().hashCode());
        final FindMyInstallGameListReq request = new FindMyInstallGameListReq(packages);
        final MyInstallGameListCallback callback = new MyInstallGameListCallback(request);
        final UniPacketRequest r = buildSessionRequest(
                "game", "FindMyInstallGameList", request,
                new FindMyInstallGameListRsp(), callback).setCacheKey(cacheKey).setSoftTtl(300L).setTtl(86400L);
        r.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        NetworkManager.add(r);
    }

    // 获取我的游戏订阅id列表
    public static void fetchMySubscribeGameIds() {
        // Sends no request body. MySubscribeGameIdCallback receives the reply and posts it with no
        // request attached.
        final MySubscribeGameIdCallback callback = new MySubscribeGameIdCallback();
        final UniPacketRequest r = buildSessionRequest(
                "game", "FindMySubscribeGameId", null, new FindMySubscribeGameIdRsp(), callback);
        r.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        NetworkManager.add(r);
    }
}
