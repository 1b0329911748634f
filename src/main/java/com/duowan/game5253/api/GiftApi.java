/*
 * Static senders for the "gift" service. Each builds a JCE request, usually with a Paging for the
 * page index, creates the matching callback that holds that request, and queues it through
 * NetworkManager. Most use buildSessionRequest with a SessionCallback, while getGiftSn uses
 * buildIntegralRequest with an IntegralCallback. Results arrive as EventBus posts from those
 * callbacks, not as return values.
 */
package com.duowan.game5253.api;

import com.android.volley.DefaultRetryPolicy;
import com.duowan.android.base.network.NetworkManager;
import com.duowan.jce.FindGiftListByGameIdReq;
import com.duowan.jce.FindGiftListByGameIdRsp;
import com.duowan.jce.FindGiftListReq;
import com.duowan.jce.FindGiftListRsp;
import com.duowan.jce.FindMyGiftListReq;
import com.duowan.jce.FindMyGiftListRsp;
import com.duowan.jce.FindTaoGiftListReq;
import com.duowan.jce.FindeTaoGiftListRsp;
import com.duowan.jce.GetGiftInfoReq;
import com.duowan.jce.GetGiftInfoRsp;
import com.duowan.jce.GetGiftSnReq;
import com.duowan.jce.GetGiftSnRsp;
import com.duowan.jce.GiftListType;
import com.duowan.jce.Paging;
import com.duowan.jce.SubscribeGameReq;

public class GiftApi extends SessionWupRequests {
    
    /**
     * Holds no entries. The two cache keys built below vary with the list type or the game id.
     */
    public static final String[] CACHE_KEYS = new String[0];
    
    public static void findMyGiftList(int pageIndex) {
        FindMyGiftListReq request = new FindMyGiftListReq(new Paging(pageIndex));
        FindMyGiftListRsp response = new FindMyGiftListRsp();
        
        SessionCallback requestCallback = new FindMyGiftListCallback(request);
        NetworkManager.add(buildSessionRequest("gift", "FindMyGiftList", request, response, requestCallback)
                .setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0F)));
    }
    
    public static void getGiftInfo(int giftId, int pageIndex){
        GetGiftInfoReq request = new GetGiftInfoReq(giftId, new Paging(pageIndex));
        GetGiftInfoRsp response = new GetGiftInfoRsp();
        
        SessionCallback requestCallback = new GetGiftInfoCallback(request);
        NetworkManager.add(buildSessionRequest("gift", "GetGiftInfo", request, response, requestCallback)
                .setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0F)));
    }
    
    /**
     * Sends with manual set to false. The flag reaches SubscribeGameResult as notifyUser.
     */
    public static void subscribeGameDefault(int gameId, int type) {
        subscribeGame(gameId, type, false);
    }

    public static void subscribeGame(int gameId, int type, boolean manual) {
        SubscribeGameReq request = new SubscribeGameReq(gameId, type);
        SessionCallback requestCallback = new SubscribeGameCallback(request, manual);
        // No response object is passed because SubscribeGameCallback reads the reply as Void.
        // GiftBadgeManager treats type 0 as a subscribe and any other type as a removal.
        NetworkManager.add(buildSessionRequest("gift", "SubscribeGame", request, null, requestCallback)
                .setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0F)));
    }
    
    public static void findGiftList(GiftListType type, int pageIndex, boolean manual) {
        // type must be non-null, since getCode() is called on it for the request and again for the
        // key.
        FindGiftListReq request = new FindGiftListReq(type.getCode(), new Paging(pageIndex));
        String cacheKey = String.format("gift-FindGiftList-%d", type.getCode());
        long ttl = 5 * 60;
        long expire = 24 * 60 * 60;
        // Only page 0 keeps its key. Type code 2 on page 0 uses "gift-FindGiftList-2", while page
        // 1 gets a null key.
        cacheKey = (pageIndex == 0) ? cacheKey : null;

        SessionCallback requestCallback = new FindGiftListCallback(request);
        NetworkManager.add(buildSessionRequest("gift", "FindGiftList", request, new FindGiftListRsp(), requestCallback)
                .setCacheKey(cacheKey).setSoftTtl(ttl).setTtl(expire).setManual(manual).setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0F)));
    }
    
    public static void getGiftSn(int giftId) {
        GetGiftSnReq request = new GetGiftSnReq(giftId);
        IntegralCallback requestCallback = new GetGiftSnCallback(request);
        // Uses the integral builder so that GetGiftSnCallback receives an Integral along with the
        // GetGiftSnRsp.
        NetworkManager.add(buildIntegralRequest("gift", "GetGiftSn", request, new GetGiftSnRsp(), requestCallback)
                .setRetryPolicy(new DefaultRetryPolicy(30*1000, 0, 1.0F)));
    }
    
    public static void findTaoGiftList(int gameId, int pageIndex){
        FindTaoGiftListReq request = new FindTaoGiftListReq(gameId, new Paging(pageIndex));
        
        SessionCallback requestCallback = new FindTaoGiftListCallback(request);
        NetworkManager.add(buildSessionRequest("gift", "FindTaoGiftList", request, new FindeTaoGiftListRsp(), requestCallback)
                .setRetryPolicy(new DefaultRetryPolicy(30*1000, 0, 1.0F)));
    }
    
    public static void findGiftListByGameId(int gameId, int pageIndex, boolean manual) {
        FindGiftListByGameIdReq request = new FindGiftListByGameIdReq(gameId, new Paging(pageIndex));
        String cacheKey = String.format("gift-FindGiftListByGameId-%d", gameId);
        long ttl = 5 * 60;
        long expire = 24 * 60 * 60;
        // Same first-page-only caching as findGiftList, but keyed by game id. For example, game 7
        // on page 0 uses "gift-FindGiftListByGameId-7".
        cacheKey = (pageIndex == 0) ? cacheKey : null;
        SessionCallback requestCallback = new FindGiftListByGameIdCallback(request);
        NetworkManager.add(buildSessionRequest("gift", "FindGiftListByGameId", request, new FindGiftListByGameIdRsp(), requestCallback)
                .setCacheKey(cacheKey).setSoftTtl(ttl).setTtl(expire).setManual(manual).setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0F)));
    }
}
