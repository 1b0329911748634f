/*
 * Drives GiftApi and GameApi against the local test server and checks the results they deliver.
 * Each test starts the server and creates an Events collector for one result type before issuing
 * the request, then takes the result from await(), so a test that sends two requests reads the
 * results back in the order the requests were made. Two tests log in first because their calls
 * need a session. The last test replaces the server with one that always fails, so that the error
 * fields of a result can be checked.
 */
package com.duowan.game5253.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.LocalServerTestSupport.Events;
import com.duowan.game5253.result.GiftListResult;
import com.duowan.game5253.result.GiftSnResult;
import com.duowan.game5253.result.MyGiftListResult;
import com.duowan.game5253.result.SearchGameResult;
import com.duowan.jce.Code;
import com.duowan.jce.GameBaseInfo;
import com.duowan.jce.GiftBaseInfo;
import com.duowan.jce.GiftListType;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    @Test
    public void giftListComesGroupedByDay() throws Exception {
        LocalServerTestSupport.startServer();
        Events<GiftListResult> events = new Events<GiftListResult>(GiftListResult.class);
        GiftApi.findGiftList(GiftListType.NEWEST, 0, false);
        GiftListResult result = events.await();

        assertTrue(result.isSuccess());
        // The response maps each day's start time in milliseconds to that day's gifts, and more
        // than one key shows that the page spans several days.
        Map<Long, List<GiftBaseInfo>> byDay = result.response.list;
        assertTrue(byDay.size() > 1);
        int gifts = 0;
        for (Map.Entry<Long, List<GiftBaseInfo>> day : byDay.entrySet()) {
            Calendar start = Calendar.getInstance();
            start.setTimeInMillis(day.getKey());
            // Neither field is ever negative, so their sum is 0 only at local midnight: a key for
            // 00:00 gives 0 + 0, while a key for 08:30 would give 8 + 30 = 38 and fail.
            assertEquals(0, start.get(Calendar.HOUR_OF_DAY) + start.get(Calendar.MINUTE));
            gifts += day.getValue().size();
        }
        // Summed over every day, the returned page holds ten gifts, and its paging reports index 1
        // even though the call passed 0.
        assertEquals(10, gifts);
        assertEquals(1, result.response.paging.pageIndex);
    }

    @Test
    public void aCodeIsGivenOnceThenAlreadyReceived() throws Exception {
        LocalServerTestSupport.startServer();
        LocalServerTestSupport.login(50012381L);
        Events<GiftSnResult> events = new Events<GiftSnResult>(GiftSnResult.class);

        // The same user asks twice for the code of gift 1: the first answer hands out a new code,
        // and the second reports it as already received while returning the identical code.
        GiftApi.getGiftSn(1);
        GiftSnResult first = events.await();
        GiftApi.getGiftSn(1);
        GiftSnResult second = events.await();

        // A newly issued code comes with the ACTIVATION_CODE status, which isSuccess() still
        // counts as success.
        assertEquals(Code.ACTIVATION_CODE.getCode(), first.status.code);
        assertTrue(first.isSuccess());
        assertEquals("XING-8988-RHPG", first.response.giftSn);
        assertEquals(Code.ACTIVATED_CODE.getCode(), second.status.code);
        assertEquals(first.response.giftSn, second.response.giftSn);
    }

    @Test
    public void searchFindsByKeywordAndNothingForAnUnknownWord() throws Exception {
        LocalServerTestSupport.startServer();
        Events<SearchGameResult> events = new Events<SearchGameResult>(SearchGameResult.class);
        GameApi.searchGames("三国", 0);
        SearchGameResult found = events.await();
        GameApi.searchGames("不存在的游戏", 0);
        SearchGameResult none = events.await();

        List<String> names = new ArrayList<String>();
        // The elements of gameList are read as Object and cast, so each one must be a GameBaseInfo
        // for the loop to pass.
        for (Object game : found.response.gameList) {
            names.add(((GameBaseInfo) game).name);
        }
        // Exactly one game name matches the keyword, and List.toString renders it inside brackets.
        assertEquals("[三国志·群雄]", names.toString());
        assertTrue(none.response.gameList.isEmpty());
    }

    @Test
    public void aSessionCallWithoutLoginIsRefused() throws Exception {
        LocalServerTestSupport.startServer();
        Events<MyGiftListResult> events = new Events<MyGiftListResult>(MyGiftListResult.class);
        // This test never logs in, so the session-bound call comes back with LOGIN_ERROR.
        GiftApi.findMyGiftList(0);
        MyGiftListResult result = events.await();

        assertEquals(Code.LOGIN_ERROR.getCode(), result.status.code);
        assertFalse(result.isSuccess());
    }

    @Test
    public void anHttpErrorReachesTheErrorPath() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below through getAddress().
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                // Every request gets a 503 with length -1, which means no response body is sent.
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
            }
        });
        failing.start();
        try {
            // These JVM-wide proxy properties send the client's HTTP requests to the failing
            // server instead of the local one.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
            Events<GiftListResult> events = new Events<GiftListResult>(GiftListResult.class);
            GiftApi.findGiftList(GiftListType.NEWEST, 0, false);
            GiftListResult result = events.await();

            // A transport failure leaves the result without a status and carries the exception
            // instead.
            assertNull(result.status);
            assertNotNull(result.exception);
        } finally {
            failing.stop(0);
        }
    }
}
