/*
 * Supplies the home screen's video tab with its four top tabs and turns a successful video share
 * into share points. getTabs builds three video lists that differ only in their "EAppType"
 * argument, plus a news tab with no arguments. When the share screen returns, onActivityResult
 * asks the server for points, and the answer, arriving later in onEventMainThread, is shown as a
 * toast with the points earned.
 */
package com.duowan.game5253.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.duowan.game5253.R;
import com.duowan.game5253.api.OauthApi;
import com.duowan.game5253.common.ToastUtil;
import com.duowan.game5253.result.IntegralByEventResult;
import com.duowan.jce.EventType;

import java.util.ArrayList;

/**
 * Video tab: daily, weekly and more videos ("EAppType" 0, 1, 2) and the news. A video shared from
 * the lists (share type 10004) earns share points; the home screen passes the share's result
 * here.
 */
public class GameVideoFragment extends MainTabBaseFragment {

    /**
     * Each video tab gets its own new Bundle holding only the "EAppType" int; the news tab passes
     * null instead.
     */
    private static Bundle appType(int type) {
        Bundle args = new Bundle();
        args.putInt("EAppType", type);
        return args;
    }

    @Override
    public ArrayList getTabs() {
        ArrayList tabs = new ArrayList();
        tabs.add(TabInfoFactory.create(R.id.game_main_fragment_top_tab_daily, R.string.game_main_fragment_top_tab_daily, "video_tab_daily", appType(0)));
        tabs.add(TabInfoFactory.create(R.id.game_main_fragment_top_tab_week, R.string.game_main_fragment_top_tab_week, "video_tab_week", appType(1)));
        tabs.add(TabInfoFactory.create(R.id.game_main_fragment_top_tab_morevideo, R.string.game_main_fragment_top_tab_morevideo, "video_tab_morevideo", appType(2)));
        tabs.add(TabInfoFactory.create(R.id.game_main_fragment_top_tab_news, R.string.game_main_fragment_top_tab_news, "video_tab_news", null));
        return tabs;
    }

    /**
     * 10086 is the share screen's request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 10086 && data != null
                && data.getIntExtra("com.duowan.social.args.share_type", -1) == 10004) {
            // The second argument 10004 is the requestCode that onEventMainThread requires, so
            // only this share's answer is toasted.
            OauthApi.getIntegralByEvent(EventType.SHARE_ARTICLE.getCode(), 10004);
        }
    }

    public void onEventMainThread(IntegralByEventResult result) {
        // Shown only while the fragment is resumed and only for a successful answer that granted
        // more than zero points; a null integral or 0 points shows nothing.
        if (isResumed() && result.requestCode == 10004 && result.isSuccess() && result.integral != null && result.integral.integral > 0) {
            ToastUtil.showToastWithCount(result.integral.message, result.integral.integral);
        }
    }
}
