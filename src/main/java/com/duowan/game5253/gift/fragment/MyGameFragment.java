/*
 * Lists installed games and lets the user subscribe to them. loadData sends two requests: the
 * installed-game list, shown as a single page, and the ids already subscribed, which are kept in
 * selectedGameIds and handed to MyGameAdapter. Subscribe results from bookGame or submitGames add
 * ids to or remove ids from that list. Failures raise an error toast no more than once every three
 * seconds.
 */
package com.duowan.game5253.gift.fragment;

import android.os.Bundle;
import android.view.View;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.api.GameApi;
import com.duowan.game5253.api.GiftApi;
import com.duowan.game5253.api.SessionWupRequests;
import com.duowan.game5253.common.ToastUtil;
import com.duowan.game5253.gift.list.MyGameAdapter;
import com.duowan.game5253.result.MyInstallGameListResult;
import com.duowan.game5253.result.MySubscribeGameIdResult;
import com.duowan.game5253.result.SubscribeGameResult;
import com.duowan.jce.GameBaseInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyGameFragment extends GiftBaseFragment {
    /**
     * Null until a subscribed-id result arrives; until then, successful subscribe results are not
     * tracked.
     */
    private ArrayList selectedGameIds;
    private long lastToastTime;

    protected MyGameAdapter newGameAdapter() {
        return new MyGameAdapter(this);
    }

    @Override
    protected void loadData() {
        GameApi.fetchMyInstallGameList();
        // The two requests answer separately, so the list and the subscribed ids can arrive in
        // either order.
        GameApi.fetchMySubscribeGameIds();
    }

    @Override
    protected BaseListAdapter newAdapter() {
        return newGameAdapter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Subscribes every listed game not yet in selectedGameIds; if the ids have not arrived yet,
     * every listed game is subscribed.
     */
    public void submitGames() {
        List list = getAdapter().getItems();
        if (list != null) {
            // Resetting the toast time lets the first failure in this batch show its toast at
            // once.
            this.lastToastTime = 0;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                GameBaseInfo gameInfo = (GameBaseInfo) it.next();
                if (this.selectedGameIds == null || !this.selectedGameIds.contains(gameInfo.id)) {
                    GiftApi.subscribeGameDefault(gameInfo.id, 0);
                }
            }
        }
    }

    public void bookGame(int gameId) {
        this.lastToastTime = 0;
        GiftApi.subscribeGameDefault(gameId, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(MyInstallGameListResult event) {
        ArrayList list = null;
        if (event.response != null) {
            list = event.response.gameList;
        }
        // Page 0 with a count of 0 makes the whole list one last page, and an empty list shows the
        // no-data message.
        updateList(event.isSuccess(), 0, 0, list);
    }

    public void onEventMainThread(MySubscribeGameIdResult event) {
        if (event.isSuccess() && event.response != null && event.response.gameIdList != null) {
            this.selectedGameIds = event.response.gameIdList;
            ((MyGameAdapter) getAdapter()).setBookedIds(this.selectedGameIds);
        }
    }

    public void onEventMainThread(SubscribeGameResult event) {
        if (!event.isSuccess()) {
            // at most one error toast every three seconds while visible
            if (isResumed() && isVisible() && System.currentTimeMillis() - this.lastToastTime > 3000) {
                this.lastToastTime = System.currentTimeMillis();
                ToastUtil.showToast(SessionWupRequests.getErrorMessage(event.status, event.exception));
            }
        } else if (this.selectedGameIds != null) {
            boolean refresh = true;
            // Example: a success for id 5 with type 0 adds 5 if it is absent, and type 1 removes 5
            // if it is present; any other case leaves the list and the adapter as they are.
            if (event.request.type == 0 && !this.selectedGameIds.contains(Integer.valueOf(event.request.gameId))) {
                this.selectedGameIds.add(Integer.valueOf(event.request.gameId));
            } else if (event.request.type != 1 || !this.selectedGameIds.contains(Integer.valueOf(event.request.gameId))) {
                refresh = false;
            } else {
                // Removing Integer.valueOf(...) removes the id as an object; remove(int) would
                // remove by position instead.
                this.selectedGameIds.remove(Integer.valueOf(event.request.gameId));
            }
            if (refresh) {
                ((MyGameAdapter) getAdapter()).setBookedIds(this.selectedGameIds);
            }
        }
    }
}
