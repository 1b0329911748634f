package localserver;

import com.duowan.jce.Code;
import com.duowan.jce.FindUserMessageListReq;
import com.duowan.jce.FindUserMessageListRsp;
import com.duowan.jce.GetIntegralByEventReq;
import com.duowan.jce.GetUserZoneRsp;
import com.duowan.jce.GetVerifyImgRsp;
import com.duowan.jce.Integral;
import com.duowan.jce.Paging;
import com.duowan.jce.SignRsp;
import com.duowan.jce.UserMessage;
import com.duowan.jce.UserZone;
import com.duowan.jce.YyLoginReq;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The "oauth" servant: login with a YY ticket, logout, the user zone (unread counts), the daily
 * sign and the points for events, and the user's messages.
 * <p>
 * Data kinds: "account" (yyuid, name, password, nick, points to start with), "message" (id,
 * title, link, type, giftId, time, and uid for a message to one user only), "event" (code, name,
 * points, dailyLimit, message) and "sign" (points, message). Days are calendar days of this
 * machine's time zone.
 */
final class OauthServant implements Servant {
    private final Store store;
    /** ticket text to the time it was used: each ticket opens one session only */
    private final Map<String, Long> usedTickets = new HashMap<String, Long>();

    OauthServant(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(String function, Call call) {
        switch (function) {
            case "YyLogin":
                yyLogin(call);
                return true;
            case "Logout":
                logout(call);
                return true;
            case "GetUserZone":
                getUserZone(call);
                return true;
            case "Sign":
                sign(call);
                return true;
            case "GetIntegralByEvent":
                getIntegralByEvent(call);
                return true;
            case "FindUserMessageList":
                findUserMessageList(call);
                return true;
            case "GetVerifyImg":
                call.reply(new GetVerifyImgRsp());
                return true;
            case "VerifyImg":
                // No captcha is ever handed out by GetVerifyImg, so no answer can match.
                call.status(Code.VERIFY_CODE_FAIL, "验证码错误");
                return true;
            default:
                return false;
        }
    }

    /**
     * token is the Base64 ticket from the sign-in SDK, seqId the YY uid it was issued for.
     */
    private void yyLogin(Call call) {
        YyLoginReq req = call.req(new YyLoginReq());
        if (req == null || req.token == null || req.token.trim().isEmpty()) {
            call.status(Code.LOGIN_ERROR, "登录失败，请重新登录");
            return;
        }
        if (account(req.seqId) == null) {
            call.status(Code.LOGIN_ERROR, "账号不存在");
            return;
        }
        if (!Tickets.verify(req.token, req.seqId)) {
            call.status(Code.LOGIN_ERROR, "登录凭证无效或已过期，请重新登录");
            return;
        }
        if (!useTicket(Tickets.text(req.token))) {
            call.status(Code.LOGIN_ERROR, "登录凭证已使用，请重新登录");
            return;
        }
        // One session a device: the session the app had so far ends here.
        if (call.session != null && call.session.sessionId != null && !call.session.sessionId.isEmpty()) {
            store.closeSession(call.session.sessionId);
        }
        call.newSession(store.openSession(req.seqId));
    }

    /**
     * Marks the ticket used; false when it was used before. Forgets tickets too old to verify.
     */
    private synchronized boolean useTicket(String ticket) {
        long now = System.currentTimeMillis();
        for (Iterator<Long> it = usedTickets.values().iterator(); it.hasNext(); ) {
            if (now - it.next() > 2 * Tickets.VALID_MILLIS) {
                it.remove();
            }
        }
        if (usedTickets.containsKey(ticket)) {
            return false;
        }
        usedTickets.put(ticket, now);
        return true;
    }

    private void logout(Call call) {
        if (call.session != null && call.session.sessionId != null && !call.session.sessionId.isEmpty()) {
            store.closeSession(call.session.sessionId);
        }
        call.newSession("");
    }

    /**
     * Signed out: code 0 with an empty token, which the app reads as "logged out".
     */
    private void getUserZone(Call call) {
        Store.User user = call.user();
        UserZone zone = new UserZone();
        if (user != null) {
            zone.token = call.session.sessionId;
            zone.userId = String.valueOf(user.uid);
            synchronized (user) {
                for (Store.Record message : messagesOf(user.uid)) {
                    if (!user.readMessages.contains(message.getInt("id"))) {
                        zone.newMessageCount++;
                    }
                }
            }
            // The server keeps no comments or notices of its own: no replies, no notices.
            zone.newReplyCount = 0;
            zone.newNoticeCount = 0;
        }
        GetUserZoneRsp rsp = new GetUserZoneRsp();
        rsp.zone = zone;
        call.reply(rsp);
    }

    /**
     * Once a calendar day. The sign's points go in SignRsp.integral; scoreRsp carries the points
     * earned on top of them (none), since the app adds the two for its reward dialog.
     */
    private void sign(Call call) {
        Store.User user = call.requireUser();
        if (user == null) {
            return;
        }
        Store.Record rule = first("sign");
        int points = rule == null ? 0 : rule.getInt("points");
        String message = rule == null || rule.getString("message").isEmpty() ? "签到成功" : rule.getString("message");
        long now = System.currentTimeMillis();
        synchronized (user) {
            if (user.lastSign != 0 && day(user.lastSign).equals(day(now))) {
                call.status(Code.SCORE_ERROR, "今天已经签到过了，明天再来吧");
                return;
            }
            user.lastSign = now;
            user.points += points;
        }
        Integral integral = new Integral();
        integral.integral = points;
        integral.message = message + "，获得" + points + "积分";
        SignRsp rsp = new SignRsp();
        rsp.integral = integral;
        call.reply(rsp);
        call.score(0, message);
    }

    private void getIntegralByEvent(Call call) {
        Store.User user = call.requireUser();
        if (user == null) {
            return;
        }
        GetIntegralByEventReq req = call.req(new GetIntegralByEventReq());
        Store.Record event = null;
        for (Store.Record record : store.all("event")) {
            if (req != null && record.getInt("code") == req.event) {
                event = record;
            }
        }
        if (event == null) {
            call.status(Code.PARAMS_ERROR, "未知的积分事件");
            return;
        }
        String key = day(System.currentTimeMillis()) + "/" + event.getInt("code");
        synchronized (user) {
            Integer done = user.eventCounts.get(key);
            int count = done == null ? 0 : done;
            if (count >= event.getInt("dailyLimit")) {
                call.score(0, "今天" + event.getString("name") + "的积分已领满，明天再来吧");
                return;
            }
            user.eventCounts.put(key, count + 1);
            user.points += event.getInt("points");
        }
        call.score(event.getInt("points"), event.getString("message"));
    }

    /**
     * Newest first, a page of 10; paging.pageIndex is the next page to ask for (the same page on
     * the last one), lastReadId the newest message read before this call. The listed ones become
     * read.
     */
    private void findUserMessageList(Call call) {
        Store.User user = call.requireUser();
        if (user == null) {
            return;
        }
        FindUserMessageListReq req = call.req(new FindUserMessageListReq());
        int pageIndex = req == null || req.paging == null ? 0 : Math.max(0, req.paging.pageIndex);
        List<Store.Record> messages = messagesOf(user.uid);
        FindUserMessageListRsp rsp = new FindUserMessageListRsp();
        ArrayList<UserMessage> list = new ArrayList<UserMessage>();
        synchronized (user) {
            for (Store.Record message : messages) {
                int id = message.getInt("id");
                if (user.readMessages.contains(id) && id > rsp.lastReadId) {
                    rsp.lastReadId = id;
                }
            }
            for (Store.Record message : Store.page(messages, pageIndex)) {
                UserMessage item = new UserMessage();
                item.id = message.getInt("id");
                item.title = message.getString("title");
                item.link = message.getString("link");
                item.type = message.getInt("type");
                item.giftId = message.getInt("giftId");
                list.add(item);
                user.readMessages.add(item.id);
            }
        }
        rsp.msgList = list;
        rsp.paging = new Paging(Store.nextPage(pageIndex, messages.size()));
        call.reply(rsp);
    }

    private Store.Record account(long yyuid) {
        for (Store.Record account : store.all("account")) {
            if (account.getLong("yyuid") == yyuid) {
                return account;
            }
        }
        return null;
    }

    private Store.Record first(String kind) {
        List<Store.Record> records = store.all(kind);
        return records.isEmpty() ? null : records.get(0);
    }

    /**
     * The messages a user gets, newest first: those for everyone and those for this uid.
     */
    private List<Store.Record> messagesOf(long uid) {
        List<Store.Record> messages = new ArrayList<Store.Record>();
        for (Store.Record message : store.all("message")) {
            if (message.getString("uid").isEmpty() || message.getLong("uid") == uid) {
                messages.add(message);
            }
        }
        Collections.sort(messages, new Comparator<Store.Record>() {
            @Override
            public int compare(Store.Record a, Store.Record b) {
                int byTime = b.getString("time").compareTo(a.getString("time"));
                return byTime != 0 ? byTime : Integer.compare(b.getInt("id"), a.getInt("id"));
            }
        });
        return messages;
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
