/*
 * Routes GiftDetailActivity's bottom-bar taps. The receive button is gated on the gift's state and
 * the book button opens the activity's book confirm dialog. Each tap logs an analytics event
 * carrying the gift or game id and name.
 */
package com.duowan.game5253.gift;

import com.duowan.game5253.common.ToastUtil;
import com.duowan.game5253.gift.view.DetailBottomBarListener;
import com.duowan.jce.GiftState;

class GiftDetailBarListener implements DetailBottomBarListener {
    final GiftDetailActivity activity;

    GiftDetailBarListener(GiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveClick() {
        int state = activity.gift.state;
        if (state == GiftState.UN_PUBLISH.getValue()) {
            ToastUtil.showToast("礼包领取活动暂未开始");
        } else {
            // TAO_ING opens the TaoHao page, and a received gift or the INIT or WAITING_TAO state
            // goes through the receive flow. FINISHED or EXPIRED without a receive does nothing
            // beyond the analytics event.
            if (state == GiftState.TAO_ING.getValue()) {
                activity.openTaoHao();
            } else if (activity.gift.received || state == GiftState.INIT.getValue() || state == GiftState.WAITING_TAO.getValue()) {
                activity.onReceiveClick();
            }
        }
        com.umeng.analytics.MobclickAgent.onEvent(activity, "gift_detail_receive_gift_click", activity.gift.id + "：" + activity.gift.name);
    }

    @Override
    public void onBookClick() {
        activity.onBookClick();
        com.umeng.analytics.MobclickAgent.onEvent(activity, "gift_detail_book_click", activity.gift.gameId + "：" + activity.gift.gameName);
    }
}
