/*
 * Keeps the user zone current as a lazily created singleton that listens on the default EventBus.
 * Gift, sign-in and subscribe results only clear the user-zone cache flag. The refresh, phone and
 * dialog hooks clear the flag and then request the zone again, so that request is issued after the
 * flag is already false.
 */
package com.duowan.game5253.handler;

import com.duowan.android.base.network.NetworkManager;
import com.duowan.game5253.api.GiftBadgeManager;
import com.duowan.game5253.api.OauthApi;
import com.duowan.game5253.result.GiftSnResult;
import com.duowan.game5253.result.SignResult;
import com.duowan.game5253.result.SubscribeGameResult;
import com.duowan.game5253.result.SyncEvent;

import de.greenrobot.event.EventBus;

public class UserZoneManager {
    private static UserZoneManager instance;

    private GiftBadgeManager giftBadgeManager = GiftBadgeManager.getInstance();

    private UserZoneManager() {
        // Registering in the constructor means the onEvent methods below receive posted results
        // from the moment the singleton exists.
        EventBus.getDefault().register(this);
    }

    public static UserZoneManager getInstance() {
        if (instance == null) {
            instance = new UserZoneManager();
        }
        return instance;
    }

    public void invalidateUserZone() {
        NetworkManager.setCacheFlag("oauth-GetUserZone", false);
    }

    public void refresh() {
        invalidateUserZone();
        OauthApi.getUserZone();
        giftBadgeManager.refresh();
    }

    public void onMainStarted() {
        OauthApi.sign();
    }

    /**
     * The bound phone shows in the user zone, so the cached zone is dropped and fetched again.
     */
    public void onPhoneBound() {
        invalidateUserZone();
        OauthApi.getUserZone();
    }

    /**
     * The sign-in reward changed the points, so the cached zone is dropped and fetched again.
     */
    public void onTaskDialogClosed() {
        invalidateUserZone();
        OauthApi.getUserZone();
    }

    /**
     * Only clears the flag; no new zone request is made here.
     */
    public void onEvent(GiftSnResult result) {
        if (result.isSuccess()) invalidateUserZone();
    }

    /**
     * Requests the zone without clearing the cache flag first, then resets the sign time.
     */
    public void onEvent(SyncEvent event) {
        OauthApi.getUserZone();
        OauthApi.resetSignTime();
    }

    public void onEvent(SignResult result) {
        if (result.isSuccess()) {
            // Reads the integral nested in response, not this result's own integral field; a
            // sign-in worth 0 points leaves the cached zone alone.
            if (result.response != null && result.response.integral != null && result.response.integral.integral > 0) {
                invalidateUserZone();
            }
        }
    }

    public void onEvent(SubscribeGameResult result) {
        if (result.isSuccess()) invalidateUserZone();
    }
}
