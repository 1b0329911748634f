/*
 * Base for a main screen built from radio-button tabs over a ViewPager. Subclasses supply TabInfo
 * entries through getTabs. onViewCreated turns each entry into a RadioButton, builds a
 * TabFragmentPagerAdapter from the same list, and wires TabPageChangeListener and
 * TabCheckedChangeListener so that selecting a page checks its button and checking a button moves
 * the pager. The fragment also listens on EventBus to remember a popup view and its toggle, which
 * TabTouchListener hides when a tab is touched.
 */
package com.duowan.game5253.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.duowan.game5253.R;
import com.duowan.game5253.main.adapter.TabFragmentPagerAdapter;
import com.duowan.game5253.video.holder.ViewCheckPair;

import java.util.ArrayList;

public abstract class MainTabBaseFragment extends MainBaseFragment {

    private ArrayList tabs = null;

    RadioGroup tabRadioGroup;
    ViewPager viewPager;
    private TabFragmentPagerAdapter pagerAdapter;

    private LinearLayout tabLayout;

    View popupView;
    CompoundButton popupToggle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(2130968631, null);
        tabLayout = (LinearLayout) root.findViewById(R.id.title_container);
        tabRadioGroup = (RadioGroup) root.findViewById(R.id.radio_group);
        viewPager = (ViewPager) root.findViewById(R.id.vp);
        // Hook called with the title container before the view is returned; it is empty here, so
        // only an override changes that container.
        setupTabLayout(tabLayout);
        return root;
    }

    public void setupTabLayout(LinearLayout tabLayout) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so onEvent receives ViewCheckPair
        // events only while the view exists.
        de.greenrobot.event.EventBus.getDefault().register(this);
        tabs = getTabs();
        if(tabs != null) {
            final Context context = view.getContext();
            //布局动态排列
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT, 1f);
            for (int i = 0; i < tabs.size(); i++) {
                TabInfo info = (TabInfo) tabs.get(i);
                RadioButton rb = new RadioButton(context);
                rb.setId(info.id);
                rb.setText(info.title);
                // position records the pager index that TabCheckedChangeListener reads back from
                // the button's tag; the button id comes from TabInfo.id, so RadioGroup reports
                // that value as checkedId.
                info.position = i;
                rb.setTag(info);
                rb.setOnTouchListener(tabTouchListener);
                // Every button is added with the same weight-1 params, giving each tab an equal
                // share of the group.
                tabRadioGroup.addView(rb, layoutParams);
            }
        }
        // The adapter receives the same list as the buttons, so page i and button i describe the
        // same tab.
        pagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), tabs);

        viewPager.setAdapter(pagerAdapter);
        //监听切换
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
        tabRadioGroup.setOnCheckedChangeListener(new TabCheckedChangeListener(this));

        ((RadioButton) tabRadioGroup.getChildAt(0)).setChecked(true);
    }

    public abstract ArrayList getTabs();

    /**
     * A field initializer, so this single listener exists before onViewCreated attaches it to
     * every tab button.
     */
    private View.OnTouchListener tabTouchListener = new TabTouchListener(this);

    @Override
    public void onDestroyView() {
        tabRadioGroup = null;
        tabs = null;
        viewPager = null;
        super.onDestroyView();
        pagerAdapter = null;
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the latest popup view and toggle posted on EventBus; each new event replaces the
     * previous pair.
     */
    public void onEvent(ViewCheckPair pair) {
        popupView = pair.getView();
        popupToggle = pair.getCheckBox();
    }

}
