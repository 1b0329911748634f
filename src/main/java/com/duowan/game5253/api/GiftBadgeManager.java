/*
 * Counts installed games that are not subscribed and posts the new count as a ValueHolder on
 * EventBus whenever it changes. The constructor registers with EventBus, which routes result
 * events to the onEventMainThread handlers. Each handler updates the installed or the subscribed
 * id set and then recomputes the count. refresh() requests both lists, and their results may
 * arrive in either order.
 */
package com.duowan.game5253.api;

import com.duowan.game5253.result.MyInstallGameListResult;
import com.duowan.game5253.result.MySubscribeGameIdResult;
import com.duowan.game5253.result.SubscribeGameResult;
import com.duowan.game5253.result.SyncEvent;
import com.duowan.game5253.result.ValueHolder;
import com.duowan.jce.GameBaseInfo;

import java.util.ArrayList;
import java.util.HashSet;

import de.greenrobot.event.EventBus;

public class GiftBadgeManager {
    /**
     * Created lazily by getInstance(). No handler runs until that first call, because the
     * constructor does the registration.
     */
    private static GiftBadgeManager instance;
    
    private int count;
    private HashSet gameIds;
    private HashSet subscribedIds;
    
    public static GiftBadgeManager getInstance() {
        if (instance == null) {
            instance = new GiftBadgeManager();
        }
        return instance;
    }
    
    private GiftBadgeManager() {
        gameIds = new HashSet();
        subscribedIds = new HashSet();
        
        EventBus.getDefault().register(this);
    }
    
    private void updateCount() {
        int old = count;
        count = 0;
        // For example, installed {1, 2, 3} and subscribed {2} give a count of 2.
        for (Integer gameId : (HashSet<Integer>) gameIds) {
            if (!subscribedIds.contains(gameId)) {
                count ++;
            }
        }
        // only notify when the count changed
        if (count != old) {
            EventBus.getDefault().post(new ValueHolder(count));
        }
    }
    
    public int getCount() {
        return count;
    }
    
    public void refresh() {
        GameApi.fetchMyInstallGameList();
        GameApi.fetchMySubscribeGameIds();
    }
    
    public void onEventMainThread(MyInstallGameListResult result) {
        // A failed result or a null response leaves the installed set untouched. A successful
        // result with a null gameList empties it.
        if (result.isSuccess() && result.response != null) {
            gameIds.clear();
            if (result.response.gameList != null) {
                for (GameBaseInfo game : (ArrayList<GameBaseInfo>) result.response.gameList) {
                    gameIds.add(game.id);
                }
            }
            updateCount();
        }
    }
    
    public void onEventMainThread(MySubscribeGameIdResult result) {
        if (result.isSuccess() && result.response != null) {
            subscribedIds.clear();
            if (result.response.gameIdList != null) {
                subscribedIds.addAll(result.response.gameIdList);
            }
            updateCount();
        }
    }
    
    public void onEventMainThread(SyncEvent object) {
        // Clearing first makes the count equal the installed count until the refetched ids arrive.
        subscribedIds.clear();
        updateCount();
        GameApi.fetchMySubscribeGameIds();
    }
    
    public void onEventMainThread(SubscribeGameResult result) {
        if (result.isSuccess()) {
            // For example, with installed {1, 2} and nothing subscribed, a successful type 0
            // result for game 1 lowers the count from 2 to 1.
            if (result.request.type == 0) {
                subscribedIds.add(result.request.gameId);
                updateCount();
            } else {
                subscribedIds.remove(result.request.gameId);
                updateCount();
            }
        }
    }
}
