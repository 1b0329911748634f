/*
 * onCreate keeps the application context and a placeholder cache text, and onCreateView finds the
 * rows and gives each this click handler. onViewCreated then binds the stored settings and starts
 * CacheSizeTask. bindViews and showMessage are package-visible, within reach of the two tasks,
 * which are built with this fragment; the check boxes save their new state when tapped.
 */
package com.duowan.game5253.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.duowan.game5253.GameBaseFragment;
import com.duowan.game5253.R;
import com.duowan.game5253.common.ToastUtil;
import com.duowan.game5253.download.DownloadManagerActivity;
import com.duowan.game5253.main.GameMobileBindActivity;
import com.duowan.game5253.setting.AboutActivity;
import com.duowan.game5253.setting.FeedbackActivity;
import com.duowan.game5253.util.CommonUtils;

import java.io.File;

/**
 * Settings: phone binding, push messages and the no-network notice (saved at once), the download
 * manager, the image cache's size with clearing it, the update check, feedback and about.
 */
public class GameSettingFragment extends GameBaseFragment implements View.OnClickListener {
    /**
     * The cache row's text; CacheSizeTask fills it in.
     */
    String cacheSize;
    /**
     * Kept for the tasks, which may end after the screen has gone.
     */
    Context app;
    View clearCacheRow;
    private CheckBox notifyContentBox;
    private CheckBox notifyNetworkBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken in onCreate, so the fragment must already be attached to an activity here.
        app = getActivity().getApplicationContext();
        // Until the real size is known the row text formats "..." in its place.
        cacheSize = getString(R.string.game_main_setting_clear_cache_data, "...");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.game_setting_fragment, container, false);
        clearCacheRow = root.findViewById(R.id.setting_clear_cache);
        notifyContentBox = (CheckBox) root.findViewById(R.id.setting_notify_content);
        notifyNetworkBox = (CheckBox) root.findViewById(R.id.setting_notify_network);
        // Each id needs a case in onClick; the two check boxes are here too, so their taps reach
        // onClick like the plain rows.
        int[] rows = {R.id.setting_mobile_bind, R.id.setting_notify_content, R.id.setting_notify_network,
                R.id.setting_download, R.id.setting_clear_cache, R.id.setting_update, R.id.setting_feedback, R.id.setting_about};
        for (int id : rows) {
            root.findViewById(id).setOnClickListener(this);
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        // Started after bindViews, so the row shows the placeholder until the task has set
        // cacheSize.
        new CacheSizeTask(this).execute(new File[0]);
    }

    /**
     * The cache row is cast to TextView for cacheSize, so setting_clear_cache must be one;
     * setChecked on the boxes fires no click listener, so binding saves nothing back.
     */
    void bindViews() {
        ((TextView) clearCacheRow).setText(cacheSize);
        notifyContentBox.setChecked(CommonUtils.getBooleanSetting(app, "notify_content"));
        // The network box reads through isNotifyNetworkEnabled rather than its key; onClick saves
        // it under "notify_network".
        notifyNetworkBox.setChecked(CommonUtils.isNotifyNetworkEnabled(app));
    }

    void showMessage(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_mobile_bind:
                startActivity(new Intent(getActivity(), GameMobileBindActivity.class));
                break;
            case R.id.setting_notify_content:
                // A check box toggles before its click listener runs, so isChecked already gives
                // the new state to save.
                CommonUtils.saveBooleanSetting(app, "notify_content", notifyContentBox.isChecked());
                break;
            case R.id.setting_notify_network:
                CommonUtils.saveBooleanSetting(app, "notify_network", notifyNetworkBox.isChecked());
                break;
            case R.id.setting_download:
                startActivity(new Intent(getActivity(), DownloadManagerActivity.class));
                break;
            case R.id.setting_clear_cache:
                // A new task starts on each tap.
                new ClearCacheTask(this).execute(new Void[0]);
                break;
            case R.id.setting_update:
                // Only a false result from update shows the up-to-date message; true shows nothing
                // here.
                if (!com.umeng.update.UmengUpdateAgent.update(getActivity())) {
                    showMessage(getString(R.string.setting_update_is_new));
                }
                break;
            case R.id.setting_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.setting_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            default:
                break;
        }
    }
}
