package localserver;

import com.duowan.jce.ArticleBaseInfo;
import com.duowan.jce.Code;
import com.duowan.jce.FindGameArticleListReq;
import com.duowan.jce.FindGameArticleListRsp;
import com.duowan.jce.FindMonthSubscribeListReq;
import com.duowan.jce.FindMonthSubscribeListRsp;
import com.duowan.jce.FindMyInstallGameListReq;
import com.duowan.jce.FindMyInstallGameListRsp;
import com.duowan.jce.FindMySubscribeGameIdRsp;
import com.duowan.jce.FindMySubscribeListReq;
import com.duowan.jce.FindMySubscribeListRsp;
import com.duowan.jce.GameBaseInfo;
import com.duowan.jce.GameDetails;
import com.duowan.jce.GameDownloadBaseInfo;
import com.duowan.jce.GetGameDetailsByIdReq;
import com.duowan.jce.GetGameDetailsByIdRsp;
import com.duowan.jce.GetSearchGameReq;
import com.duowan.jce.GetSearchGameRsp;
import com.duowan.jce.GetVideoUrlReq;
import com.duowan.jce.GetVideoUrlRsp;
import com.duowan.jce.GiftBaseInfo;
import com.duowan.jce.GiftState;
import com.duowan.jce.MySubscribe;
import com.duowan.jce.Paging;
import com.duowan.jce.SearchGameReq;
import com.duowan.jce.SearchGameRsp;
import com.duowan.jce.SearchIndexRsp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The "game" servant (game details, search, a game's articles, subscription lists and ranking,
 * installed games) and the "video" servant (play URLs), answered from the games, gifts, articles,
 * hot keys, videos and subscription counts of the data file and the users' subscriptions.
 * <p>
 * Paged answers put the next page to ask for in paging.pageIndex, the same page when it was the
 * last one ({@link Store#nextPage}); every list screen of these calls reads it that way. Gifts are
 * listed with the gift servant's helpers, so both servants agree on their state.
 */
final class GameServant implements Servant {
    /** How many games of the same type a game's details show as related. */
    static final int RELATED_GAMES = 4;
    /** How many games the search screen shows as hot downloads (two rows of its grid). */
    static final int HOT_DOWNLOADS = 8;
    /** Platform type of the games' downloads: the Android package. */
    static final int PLATFORM_ANDROID = 1;

    private final Store store;

    GameServant(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(String function, Call call) {
        if ("video".equals(call.request.getServantName())) {
            if ("GetVideoUrl".equals(function)) {
                videoUrl(call);
                return true;
            }
            return false;
        }
        switch (function) {
            case "GetGameDetailsById":
                gameDetails(call);
                return true;
            case "GetSearchGame":
                searchGame(call);
                return true;
            case "FindGameArticleList":
                articleList(call);
                return true;
            case "SearchGame":
                searchGames(call);
                return true;
            case "SearchIndex":
                searchIndex(call);
                return true;
            case "FindMonthSubscribeList":
                monthSubscribeList(call);
                return true;
            case "FindMySubscribeList":
                mySubscribeList(call);
                return true;
            case "FindMyInstallGameList":
                myInstallGameList(call);
                return true;
            case "FindMySubscribeGameId":
                mySubscribeGameIds(call);
                return true;
            default:
                return false;
        }
    }

    /**
     * The game's details; none (and SUCCESS, which the screen shows as "没有数据") for an unknown id.
     */
    private void gameDetails(Call call) {
        GetGameDetailsByIdReq req = call.req(new GetGameDetailsByIdReq());
        GetGameDetailsByIdRsp rsp = new GetGameDetailsByIdRsp();
        Store.Record game = req == null ? null : store.find("game", req.id);
        if (game != null) {
            Store.User user = call.user();
            GameDetails details = new GameDetails();
            details.id = game.getInt("id");
            details.name = game.getString("name");
            details.logo = game.getString("logo");
            details.type = game.getString("type");
            details.subscribe = subscribeCount(details.id);
            details.gameDownloadBaseInfo = downloadInfo(game);
            details.description = game.getString("description");
            details.imageList = new ArrayList<String>(game.list("images"));
            details.typeList = related(game, user);
            details.video = game.getString("video");
            details.subscribed = user != null && subscriptions(user).contains(details.id);
            rsp.details = details;
        }
        call.reply(rsp);
    }

    /**
     * Other games of the same type, most downloaded first.
     */
    private ArrayList<GameBaseInfo> related(Store.Record game, Store.User user) {
        List<Store.Record> same = new ArrayList<Store.Record>();
        for (Store.Record other : store.all("game")) {
            if (other.getInt("id") != game.getInt("id") && other.getString("type").equals(game.getString("type"))) {
                same.add(other);
            }
        }
        Collections.sort(same, BY_DOWNLOADS);
        ArrayList<GameBaseInfo> list = new ArrayList<GameBaseInfo>();
        for (Store.Record other : same.subList(0, Math.min(RELATED_GAMES, same.size()))) {
            list.add(baseInfo(other, user));
        }
        return list;
    }

    /**
     * A search result: the game and one page of its gifts, listed and described as the gift
     * servant does ({@link GiftServant#baseInfo}, state from the clock and the code pool).
     */
    private void searchGame(Call call) {
        GetSearchGameReq req = call.req(new GetSearchGameReq());
        Store.Record game = req == null ? null : store.find("game", req.gameId);
        if (game == null) {
            // the screen puts gameInfo in its list unchecked, so an unknown game can't succeed
            call.status(Code.PARAMS_ERROR, "游戏不存在");
            return;
        }
        int page = pageIndex(req.paging);
        long now = System.currentTimeMillis();
        List<Store.Record> gifts = gamesGifts(game.getInt("id"), now);
        ArrayList<GiftBaseInfo> giftList = new ArrayList<GiftBaseInfo>();
        for (Store.Record gift : Store.page(gifts, page)) {
            giftList.add(GiftServant.baseInfo(store, gift, now));
        }
        GetSearchGameRsp rsp = new GetSearchGameRsp();
        rsp.gameInfo = baseInfo(game, call.user());
        rsp.giftList = giftList;
        rsp.paging = new Paging(Store.nextPage(page, gifts.size()));
        call.reply(rsp);
    }

    /**
     * One page of a game's articles of one type, newest first.
     */
    private void articleList(Call call) {
        FindGameArticleListReq req = call.req(new FindGameArticleListReq());
        if (req == null) {
            call.status(Code.PARAMS_ERROR, "参数错误");
            return;
        }
        int page = pageIndex(req.paging);
        List<Store.Record> articles = new ArrayList<Store.Record>();
        for (Store.Record article : store.all("article")) {
            if (article.getInt("gameId") == req.gameId && article.getInt("type") == req.type) {
                articles.add(article);
            }
        }
        Collections.sort(articles, new Comparator<Store.Record>() {
            @Override
            public int compare(Store.Record a, Store.Record b) {
                int byTime = b.getString("time").compareTo(a.getString("time"));
                return byTime != 0 ? byTime : Integer.compare(b.getInt("id"), a.getInt("id"));
            }
        });
        ArrayList<ArticleBaseInfo> list = new ArrayList<ArticleBaseInfo>();
        for (Store.Record article : Store.page(articles, page)) {
            ArticleBaseInfo info = new ArticleBaseInfo();
            info.id = article.getInt("id");
            info.title = article.getString("title");
            list.add(info);
        }
        FindGameArticleListRsp rsp = new FindGameArticleListRsp();
        rsp.list = list;
        rsp.paging = new Paging(Store.nextPage(page, articles.size()));
        call.reply(rsp);
    }

    /**
     * Games whose name or type contains the keyword (names first, then most downloaded first).
     */
    private void searchGames(Call call) {
        SearchGameReq req = call.req(new SearchGameReq());
        String keyword = req == null || req.keyword == null ? "" : req.keyword.trim().toLowerCase(Locale.ROOT);
        int page = req == null ? 0 : pageIndex(req.paging);
        List<Store.Record> byName = new ArrayList<Store.Record>();
        List<Store.Record> byType = new ArrayList<Store.Record>();
        if (!keyword.isEmpty()) {
            for (Store.Record game : store.all("game")) {
                if (game.getString("name").toLowerCase(Locale.ROOT).contains(keyword)) {
                    byName.add(game);
                } else if (game.getString("type").toLowerCase(Locale.ROOT).contains(keyword)) {
                    byType.add(game);
                }
            }
        }
        Collections.sort(byName, BY_DOWNLOADS);
        Collections.sort(byType, BY_DOWNLOADS);
        List<Store.Record> found = new ArrayList<Store.Record>(byName);
        found.addAll(byType);
        SearchGameRsp rsp = new SearchGameRsp();
        rsp.gameList = baseInfos(Store.page(found, page), call.user());
        rsp.paging = new Paging(Store.nextPage(page, found.size()));
        call.reply(rsp);
    }

    /**
     * The search screen's start: hot words (as their games, named by the word) and the most
     * downloaded games.
     */
    private void searchIndex(Call call) {
        Store.User user = call.user();
        ArrayList<GameBaseInfo> hotList = new ArrayList<GameBaseInfo>();
        for (Store.Record hotkey : store.all("hotkey")) {
            Store.Record game = store.find("game", hotkey.getInt("gameId"));
            if (game != null) {
                GameBaseInfo info = baseInfo(game, user);
                info.name = hotkey.getString("word");
                hotList.add(info);
            }
        }
        List<Store.Record> games = new ArrayList<Store.Record>(store.all("game"));
        Collections.sort(games, BY_DOWNLOADS);
        SearchIndexRsp rsp = new SearchIndexRsp();
        rsp.hotList = hotList;
        rsp.hotDownload = baseInfos(games.subList(0, Math.min(HOT_DOWNLOADS, games.size())), user);
        call.reply(rsp);
    }

    /**
     * All games ranked by this month's subscriptions: the data's base count plus the users'.
     */
    private void monthSubscribeList(Call call) {
        FindMonthSubscribeListReq req = call.req(new FindMonthSubscribeListReq());
        int page = req == null ? 0 : pageIndex(req.paging);
        final Map<Integer, Integer> counts = new HashMap<Integer, Integer>();
        List<Store.Record> games = new ArrayList<Store.Record>(store.all("game"));
        for (Store.Record game : games) {
            counts.put(game.getInt("id"), subscribeCount(game.getInt("id")));
        }
        Collections.sort(games, new Comparator<Store.Record>() {
            @Override
            public int compare(Store.Record a, Store.Record b) {
                int bySubscriptions = Integer.compare(counts.get(b.getInt("id")), counts.get(a.getInt("id")));
                return bySubscriptions != 0 ? bySubscriptions : BY_DOWNLOADS.compare(a, b);
            }
        });
        FindMonthSubscribeListRsp rsp = new FindMonthSubscribeListRsp();
        rsp.gameList = baseInfos(Store.page(games, page), call.user());
        rsp.paging = new Paging(Store.nextPage(page, games.size()));
        call.reply(rsp);
    }

    /**
     * The signed-in user's subscribed games, latest subscription first, each with its count of
     * gifts the user can still get.
     */
    private void mySubscribeList(Call call) {
        Store.User user = call.requireUser();
        if (user == null) {
            return;
        }
        FindMySubscribeListReq req = call.req(new FindMySubscribeListReq());
        int page = req == null ? 0 : pageIndex(req.paging);
        List<Store.Record> games = new ArrayList<Store.Record>();
        for (Integer gameId : subscriptions(user)) {
            Store.Record game = store.find("game", gameId);
            if (game != null) {
                games.add(game);
            }
        }
        Collections.reverse(games);
        ArrayList<MySubscribe> list = new ArrayList<MySubscribe>();
        for (Store.Record game : Store.page(games, page)) {
            MySubscribe subscribe = new MySubscribe();
            subscribe.gameInfo = baseInfo(game, user);
            list.add(subscribe);
        }
        FindMySubscribeListRsp rsp = new FindMySubscribeListRsp();
        rsp.list = list;
        rsp.paging = new Paging(Store.nextPage(page, games.size()));
        call.reply(rsp);
    }

    /**
     * The games of the data whose package is among the installed ones, in the library's order.
     */
    private void myInstallGameList(Call call) {
        FindMyInstallGameListReq req = call.req(new FindMyInstallGameListReq());
        Set<String> installed = new HashSet<String>();
        if (req != null && req.appUidList != null) {
            for (Object packageName : req.appUidList) {
                installed.add(String.valueOf(packageName));
            }
        }
        List<Store.Record> games = new ArrayList<Store.Record>();
        for (Store.Record game : store.all("game")) {
            if (installed.contains(game.getString("package"))) {
                games.add(game);
            }
        }
        FindMyInstallGameListRsp rsp = new FindMyInstallGameListRsp();
        rsp.gameList = baseInfos(games, call.user());
        call.reply(rsp);
    }

    /**
     * The ids of the signed-in user's subscribed games.
     */
    private void mySubscribeGameIds(Call call) {
        Store.User user = call.requireUser();
        if (user == null) {
            return;
        }
        FindMySubscribeGameIdRsp rsp = new FindMySubscribeGameIdRsp();
        rsp.gameIdList = new ArrayList<Integer>(subscriptions(user));
        call.reply(rsp);
    }

    /**
     * A video's play URL, by its playId or its id; PARAMS_ERROR for an unknown video.
     */
    private void videoUrl(Call call) {
        GetVideoUrlReq req = call.req(new GetVideoUrlReq());
        Store.Record video = null;
        if (req != null) {
            for (Store.Record record : store.all("video")) {
                if (record.getLong("playId") == req.videoId) {
                    video = record;
                    break;
                }
            }
            if (video == null && req.videoId > 0 && req.videoId <= Integer.MAX_VALUE) {
                video = store.find("video", (int) req.videoId);
            }
        }
        if (video == null || video.getString("url").isEmpty()) {
            call.status(Code.PARAMS_ERROR, "视频不存在");
            return;
        }
        GetVideoUrlRsp rsp = new GetVideoUrlRsp();
        rsp.videoUrl = video.getString("url");
        call.reply(rsp);
    }

    private static final Comparator<Store.Record> BY_DOWNLOADS = new Comparator<Store.Record>() {
        @Override
        public int compare(Store.Record a, Store.Record b) {
            int byDownloads = Long.compare(b.getLong("downloadCount"), a.getLong("downloadCount"));
            return byDownloads != 0 ? byDownloads : Integer.compare(a.getInt("id"), b.getInt("id"));
        }
    };

    private static int pageIndex(Paging paging) {
        return paging == null ? 0 : Math.max(0, paging.pageIndex);
    }

    private ArrayList<GameBaseInfo> baseInfos(List<Store.Record> games, Store.User user) {
        ArrayList<GameBaseInfo> list = new ArrayList<GameBaseInfo>();
        for (Store.Record game : games) {
            list.add(baseInfo(game, user));
        }
        return list;
    }

    /**
     * A game as the lists show it; newGift counts its open gifts the user has not received.
     */
    GameBaseInfo baseInfo(Store.Record game, Store.User user) {
        GameBaseInfo info = new GameBaseInfo();
        info.id = game.getInt("id");
        info.name = game.getString("name");
        info.logo = game.getString("logo");
        info.type = game.getString("type");
        info.subscribe = subscribeCount(info.id);
        info.gameDownloadBaseInfo = downloadInfo(game);
        info.newGift = newGifts(info.id, user);
        return info;
    }

    private static GameDownloadBaseInfo downloadInfo(Store.Record game) {
        GameDownloadBaseInfo download = new GameDownloadBaseInfo();
        download.gameId = game.getInt("id");
        download.platformType = game.fields.containsKey("platformType") ? game.getInt("platformType") : PLATFORM_ANDROID;
        download.version = game.getString("version");
        download.innerVersion = game.getString("versionCode");
        download.uniqueId = game.getString("package");
        download.downloadUrl = game.getString("downloadUrl");
        download.logo = game.getString("logo");
        return download;
    }

    /**
     * The base count of the data (kind gamestat) plus the users subscribed now.
     */
    int subscribeCount(int gameId) {
        int base = 0;
        for (Store.Record stat : store.all("gamestat")) {
            if (stat.getInt("gameId") == gameId) {
                base = stat.getInt("subscribeCount");
                break;
            }
        }
        return base + store.subscriberCount(gameId);
    }

    /**
     * The game's gifts published by now, newest first (by day, then the later id first), as the
     * gift servant lists a game's gifts.
     */
    private List<Store.Record> gamesGifts(int gameId, final long now) {
        List<Store.Record> gifts = new ArrayList<Store.Record>();
        for (Store.Record gift : store.all("gift")) {
            if (gift.getInt("gameId") == gameId && GiftServant.time(gift.getString("date"), now) <= now) {
                gifts.add(gift);
            }
        }
        Collections.sort(gifts, new Comparator<Store.Record>() {
            @Override
            public int compare(Store.Record a, Store.Record b) {
                int byDate = Long.compare(GiftServant.time(b.getString("date"), now), GiftServant.time(a.getString("date"), now));
                return byDate != 0 ? byDate : Integer.compare(b.getInt("id"), a.getInt("id"));
            }
        });
        return gifts;
    }

    /**
     * The game's gifts open now (INIT, WAITING_TAO or TAO_ING) that the user, if any, has not
     * received.
     */
    private int newGifts(int gameId, Store.User user) {
        long now = System.currentTimeMillis();
        Set<Integer> received = user == null ? new HashSet<Integer>() : receivedGifts(user);
        int count = 0;
        for (Store.Record gift : gamesGifts(gameId, now)) {
            int state = GiftServant.state(store, gift, now);
            if (!received.contains(gift.getInt("id"))
                    && state >= GiftState.INIT.getValue() && state <= GiftState.TAO_ING.getValue()) {
                count++;
            }
        }
        return count;
    }

    /**
     * A copy of the user's subscriptions, in the order made (the gift servant changes them).
     */
    private static List<Integer> subscriptions(Store.User user) {
        return new ArrayList<Integer>(user.subscriptions);
    }

    private static Set<Integer> receivedGifts(Store.User user) {
        return new HashSet<Integer>(user.codes.keySet());
    }
}
