/*
 * Handles the filter-criteria response for GameFragment. On failure it replaces the tabs with a
 * tappable retry text whose RetryClickListener fetches again. On success with new criteria it
 * caches them, records their md5 and rebuilds the tabs through buildFilterMap and
 * buildFilterBoxes.
 */
package com.duowan.game5253.gamelibrary.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.android.base.ui.ActivityCallback;
import com.duowan.android.base.util.CacheUtils;
import com.duowan.article.CriteriaKey;
import com.duowan.article.FilterMaps;
import com.duowan.game5253.GameApplication;

import java.util.HashMap;

class GameSearchCallback extends ActivityCallback {
    final GameFragment fragment;

    GameSearchCallback(GameFragment fragment, FragmentActivity activity) {
        super(activity);
        this.fragment = fragment;
    }

    public void onError(Exception e) {
        fragment.filterContainer.removeAllViews();
        TextView textView = new TextView(fragment.filterContainer.getContext());
        textView.setText("点击刷新选项卡");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        textView.setGravity(Gravity.CENTER);
        fragment.filterContainer.addView(textView, lp);
        textView.setOnClickListener(new RetryClickListener(this));
    }

    public void onSuccess(Object object) {
        onSearchLoaded((CriteriaKey)object);
    }

    public void onSearchLoaded(CriteriaKey criteriaKey) {
        // The tabs are rebuilt on the first load or when a non-null md5 differs. A null md5 is
        // ignored once criteriaMd5 is set.
        if (fragment.criteriaMd5 == null ||
                (criteriaKey.md5 != null && !fragment.criteriaMd5.equals(criteriaKey.md5))) {
            CacheUtils.save(GameApplication.getInstance(), "getGameSearchCriteria", criteriaKey);
            // The md5 is recorded before the activity check, so a response that arrives while
            // detached builds no tabs. A later response with the same md5 does not build them
            // either.
            fragment.criteriaMd5 = criteriaKey.md5;
            FilterMaps criteria = criteriaKey.criteria;
            HashMap filterMap = fragment.buildFilterMap(criteria);
            if (fragment.getActivity() != null) {
                fragment.buildFilterBoxes(fragment.getActivity(), filterMap);
            }
        }
    }
}
