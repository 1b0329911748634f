package com.duowan.game5253.api;

import static org.junit.Assert.assertEquals;

import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.LocalServerTestSupport.Events;
import com.duowan.game5253.result.GiftListResult;
import com.duowan.jce.GiftListType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiTransportTest {
    @Test
    public void unknownFunctionGivesServerError() throws Exception {
        LocalServerTestSupport.startServer();
        Events<GiftListResult> events = new Events<GiftListResult>(GiftListResult.class);
        GiftApi.findGiftList(GiftListType.NEWEST, 0, false);
        GiftListResult result = events.await();
        assertEquals(-1, result.status.code);
    }
}
