/*
 * Shows downloads in two tabs of a radio group. Each check change replaces the fragment container
 * with a fresh DownloadManagerListFragment whose "status" argument is 100 for the first tab and
 * 200 for any other id. The starting tab comes from the intent's "tab" extra, a view id that
 * defaults to the first tab. It also receives IntegralByEventResult events and toasts the points
 * for the DOWNLOAD_GAME event.
 */
package com.duowan.game5253.download;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.duowan.game5253.GameInnerBaseActivity;
import com.duowan.game5253.R;
import com.duowan.game5253.common.ToastUtil;
import com.duowan.game5253.download.fragment.DownloadManagerListFragment;
import com.duowan.game5253.result.IntegralByEventResult;
import com.duowan.jce.EventType;

public class DownloadManagerActivity extends GameInnerBaseActivity {
    

    private RadioGroup tabGroup;
    private RadioButton firstTab;
    private RadioButton secondTab;

    void showFragment(int id) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Any id other than first_tab gives 200, including -1 when no button is checked.
        int status = id == R.id.first_tab ? 100 : 200;

        Fragment fragment = new DownloadManagerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);

        ft.replace(R.id.download_fragment, fragment);
        // Allows committing after the activity state is saved, where a plain commit would throw.
        ft.commitAllowingStateLoss();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.download_manager_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tabGroup = (RadioGroup) findViewById(R.id.tab_group);
        firstTab = (RadioButton) findViewById(R.id.first_tab);
        secondTab = (RadioButton) findViewById(R.id.second_tab);
        // The listener is set before the initial check below, so that check also goes through
        // showFragment when it changes the selection.
        tabGroup.setOnCheckedChangeListener(new DownloadTabListener(this));
        Intent intent = getIntent();
        if (intent != null) {
            tabGroup.check(intent.getIntExtra("tab", R.id.first_tab));
        }
        // Then shows the fragment for whatever button is checked now.
        showFragment(tabGroup.getCheckedRadioButtonId());

    }

    /**
     * Ignored unless resumed. A toast is shown only when requestCode equals the DOWNLOAD_GAME code
     * and the result carries positive points.
     */
    public void onEventMainThread(IntegralByEventResult result) {
        Log.v(getClass().getSimpleName(), "GetIntegralByEvent_0");
        if(!isResumed()) {
            return;
        }
        if (result.requestCode == EventType.DOWNLOAD_GAME.getCode()) {
            Log.v(getClass().getSimpleName(), "GetIntegralByEvent_1");
            // The null check keeps the field reads below from failing when the result carries no
            // integral.
            if (result.isSuccess() && result.integral != null && result.integral.integral > 0) {
                ToastUtil.showToastWithCount(result.integral.message, result.integral.integral);
            }
        }
    }
}
