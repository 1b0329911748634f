package localserver;

import com.duowan.jce.Code;
import com.duowan.jce.FindGiftListByGameIdReq;
import com.duowan.jce.FindGiftListByGameIdRsp;
import com.duowan.jce.FindGiftListReq;
import com.duowan.jce.FindGiftListRsp;
import com.duowan.jce.FindMyGiftListReq;
import com.duowan.jce.FindMyGiftListRsp;
import com.duowan.jce.FindTaoGiftListReq;
import com.duowan.jce.FindeTaoGiftListRsp;
import com.duowan.jce.GameDownloadBaseInfo;
import com.duowan.jce.GetGiftInfoReq;
import com.duowan.jce.GetGiftInfoRsp;
import com.duowan.jce.GetGiftSnReq;
import com.duowan.jce.GetGiftSnRsp;
import com.duowan.jce.Gift;
import com.duowan.jce.GiftBaseInfo;
import com.duowan.jce.GiftListType;
import com.duowan.jce.GiftLogBaseInfo;
import com.duowan.jce.GiftState;
import com.duowan.jce.LunboInfo;
import com.duowan.jce.Paging;
import com.duowan.jce.SubscribeGameReq;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The "gift" servant: the gift lists and the carousel, a gift's details, handing out gift codes
 * (for points where the gift costs some), the 淘号 lists, the user's gifts and the game
 * subscriptions. Answered from the "gift" and "lunbo" records and the users' state.
 * <p>
 * A gift's state follows from its record, the clock and its code pool: UN_PUBLISH before
 * startTime, EXPIRED after endTime, for a 淘号 gift (one with a taoTime) WAITING_TAO before
 * taoTime and TAO_ING after, FINISHED once the pool is empty, else INIT. Times in the data are
 * either relative to today ("-3 10:00": three days ago at 10:00) or absolute (yyyy-MM-dd HH:mm).
 */
final class GiftServant implements Servant {
    /** Code requests a user may make in GRAB_WINDOW before being asked to verify. */
    static final int MAX_GRABS = 10;
    static final long GRAB_WINDOW = 60 * 1000L;

    private static final Pattern RELATIVE = Pattern.compile("([+-]?\\d+)(?:\\s+(\\d{1,2}):(\\d{2}))?");

    private final Store store;
    /** device id to the gifts handed out on that device, each with the uid that got it */
    private final Map<String, Map<Integer, Long>> deviceGifts = new HashMap<String, Map<Integer, Long>>();
    /** uid to the times of that user's recent code requests */
    private final Map<Long, Deque<Long>> grabs = new HashMap<Long, Deque<Long>>();
    /** "uid:giftId" to the time the code was handed out */
    private final Map<String, Long> receivedAt = new HashMap<String, Long>();

    GiftServant(Store store) {
        this.store = store;
    }

    @Override
    public synchronized boolean handle(String function, Call call) {
        long now = System.currentTimeMillis();
        switch (function) {
            case "FindGiftList":
                findGiftList(call, now);
                return true;
            case "GetGiftInfo":
                getGiftInfo(call, now);
                return true;
            case "GetGiftSn":
                getGiftSn(call, now);
                return true;
            case "SubscribeGame":
                subscribeGame(call);
                return true;
            case "FindTaoGiftList":
                findTaoGiftList(call, now);
                return true;
            case "FindGiftListByGameId":
                findGiftListByGameId(call, now);
                return true;
            case "FindMyGiftList":
                findMyGiftList(call);
                return true;
            default:
                return false;
        }
    }

    /**
     * One page of a list (NEWEST or RECOMMEND), newest first, grouped by the day published, and
     * the carousel.
     */
    private void findGiftList(Call call, long now) {
        FindGiftListReq req = call.req(new FindGiftListReq());
        if (req == null || req.type != GiftListType.NEWEST.getCode() && req.type != GiftListType.RECOMMEND.getCode()) {
            call.status(Code.PARAMS_ERROR, "没有这个礼包列表");
            return;
        }
        String type = String.valueOf(req.type);
        List<Store.Record> gifts = new ArrayList<Store.Record>();
        for (Store.Record gift : published(now)) {
            if (gift.list("listType").contains(type)) {
                gifts.add(gift);
            }
        }
        int page = pageIndex(req.paging);
        Map<Long, ArrayList<GiftBaseInfo>> byDate = new LinkedHashMap<Long, ArrayList<GiftBaseInfo>>();
        for (Store.Record gift : Store.page(gifts, page)) {
            Long date = Long.valueOf(time(gift.getString("date"), now));
            if (!byDate.containsKey(date)) {
                byDate.put(date, new ArrayList<GiftBaseInfo>());
            }
            byDate.get(date).add(baseInfo(store, gift, now));
        }
        ArrayList<LunboInfo> lunbos = new ArrayList<LunboInfo>();
        for (Store.Record record : store.all("lunbo")) {
            LunboInfo lunbo = new LunboInfo();
            lunbo.type = record.getInt("type");
            lunbo.id = lunbo.type == 1 ? record.getInt("giftId") : record.getInt("id");
            lunbo.link = record.getString("link");
            lunbo.title = record.getString("title");
            lunbo.imgUrl = record.getString("imgUrl");
            lunbos.add(lunbo);
        }
        FindGiftListRsp rsp = new FindGiftListRsp();
        rsp.list = byDate;
        rsp.lunboList = lunbos;
        rsp.paging = new Paging(Store.nextPage(page, gifts.size()));
        call.reply(rsp);
    }

    /**
     * A gift with the user's view of it, and a page of the other gifts of its game. An unknown
     * id answers no gift, which the detail screen shows as "no data".
     */
    private void getGiftInfo(Call call, long now) {
        GetGiftInfoReq req = call.req(new GetGiftInfoReq());
        if (req == null) {
            call.status(Code.PARAMS_ERROR, "参数错误");
            return;
        }
        int page = pageIndex(req.paging);
        Store.Record gift = store.find("gift", req.id);
        GetGiftInfoRsp rsp = new GetGiftInfoRsp();
        List<Store.Record> related = new ArrayList<Store.Record>();
        if (gift != null) {
            rsp.giftInfo = gift(gift, call.user(), now);
            for (Store.Record other : gamesGifts(gift.getInt("gameId"), now)) {
                if (other.getInt("id") != gift.getInt("id")) {
                    related.add(other);
                }
            }
        }
        rsp.list = baseInfos(Store.page(related, page), now);
        rsp.paging = new Paging(Store.nextPage(page, related.size()));
        call.reply(rsp);
    }

    /**
     * Hands the signed-in user a code of the gift, or says why not. A code that cost points also
     * answers the user's points after the call.
     */
    private void getGiftSn(Call call, long now) {
        GetGiftSnReq req = call.req(new GetGiftSnReq());
        if (req == null) {
            call.status(Code.PARAMS_ERROR, "参数错误");
            return;
        }
        Store.User user = call.requireUser();
        if (user == null) {
            return;
        }
        Store.Record gift = store.find("gift", req.id);
        if (gift == null) {
            call.status(Code.PARAMS_ERROR, "礼包不存在");
            return;
        }
        int giftId = gift.getInt("id");
        Store.Record game = store.find("game", gift.getInt("gameId"));
        GetGiftSnRsp rsp = new GetGiftSnRsp();
        rsp.downloadUrl = game == null ? "" : game.getString("downloadUrl");
        rsp.androidPackage = game == null ? "" : game.getString("package");

        String code = user.codes.get(giftId);
        if (code != null) {
            rsp.giftSn = code;
            Long at = receivedAt.get(user.uid + ":" + giftId);
            rsp.time = at == null ? 0L : at.longValue();
            call.reply(rsp);
            call.status(Code.ACTIVATED_CODE, "您已领取过该礼包");
            return;
        }
        if (!allowGrab(user.uid, now)) {
            call.status(Code.NEED_VERIFY, "操作太频繁，请稍后再试");
            return;
        }
        int state = state(store, gift, now);
        if (state == GiftState.UN_PUBLISH.getValue()) {
            call.status(Code.PARAMS_ERROR, "礼包领取活动暂未开始");
            return;
        }
        if (state == GiftState.EXPIRED.getValue()) {
            call.status(Code.ACTIVITY_FINISH, "礼包已过期");
            return;
        }
        if (state == GiftState.WAITING_TAO.getValue()) {
            rsp.time = time(gift.getString("taoTime"), now);
            call.reply(rsp);
            call.status(Code.TAO_NOT_BEGIN, "淘号尚未开始");
            return;
        }
        if (state == GiftState.TAO_ING.getValue()) {
            call.status(Code.TAO_BEGIN, "礼包已进入淘号");
            return;
        }
        String deviceId = call.session == null ? "" : call.session.deviceId;
        Map<Integer, Long> onDevice = deviceId == null || deviceId.isEmpty() ? null : deviceGifts.get(deviceId);
        if (onDevice != null && onDevice.containsKey(giftId)) {
            call.status(Code.DUPLICATE_GET, "该设备已领取过该礼包");
            return;
        }
        if (store.codesLeft(giftId).size() <= heldBack(gift, now)) {
            long nextBatch = nextBatch(gift, now);
            if (nextBatch > 0) {
                rsp.time = nextBatch;
                call.reply(rsp);
                call.status(Code.CUR_BATCH_FINISH, "本批礼包已领完，请等待下一批");
            } else {
                call.status(Code.ACTIVITY_FINISH, "礼包已领完");
            }
            return;
        }
        int jifen = gift.getInt("jifen");
        if (user.points < jifen) {
            call.status(Code.SCORE_ERROR, "积分不足，领取需要" + jifen + "积分");
            return;
        }
        code = store.takeCode(giftId);
        if (code == null) {
            call.status(Code.ACTIVITY_FINISH, "礼包已领完");
            return;
        }
        user.points -= jifen;
        user.codes.put(giftId, code);
        receivedAt.put(user.uid + ":" + giftId, now);
        if (deviceId != null && !deviceId.isEmpty()) {
            if (onDevice == null) {
                onDevice = new HashMap<Integer, Long>();
                deviceGifts.put(deviceId, onDevice);
            }
            onDevice.put(giftId, user.uid);
        }
        rsp.giftSn = code;
        rsp.time = now;
        call.reply(rsp);
        if (jifen > 0) {
            call.score(user.points, "消耗" + jifen + "积分");
        }
        call.status(Code.ACTIVATION_CODE, "领取成功");
    }

    /**
     * Counts a code request of the user; false once they made MAX_GRABS in the last GRAB_WINDOW.
     * Refused requests are not counted.
     */
    private boolean allowGrab(long uid, long now) {
        Deque<Long> times = grabs.get(uid);
        if (times == null) {
            times = new ArrayDeque<Long>();
            grabs.put(uid, times);
        }
        while (!times.isEmpty() && times.peekFirst() <= now - GRAB_WINDOW) {
            times.pollFirst();
        }
        if (times.size() >= MAX_GRABS) {
            return false;
        }
        times.addLast(now);
        return true;
    }

    /**
     * Type 0 subscribes the user to the game, 1 unsubscribes. Answers no data.
     */
    private void subscribeGame(Call call) {
        SubscribeGameReq req = call.req(new SubscribeGameReq());
        if (req == null) {
            call.status(Code.PARAMS_ERROR, "参数错误");
            return;
        }
        Store.User user = call.requireUser();
        if (user == null) {
            return;
        }
        if (store.find("game", req.gameId) == null) {
            call.status(Code.PARAMS_ERROR, "游戏不存在");
        } else if (req.type == 0) {
            user.subscriptions.add(req.gameId);
            call.status(Code.SUCCESS, "预约成功，有新礼包时会通知您");
        } else if (req.type == 1) {
            user.subscriptions.remove(Integer.valueOf(req.gameId));
            call.status(Code.SUCCESS, "已取消预约");
        } else {
            call.status(Code.PARAMS_ERROR, "参数错误");
        }
    }

    /**
     * The codes of a 淘号 gift still to be grabbed, a page at a time; none before 淘号 starts.
     */
    private void findTaoGiftList(Call call, long now) {
        FindTaoGiftListReq req = call.req(new FindTaoGiftListReq());
        Store.Record gift = req == null ? null : store.find("gift", req.id);
        if (gift == null) {
            call.status(Code.PARAMS_ERROR, "礼包不存在");
            return;
        }
        List<String> codes = state(store, gift, now) == GiftState.TAO_ING.getValue()
                ? store.codesLeft(gift.getInt("id")) : new ArrayList<String>();
        int page = pageIndex(req.paging);
        FindeTaoGiftListRsp rsp = new FindeTaoGiftListRsp();
        rsp.giftCode = new ArrayList<String>(Store.page(codes, page));
        rsp.paging = new Paging(Store.nextPage(page, codes.size()));
        call.reply(rsp);
    }

    /**
     * The gifts of a game, newest first.
     */
    private void findGiftListByGameId(Call call, long now) {
        FindGiftListByGameIdReq req = call.req(new FindGiftListByGameIdReq());
        if (req == null) {
            call.status(Code.PARAMS_ERROR, "参数错误");
            return;
        }
        List<Store.Record> gifts = gamesGifts(req.gameId, now);
        int page = pageIndex(req.paging);
        FindGiftListByGameIdRsp rsp = new FindGiftListByGameIdRsp();
        rsp.list = baseInfos(Store.page(gifts, page), now);
        rsp.paging = new Paging(Store.nextPage(page, gifts.size()));
        call.reply(rsp);
    }

    /**
     * The codes the signed-in user received, the last received first.
     */
    private void findMyGiftList(Call call) {
        FindMyGiftListReq req = call.req(new FindMyGiftListReq());
        Store.User user = call.requireUser();
        if (user == null) {
            return;
        }
        List<GiftLogBaseInfo> logs = new ArrayList<GiftLogBaseInfo>();
        for (Map.Entry<Integer, String> entry : user.codes.entrySet()) {
            Store.Record gift = store.find("gift", entry.getKey());
            GiftLogBaseInfo log = new GiftLogBaseInfo();
            log.logId = entry.getKey();
            log.name = gift == null ? "" : gift.getString("name");
            log.logoUrl = gift == null ? "" : gift.getString("logoUrl");
            log.snData = entry.getValue();
            logs.add(log);
        }
        Collections.reverse(logs);
        int page = pageIndex(req == null ? null : req.paging);
        FindMyGiftListRsp rsp = new FindMyGiftListRsp();
        rsp.giftList = new ArrayList<GiftLogBaseInfo>(Store.page(logs, page));
        rsp.paging = new Paging(Store.nextPage(page, logs.size()));
        call.reply(rsp);
    }

    // ---- gifts as the app sees them; static so the game servant can list gifts the same way

    /**
     * The gift's state now.
     */
    static int state(Store store, Store.Record gift, long now) {
        if (now < time(gift.getString("startTime"), now)) {
            return GiftState.UN_PUBLISH.getValue();
        }
        String end = gift.getString("endTime");
        if (!end.isEmpty() && now > time(end, now)) {
            return GiftState.EXPIRED.getValue();
        }
        String tao = gift.getString("taoTime");
        if (!tao.isEmpty()) {
            return now < time(tao, now) ? GiftState.WAITING_TAO.getValue() : GiftState.TAO_ING.getValue();
        }
        if (store.codesLeft(gift.getInt("id")).isEmpty()) {
            return GiftState.FINISHED.getValue();
        }
        return GiftState.INIT.getValue();
    }

    static GiftBaseInfo baseInfo(Store store, Store.Record gift, long now) {
        GiftBaseInfo info = new GiftBaseInfo();
        info.id = gift.getInt("id");
        info.name = gift.getString("name");
        info.logoUrl = gift.getString("logoUrl");
        info.allCount = gift.getInt("allCount");
        info.leftCount = store.codesLeft(info.id).size();
        info.state = state(store, gift, now);
        return info;
    }

    private ArrayList<GiftBaseInfo> baseInfos(List<Store.Record> gifts, long now) {
        ArrayList<GiftBaseInfo> infos = new ArrayList<GiftBaseInfo>();
        for (Store.Record gift : gifts) {
            infos.add(baseInfo(store, gift, now));
        }
        return infos;
    }

    /**
     * The gift in full, with what this user (null: nobody signed in) did with it and its game.
     */
    private Gift gift(Store.Record record, Store.User user, long now) {
        Gift gift = new Gift();
        gift.id = record.getInt("id");
        gift.name = record.getString("name");
        gift.gameId = record.getInt("gameId");
        gift.startTime = time(record.getString("startTime"), now);
        gift.endTime = time(record.getString("endTime"), now);
        gift.allCount = record.getInt("allCount");
        gift.leftCount = store.codesLeft(gift.id).size();
        gift.platform = record.getString("platform").isEmpty() ? "1" : record.getString("platform");
        gift.state = state(store, record, now);
        gift.logoUrl = record.getString("logoUrl");
        gift.taoTime = time(record.getString("taoTime"), now);
        gift.jifen = record.getInt("jifen");
        gift.received = user != null && user.codes.containsKey(gift.id);
        gift.subscribed = user != null && user.subscriptions.contains(gift.gameId);
        Store.Record game = store.find("game", gift.gameId);
        if (game != null) {
            gift.gameName = game.getString("name");
            GameDownloadBaseInfo download = new GameDownloadBaseInfo();
            download.gameId = gift.gameId;
            download.platformType = 1;
            download.version = game.getString("version");
            download.innerVersion = game.getString("versionCode");
            download.uniqueId = game.getString("package");
            download.downloadUrl = game.getString("downloadUrl");
            download.logo = game.getString("logo");
            gift.gameDownload = download;
        }
        return gift;
    }

    /**
     * The gifts published by now, newest first (by day, then the later id first).
     */
    private List<Store.Record> published(final long now) {
        List<Store.Record> gifts = new ArrayList<Store.Record>();
        for (Store.Record gift : store.all("gift")) {
            if (time(gift.getString("date"), now) <= now) {
                gifts.add(gift);
            }
        }
        Collections.sort(gifts, new Comparator<Store.Record>() {
            @Override
            public int compare(Store.Record a, Store.Record b) {
                int byDate = Long.compare(time(b.getString("date"), now), time(a.getString("date"), now));
                return byDate != 0 ? byDate : Integer.compare(b.getInt("id"), a.getInt("id"));
            }
        });
        return gifts;
    }

    private List<Store.Record> gamesGifts(int gameId, long now) {
        List<Store.Record> gifts = new ArrayList<Store.Record>();
        for (Store.Record gift : published(now)) {
            if (gift.getInt("gameId") == gameId) {
                gifts.add(gift);
            }
        }
        return gifts;
    }

    /**
     * Codes of the pool held back now: those of the batches ("count@time") that open later.
     */
    private static int heldBack(Store.Record gift, long now) {
        int held = 0;
        for (String batch : gift.list("batches")) {
            String[] parts = batch.split("@", 2);
            if (time(parts[1], now) > now) {
                held += Integer.parseInt(parts[0].trim());
            }
        }
        return held;
    }

    /**
     * When the next batch of codes opens; 0 when none is left to open.
     */
    private static long nextBatch(Store.Record gift, long now) {
        long next = 0;
        for (String batch : gift.list("batches")) {
            long at = time(batch.split("@", 2)[1], now);
            if (at > now && (next == 0 || at < next)) {
                next = at;
            }
        }
        return next;
    }

    private static int pageIndex(Paging paging) {
        return paging == null ? 0 : Math.max(0, paging.pageIndex);
    }

    /**
     * A time of the data in ms: "N" or "N HH:mm" is N days from today (at that time, else at the
     * day's start), "yyyy-MM-dd" or "yyyy-MM-dd HH:mm" a date; empty is 0.
     */
    static long time(String value, long now) {
        value = value.trim();
        if (value.isEmpty()) {
            return 0L;
        }
        Matcher relative = RELATIVE.matcher(value);
        if (relative.matches()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(now);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(relative.group(1).replace("+", "")));
            if (relative.group(2) != null) {
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(relative.group(2)));
                calendar.set(Calendar.MINUTE, Integer.parseInt(relative.group(3)));
            }
            return calendar.getTimeInMillis();
        }
        try {
            return new SimpleDateFormat(value.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd").parse(value).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad time in the data: " + value, e);
        }
    }
}
