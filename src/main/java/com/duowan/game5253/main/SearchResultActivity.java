/*
 * Shows search results for one id: start passes the id as an intent extra, and onCreate hands all
 * extras to a SearchResultFragment as its arguments. While resumed, it also toasts points earned
 * from a game download.
 */
package com.duowan.game5253.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.duowan.game5253.GameInnerBaseActivity;
import com.duowan.game5253.R;
import com.duowan.game5253.common.ToastUtil;
import com.duowan.game5253.main.fragment.SearchResultFragment;
import com.duowan.game5253.result.IntegralByEventResult;
import com.duowan.jce.EventType;

public class SearchResultActivity extends GameInnerBaseActivity
{

    public static void start(Context context, int id)
    {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_msg_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without extras no fragment is added, and on recreation the fragment manager restores the
        // earlier one.
        if(savedInstanceState == null && getIntent().getExtras() != null)
        {
            SearchResultFragment fragment = new SearchResultFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
    }

    public void onEventMainThread(IntegralByEventResult result)
    {
        Log.v(getClass().getSimpleName(), "GetIntegralByEvent_0");
        if(!isResumed())
            return;
        // Results for other event types are ignored, as are failures and missing or non-positive
        // points. Only a positive award is toasted, with its message and count.
        if(result.requestCode != EventType.DOWNLOAD_GAME.getCode())
            return;
        Log.v(getClass().getSimpleName(), "GetIntegralByEvent_1");
        if(!result.isSuccess() || result.integral == null || result.integral.integral <= 0)
            return;
        ToastUtil.showToastWithCount(result.integral.message, result.integral.integral);
    }
}
