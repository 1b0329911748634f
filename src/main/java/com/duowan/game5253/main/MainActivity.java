/*
 * Home screen with four bottom tabs, a custom title bar holding scan and search buttons, and a
 * badge of unread counts. A RadioGroup change reaches selectTab through TabCheckedListener, which
 * sets the title, records currentTabId and has FragmentSwitcher show the matching fragment.
 * currentTabId survives recreation through saved state and can be overridden by an intent extra
 * under the same key. Event handlers refresh the badge or show a points dialog, and onEvent stores
 * the menu views MainTouchListener closes.
 */
package com.duowan.game5253.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.duowan.android.base.util.DebugLog;
import com.duowan.game5253.GameBaseActivity;
import com.duowan.game5253.R;
import com.duowan.game5253.api.GiftBadgeManager;
import com.duowan.game5253.api.OauthApi;
import com.duowan.game5253.common.CustomDialog;
import com.duowan.game5253.main.fragment.GameVideoFragment;
import com.duowan.game5253.result.SignResult;
import com.duowan.game5253.result.UserZoneResult;
import com.duowan.game5253.result.ValueHolder;
import com.duowan.game5253.video.holder.ViewCheckPair;
import com.duowan.jce.UserZone;

public class MainActivity extends GameBaseActivity
{
    /**
     * Holds a radio button id, not a fragment index; 0 means no tab chosen yet.
     */
    int currentTabId = 0;
    private FragmentSwitcher fragmentSwitcher;
    private CustomDialog customDialog;
    private TextView titleView;
    private RadioGroup tabGroup;
    private TextView badgeView;
    private FrameLayout fragmentContainer;
    private View scannerView;
    private View searchView;
    private UserZone userZone;
    /**
     * Set from ViewCheckPair events and read by MainTouchListener; both stay null until such an
     * event arrives.
     */
    View menuView;
    CompoundButton menuCheckBox;
    private Window window;
    private View.OnTouchListener touchListener = new MainTouchListener(this);

    /**
     * Maps a radio id to a fragment index, title and analytics flag. An unrecognised id falls
     * through to the gift tab with an empty flag, so the event name becomes tab_. Example:
     * tab_video gives index 2, the video title and event tab_video.
     */
    void selectTab(int tabId)
    {
        String flag = "";
        int index = 0;
        int titleId = R.string.title_tab_gift;
        if(tabId == R.id.tab_me)
        {
            flag = "me";
            index = 3;
            titleId = R.string.title_tab_me;
        } else
        if(tabId == R.id.tab_video)
        {
            flag = "video";
            index = 2;
            titleId = R.string.title_video_title;
        } else
        if(tabId == R.id.tab_library)
        {
            flag = "game";
            index = 1;
            titleId = R.string.title_tab_library;
        } else
        if(tabId == R.id.tab_reward)
        {
            flag = "gift";
            index = 0;
            titleId = R.string.title_tab_gift;
        }
        titleView.setText(getResources().getString(titleId));
        currentTabId = tabId;
        fragmentSwitcher.switchTo(index);
        com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), String.format("tab_%s", flag));
    }

    /**
     * Sums three user-zone counts with the gift badge count. While userZone is null the total
     * stays 0, and the badge is hidden even if gifts are pending. Example: 2 messages, 1 reply, 0
     * notices and 3 gifts show 6.
     */
    private void updateBadge()
    {
        int count = 0;
        if(userZone != null)
            count = userZone.newMessageCount + userZone.newReplyCount + userZone.newNoticeCount + GiftBadgeManager.getInstance().getCount();
        if(count > 0)
        {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText(String.valueOf(count));
        } else
        {
            badgeView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = fragmentSwitcher.getCurrentFragment();
        // Results are forwarded only to the video fragment, and only while it is the visible tab.
        if(fragment != null && (fragment instanceof GameVideoFragment))
            ((GameVideoFragment)fragment).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed()
    {
        // moveTaskToBack keeps this activity alive in the background instead of finishing it; if
        // the task cannot be moved, the home screen is started.
        if(!moveTaskToBack(true))
        {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // A custom title must be requested before the content view is set, and setFeatureInt below
        // must follow setContentView.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        window = getWindow();
        window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.layout_main_bottom_title);
        View headerView = window.findViewById(2131493060);
        fragmentContainer = (FrameLayout)findViewById(R.id.fragment_container);
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(), fragmentContainer);
        titleView = (TextView)headerView.findViewById(R.id.title);
        scannerView = window.findViewById(R.id.main_toolbar_scan);
        scannerView.setOnClickListener(new ScannerClickListener(this));
        searchView = findViewById(R.id.main_toolbar_search);
        // Touches on the scan, search and header views pass through MainTouchListener first, so
        // they can close the library menu.
        scannerView.setOnTouchListener(touchListener);
        searchView.setOnTouchListener(touchListener);
        headerView.setOnTouchListener(touchListener);
        searchView.setOnClickListener(new SearchClickListener(this));
        tabGroup = (RadioGroup)findViewById(R.id.rg_main);
        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
        badgeView = (TextView)findViewById(R.id.actionbar_badge);
        // An intent extra overrides the saved tab because it is read second.
        if(savedInstanceState != null)
            currentTabId = savedInstanceState.getInt("lastFragmentId");
        Intent intent = getIntent();
        if(intent != null && intent.hasExtra("lastFragmentId"))
            currentTabId = intent.getIntExtra("lastFragmentId", 0);
        if(currentTabId != 0)
        {
            DebugLog.logValues(tabGroup.getCheckedRadioButtonId(), currentTabId);
            // check does not fire the change listener when the id is already checked, so selectTab
            // is called directly in that case. Otherwise check triggers it through
            // TabCheckedListener.
            if(tabGroup.getCheckedRadioButtonId() == currentTabId)
                selectTab(currentTabId);
            else
                tabGroup.check(currentTabId);
        } else
        {
            DebugLog.logValue(currentTabId);
            // With no stored tab, checking the first radio button selects it through the listener.
            RadioButton radioButton = (RadioButton)tabGroup.getChildAt(0);
            radioButton.setChecked(true);
        }
        updateBadge();
        com.umeng.update.UmengUpdateAgent.update(this);
    }

    public void onEvent(ViewCheckPair viewCheckPair)
    {
        menuView = viewCheckPair.getView();
        menuCheckBox = viewCheckPair.getCheckBox();
    }

    public void onEventMainThread(UserZoneResult userZoneResult)
    {
        if(userZoneResult.isSuccess())
        {
            userZone = userZoneResult.response.zone;
            updateBadge();
        }
    }

    public void onEventMainThread(SignResult signResult)
    {
        if(!isResumed())
            return;
        if(!signResult.isSuccess() || signResult.response == null || signResult.response.integral == null || signResult.response.integral.integral <= 0)
            return;
        // The dialog is created once and reused, and a result that arrives while it is open leaves
        // it unchanged.
        if(customDialog == null)
            customDialog = new CustomDialog(this, new TaskCallback(this));
        if(!customDialog.isShowing())
        {
            customDialog.setModeAndPanel(0, 0);
            customDialog.setTitleText(signResult.integral != null && !TextUtils.isEmpty(signResult.integral.message) ? signResult.integral.message : getString(R.string.task_title));
            // The points shown add the response value to the result's own value, which counts as 0
            // when absent. Example: 5 and 10 give 15.
            int tasks = signResult.integral != null ? signResult.integral.integral : 0;
            customDialog.setMessageSpanned(Html.fromHtml(getString(R.string.task_message, signResult.response.integral.integral + tasks)));
            customDialog.setPositiveText(getString(R.string.task_ok));
            customDialog.setNegativeText(getString(R.string.task_cancel));
            customDialog.show();
        }
    }

    public void onEventMainThread(ValueHolder valueHolder)
    {
        updateBadge();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Checking a different tab routes through TabCheckedListener; if that tab is already
        // checked nothing happens, since it is already shown.
        if(intent != null && intent.hasExtra("lastFragmentId"))
        {
            currentTabId = intent.getIntExtra("lastFragmentId", 0);
            tabGroup.check(currentTabId);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("lastFragmentId", currentTabId);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        OauthApi.getUserZone();
        dataManager.onMainStarted();
    }
}
