package localserver;

import com.duowan.article.AppInfo;
import com.duowan.article.Article;
import com.duowan.article.ArticleInfo;
import com.duowan.article.ArticleList;
import com.duowan.article.CriteriaKey;
import com.duowan.article.FilterMaps;
import com.duowan.article.GameList;
import com.duowan.article.GameRankData;
import com.duowan.article.GameRankType;
import com.duowan.article.HotRecommend;
import com.duowan.article.HotRecommendItem;
import com.duowan.article.HotRecommendRequest;
import com.duowan.article.IdRange;
import com.duowan.article.NewsItem;
import com.duowan.article.NewsList;
import com.duowan.article.NewsSummaryList;
import com.duowan.article.NewsSummaryRequest;
import com.duowan.article.RankItem;
import com.duowan.article.SearchRequest;
import com.duowan.article.SlideItem;
import com.duowan.article.SlideList;
import com.duowan.article.TypeKey;
import com.duowan.article.UserAuth;
import com.duowan.article.UserKey;
import com.duowan.article.UserQuery;
import com.duowan.article.UserSummary;
import com.duowan.article.VideoInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The daily content service, servant "appdaily": news, hot and video recommendations, the game
 * ranks and the game library search, answered from the data file's news, hot, recom, filter,
 * video and game records (and gift records for a game's "has gifts").
 * <p>
 * The lists paged by IdRange (news summaries, hot and video recommendations) go newest first,
 * from the highest record id down. The app sends the beginId to start at: -1 for the newest,
 * then the endId of the previous answer. An answer's beginId is the id of its first item and its
 * endId the id the next page starts at, or 0 after the last page; a request for 0 is past the end
 * and gets 0/0 and no items, which the lists show as "已全部加载". The app's list base
 * (PullToRefreshFragment.handlePageResult) needs ids that fall from page to page: a larger
 * beginId than the current one, like a growing endId, clears the list as new content.
 */
final class AppDailyServant implements Servant {
    private static final TimeZone CHINA = TimeZone.getTimeZone("Asia/Shanghai");
    /** Most items one IdRange page gives, whatever count the app asks for. */
    private static final int MAX_COUNT = 50;
    /** The library search's page size; its pages count from 1. */
    private static final int GAME_PAGE_SIZE = Store.PAGE_SIZE;
    /** How many days before the newest release the previous new-games rank was made. */
    private static final int NEW_RANK_EDITION_DAYS = 7;
    private static final int LOCALIZATION_CHINESE = 1;

    private final Store store;

    AppDailyServant(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(String function, Call call) {
        switch (function) {
            case "getNewsContent":
                newsContent(call);
                return true;
            case "getHotRecom":
                hotRecom(call);
                return true;
            case "getRecomApps":
                recomApps(call);
                return true;
            case "getGameRank":
                gameRank(call);
                return true;
            case "getGameSearchCriteria":
                gameSearchCriteria(call);
                return true;
            case "getGameList":
                gameList(call);
                return true;
            case "getNewsSummary":
                newsSummary(call);
                return true;
            case "getNewsSlideList":
                newsSlideList(call);
                return true;
            default:
                return false;
        }
    }

    /**
     * The articles of the ids asked for, in that order; unknown ids are left out.
     */
    private void newsContent(Call call) {
        UserSummary req = call.req(new UserSummary());
        ArrayList<Article> contents = new ArrayList<Article>();
        if (req != null && req.summaryIds != null) {
            for (Object id : req.summaryIds) {
                Store.Record news = store.find("news", ((Number) id).intValue());
                if (news != null) {
                    contents.add(article(news));
                }
            }
        }
        ArticleList rsp = new ArticleList();
        rsp.contents = contents;
        call.reply(rsp);
    }

    private void hotRecom(Call call) {
        HotRecommendRequest req = call.req(new HotRecommendRequest());
        IdPage page = idPage(store.all("hot"), req == null ? null : req.range, req == null ? 0 : req.count);
        ArrayList<HotRecommendItem> items = new ArrayList<HotRecommendItem>();
        for (Store.Record hot : page.items) {
            items.add(hotItem(hot));
        }
        HotRecommend rsp = new HotRecommend();
        rsp.hotRecommend = items;
        rsp.range = page.range;
        call.reply(rsp);
    }

    /**
     * The video recommendations of one AppRankType; an unknown type has none.
     */
    private void recomApps(Call call) {
        UserQuery req = call.req(new UserQuery());
        int type = req == null ? new UserQuery().type : req.type;
        List<Store.Record> ofType = new ArrayList<Store.Record>();
        for (Store.Record recom : store.all("recom")) {
            if (recom.getInt("type") == type) {
                ofType.add(recom);
            }
        }
        IdPage page = idPage(ofType, req == null ? null : req.range, req == null ? 0 : req.count);
        ArrayList<NewsItem> items = new ArrayList<NewsItem>();
        for (Store.Record recom : page.items) {
            items.add(recomItem(recom));
        }
        NewsList rsp = new NewsList();
        rsp.newsItems = items;
        rsp.range = page.range;
        call.reply(rsp);
    }

    /**
     * The whole rank of the type with its md5. When the app already holds that md5 the rank is
     * unchanged and no items are sent: RankCallback appends what comes unless the md5 changed.
     */
    private void gameRank(Call call) {
        TypeKey req = call.req(new TypeKey());
        int type = req == null ? new TypeKey().type : req.type;
        GameRankData rsp = new GameRankData();
        ArrayList<RankItem> rank;
        if (type == GameRankType.HOT_RANK.getCode()) {
            rank = hotRank();
        } else if (type == GameRankType.NEW_RANK.getCode()) {
            rank = newRank();
        } else {
            rank = new ArrayList<RankItem>();
        }
        StringBuilder content = new StringBuilder("rank").append(type);
        for (RankItem item : rank) {
            content.append('/').append(item.gameId).append(':').append(item.rank).append(':')
                    .append(item.oldRank).append(':').append(item.rankDate);
        }
        rsp.md5 = rank.isEmpty() ? "" : md5(content.toString());
        boolean unchanged = req != null && rsp.md5.equals(req.md5);
        rsp.gameRank = unchanged ? new ArrayList<RankItem>() : rank;
        call.reply(rsp);
    }

    /**
     * By downloads; the previous place is the game's lastRank, none (0) makes it new.
     */
    private ArrayList<RankItem> hotRank() {
        List<Store.Record> games = new ArrayList<Store.Record>(store.all("game"));
        Collections.sort(games, byField("downloadCount"));
        String rankDate = day(new Date());
        ArrayList<RankItem> rank = new ArrayList<RankItem>();
        for (int i = 0; i < games.size(); i++) {
            rank.add(rankItem(games.get(i), i + 1, games.get(i).getInt("lastRank"), rankDate));
        }
        return rank;
    }

    /**
     * By release time, dated the newest release. The previous edition is the same rank made
     * NEW_RANK_EDITION_DAYS before it: games released since are new, the others had their place
     * in it.
     */
    private ArrayList<RankItem> newRank() {
        List<Store.Record> games = new ArrayList<Store.Record>(store.all("game"));
        Collections.sort(games, byField("time"));
        ArrayList<RankItem> rank = new ArrayList<RankItem>();
        if (games.isEmpty()) {
            return rank;
        }
        Date newest = parse(games.get(0).getString("time"), "yyyy-MM-dd");
        String editionBefore = format(new Date(newest.getTime() - NEW_RANK_EDITION_DAYS * 24L * 3600 * 1000), "yyyy-MM-dd");
        List<Store.Record> previous = new ArrayList<Store.Record>();
        for (Store.Record game : games) {
            if (game.getString("time").compareTo(editionBefore) <= 0) {
                previous.add(game);
            }
        }
        String rankDate = day(newest);
        for (int i = 0; i < games.size(); i++) {
            rank.add(rankItem(games.get(i), i + 1, previous.indexOf(games.get(i)) + 1, rankDate));
        }
        return rank;
    }

    /**
     * A rank row as RankListAdapter reads it: rankStatusText "New" for a game not ranked before,
     * else rankStatus = places gained (negative when it fell, 0 unchanged).
     */
    private RankItem rankItem(Store.Record game, int place, int oldRank, String rankDate) {
        RankItem item = new RankItem();
        item.id = place;
        item.gameId = game.getInt("id");
        item.icon = game.getString("logo");
        item.name = game.getString("name");
        item.type = game.getString("type");
        item.creator = game.getString("creator");
        item.rank = place;
        item.oldRank = oldRank;
        item.rankDate = rankDate;
        if (oldRank <= 0) {
            item.rankStatus = 0;
            item.rankStatusText = "New";
        } else {
            item.rankStatus = oldRank - place;
            item.rankStatusText = item.rankStatus > 0 ? "上升" : item.rankStatus < 0 ? "下降" : "持平";
        }
        return item;
    }

    /**
     * The filter options of the "filter" records, with the md5 of their content. They are sent
     * every time: GameSearchCallback only rebuilds its tabs when the md5 differs.
     */
    private void gameSearchCriteria(Call call) {
        FilterMaps criteria = new FilterMaps();
        criteria.preferenceMap = filterMap("偏好");
        criteria.typeMap = filterMap("类型");
        criteria.playModeMap = filterMap("种类");
        criteria.orderMap = filterMap("排序");
        criteria.chinesedMap = filterMap("汉化");
        StringBuilder content = new StringBuilder("criteria");
        for (Store.Record filter : store.all("filter")) {
            content.append('/').append(filter.getString("group")).append(':').append(filter.getString("value")).append(':')
                    .append(filter.getString("name")).append(':').append(filter.getString("sort"));
        }
        CriteriaKey rsp = new CriteriaKey();
        rsp.criteria = criteria;
        rsp.md5 = md5(content.toString());
        call.reply(rsp);
    }

    private Map<Integer, String> filterMap(String group) {
        Map<Integer, String> map = new LinkedHashMap<Integer, String>();
        for (Store.Record filter : store.all("filter")) {
            if (group.equals(filter.getString("group"))) {
                map.put(filter.getInt("value"), filter.getString("name"));
            }
        }
        return map;
    }

    /**
     * The library filtered and sorted, one page (from 1, as GameFragment counts) of
     * GAME_PAGE_SIZE. A filter value of 0 is "全部"; localization 1 keeps the 汉化 games only
     * (GameFragment sends 1 on the 汉化游戏 tab and 2 on the 手机游戏 tab, which shows them all).
     */
    private void gameList(Call call) {
        SearchRequest req = call.req(new SearchRequest());
        if (req == null) {
            req = new SearchRequest();
        }
        String keyword = req.keyword == null ? "" : req.keyword.trim().toLowerCase(Locale.ROOT);
        List<Store.Record> found = new ArrayList<Store.Record>();
        for (Store.Record game : store.all("game")) {
            if ((req.preference == 0 || game.getInt("preference") == req.preference)
                    && (req.type == 0 || game.getInt("typeCode") == req.type)
                    && (req.playMode == 0 || game.getInt("playMode") == req.playMode)
                    && (req.localization != LOCALIZATION_CHINESE || game.getBoolean("chinese"))
                    && (keyword.isEmpty() || game.getString("name").toLowerCase(Locale.ROOT).contains(keyword))) {
                found.add(game);
            }
        }
        Collections.sort(found, byField(sortField(req.order)));
        int page = Math.max(1, req.page);
        ArrayList<AppInfo> games = new ArrayList<AppInfo>();
        for (int i = (page - 1) * GAME_PAGE_SIZE; i < found.size() && i < page * GAME_PAGE_SIZE; i++) {
            games.add(appInfo(found.get(i)));
        }
        GameList rsp = new GameList();
        rsp.games = games;
        rsp.totalCount = found.size();
        rsp.totalPage = (found.size() + GAME_PAGE_SIZE - 1) / GAME_PAGE_SIZE;
        call.reply(rsp);
    }

    /**
     * The game field an order value sorts by, from the 排序 filter records; 0 or an unknown value
     * takes the first of them.
     */
    private String sortField(int order) {
        String first = null;
        for (Store.Record filter : store.all("filter")) {
            if ("排序".equals(filter.getString("group"))) {
                if (filter.getInt("value") == order) {
                    return filter.getString("sort");
                }
                if (first == null) {
                    first = filter.getString("sort");
                }
            }
        }
        return first == null ? "downloadCount" : first;
    }

    private void newsSummary(Call call) {
        NewsSummaryRequest req = call.req(new NewsSummaryRequest());
        IdPage page = idPage(store.all("news"), req == null ? null : req.range, req == null ? 0 : req.count);
        ArrayList<ArticleInfo> summaries = new ArrayList<ArticleInfo>();
        for (Store.Record news : page.items) {
            summaries.add(articleInfo(news));
        }
        NewsSummaryList rsp = new NewsSummaryList();
        rsp.newsSummary = summaries;
        rsp.range = page.range;
        call.reply(rsp);
    }

    /**
     * The banner: the news marked slide, newest first. Always sent in full, since
     * NewsBannerCallback binds whatever list comes; the md5 only names the content.
     */
    private void newsSlideList(Call call) {
        List<Store.Record> slides = new ArrayList<Store.Record>();
        for (Store.Record news : store.all("news")) {
            if (news.getBoolean("slide")) {
                slides.add(news);
            }
        }
        Collections.sort(slides, byIdDescending());
        ArrayList<SlideItem> items = new ArrayList<SlideItem>();
        StringBuilder content = new StringBuilder("slides");
        for (Store.Record news : slides) {
            SlideItem item = new SlideItem();
            item.id = news.getInt("id");
            item.index = items.size() + 1;
            item.img = news.getString("img");
            item.title = news.getString("title");
            items.add(item);
            content.append('/').append(item.id).append(':').append(item.img).append(':').append(item.title);
        }
        SlideList rsp = new SlideList();
        rsp.slideItems = items;
        rsp.md5 = md5(content.toString());
        call.reply(rsp);
    }

    /**
     * One page of records and the IdRange that answers it.
     */
    private static final class IdPage {
        final List<Store.Record> items;
        final IdRange range;

        IdPage(List<Store.Record> items, IdRange range) {
            this.items = items;
            this.range = range;
        }
    }

    /**
     * The page of records, newest (highest id) first, that starts at the requested beginId:
     * below 0 from the newest, 0 past the end, else from the first id not above it. count items
     * (PAGE_SIZE when 0 or less, at most MAX_COUNT).
     */
    private static IdPage idPage(List<Store.Record> records, IdRange requested, int count) {
        List<Store.Record> sorted = new ArrayList<Store.Record>(records);
        Collections.sort(sorted, byIdDescending());
        int begin = requested == null ? -1 : requested.beginId;
        int size = count <= 0 ? Store.PAGE_SIZE : Math.min(count, MAX_COUNT);
        int from = 0;
        if (begin == 0) {
            from = sorted.size();
        } else if (begin > 0) {
            while (from < sorted.size() && sorted.get(from).getInt("id") > begin) {
                from++;
            }
        }
        int to = Math.min(sorted.size(), from + size);
        IdRange range = new IdRange();
        if (from < to) {
            range.beginId = sorted.get(from).getInt("id");
            range.endId = to < sorted.size() ? sorted.get(to).getInt("id") : 0;
        }
        return new IdPage(new ArrayList<Store.Record>(sorted.subList(from, to)), range);
    }

    private Article article(Store.Record news) {
        Article article = new Article();
        article.id = news.getInt("id");
        article.title = news.getString("title");
        article.time = news.getString("time");
        article.source = news.getString("source");
        article.author = news.getString("author");
        article.text = news.getString("text");
        article.isStrategy = news.getBoolean("strategy");
        article.video = videos(news.list("videos"));
        return article;
    }

    /**
     * An article's list entry; iTime is in seconds since 1970.
     */
    private static ArticleInfo articleInfo(Store.Record news) {
        ArticleInfo info = new ArticleInfo();
        info.iId = news.getInt("id");
        info.sTitle = news.getString("title");
        info.iTime = (int) (parse(news.getString("time"), "yyyy-MM-dd HH:mm").getTime() / 1000);
        info.sSummary = news.getString("summary");
        info.bIsStrategy = news.getBoolean("strategy");
        return info;
    }

    private HotRecommendItem hotItem(Store.Record hot) {
        HotRecommendItem item = new HotRecommendItem();
        item.id = hot.getInt("id");
        item.title = hot.getString("title");
        item.detail = hot.getString("detail");
        item.picUrl = hot.getString("picUrl");
        item.picNote = hot.getString("picNote");
        item.digest = hot.getString("digest");
        item.video = videos(hot.list("videos"));
        item.videoCount = item.video.size();
        item.game = games(hot.list("games"));
        return item;
    }

    /**
     * A video recommendation. relateVideo: the other videos of its games.
     */
    private NewsItem recomItem(Store.Record recom) {
        NewsItem item = new NewsItem();
        item.id = recom.getInt("id");
        item.title = recom.getString("title");
        item.intro = recom.getString("intro");
        item.detail = recom.getString("detail");
        item.titlePrefix = recom.getString("titlePrefix");
        item.newsId = recom.getInt("newsId");
        item.video = videos(recom.list("videos"));
        item.game = games(recom.list("games"));
        List<String> related = new ArrayList<String>();
        for (String gameId : recom.list("games")) {
            related.addAll(videoIdsOfGame(gameId));
        }
        related.removeAll(recom.list("videos"));
        item.relateVideo = videos(related);
        return item;
    }

    /**
     * The video records of these ids, in order; ids without a record are left out.
     */
    private ArrayList<VideoInfo> videos(List<String> ids) {
        ArrayList<VideoInfo> videos = new ArrayList<VideoInfo>();
        for (String id : ids) {
            Store.Record video = store.find("video", Integer.parseInt(id.trim()));
            if (video != null) {
                VideoInfo info = new VideoInfo();
                info.id = video.getInt("id");
                info.title = video.getString("title");
                info.img = video.getString("img");
                info.playId = video.getLong("playId");
                info.amountPlay = video.getInt("amountPlay");
                info.length = video.getInt("length");
                videos.add(info);
            }
        }
        return videos;
    }

    /**
     * The ids of the video records of a game (their gameId).
     */
    private List<String> videoIdsOfGame(String gameId) {
        List<String> ids = new ArrayList<String>();
        for (Store.Record video : store.all("video")) {
            if (video.getString("gameId").equals(gameId.trim())) {
                ids.add(video.getString("id"));
            }
        }
        return ids;
    }

    private ArrayList<AppInfo> games(List<String> ids) {
        ArrayList<AppInfo> games = new ArrayList<AppInfo>();
        for (String id : ids) {
            Store.Record game = store.find("game", Integer.parseInt(id.trim()));
            if (game != null) {
                games.add(appInfo(game));
            }
        }
        return games;
    }

    /**
     * A game as AppInfo. videos: the video records of the game; summaries: the news about it,
     * newest first; gifts: whether any gift record is for it.
     */
    private AppInfo appInfo(Store.Record game) {
        int id = game.getInt("id");
        String key = String.valueOf(id);
        AppInfo app = new AppInfo();
        app.id = id;
        app.name = game.getString("name");
        app.image = game.getString("logo");
        app.score = game.getString("score");
        app.url = game.getString("downloadUrl");
        app.country = game.getString("country");
        app.type = game.getString("type");
        app.gifts = false;
        for (Store.Record gift : store.all("gift")) {
            if (gift.getInt("gameId") == id) {
                app.gifts = true;
                break;
            }
        }
        app.version = game.getString("version");
        app.creator = game.getString("creator");
        app.time = game.getString("time");
        app.chinese = game.getBoolean("chinese");
        app.size = game.getInt("size");
        app.downloadCount = game.getInt("downloadCount");
        app.videos = videos(videoIdsOfGame(key));
        List<Store.Record> news = new ArrayList<Store.Record>();
        for (Store.Record article : store.all("news")) {
            if (article.list("games").contains(key)) {
                news.add(article);
            }
        }
        Collections.sort(news, byIdDescending());
        ArrayList<ArticleInfo> summaries = new ArrayList<ArticleInfo>();
        for (Store.Record article : news) {
            summaries.add(articleInfo(article));
        }
        app.summaries = summaries;
        app.desc = game.getString("description");
        app.picList = new ArrayList<String>(game.list("images"));
        app.versionCode = game.getInt("versionCode");
        app.packetInfo = game.getString("package");
        return app;
    }

    private static Comparator<Store.Record> byIdDescending() {
        return (a, b) -> Integer.compare(b.getInt("id"), a.getInt("id"));
    }

    /**
     * Highest value of the field first (numbers as numbers, else as text), then by id.
     */
    private static Comparator<Store.Record> byField(String field) {
        return (a, b) -> {
            int order;
            try {
                order = Double.compare(Double.parseDouble(b.getString(field)), Double.parseDouble(a.getString(field)));
            } catch (NumberFormatException e) {
                order = b.getString(field).compareTo(a.getString(field));
            }
            return order != 0 ? order : Integer.compare(a.getInt("id"), b.getInt("id"));
        };
    }

    /**
     * A date as the rank's yyyyMMdd, which GameRankFragment shows as "MM.dd最后更新".
     */
    private static String day(Date date) {
        return format(date, "yyyyMMdd");
    }

    private static String format(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setTimeZone(CHINA);
        return format.format(date);
    }

    private static Date parse(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setTimeZone(CHINA);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            throw new IllegalStateException("bad time in the data file: " + text, e);
        }
    }

    private static String md5(String content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
