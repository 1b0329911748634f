package com.duowan.game5253.gift.fragment;

import com.duowan.game5253.main.fragment.MainTabBaseFragment;
import com.duowan.game5253.main.fragment.TabInfo;
import com.duowan.game5253.main.fragment.TabInfoFactory;

import java.util.ArrayList;

public class GiftDetailFragment extends MainTabBaseFragment {
    /**
     * Two tabs in fixed order. Both get getArguments(), so they start from the same arguments.
     */
    @Override
    public ArrayList getTabs() {
        ArrayList<TabInfo> infos = new ArrayList<>();
        TabInfo ti = TabInfoFactory.create(2131492868, 2131165378);
        ti.args = getArguments();
        infos.add(ti);
        ti = TabInfoFactory.create(2131492879, 2131165388);
        ti.args = getArguments();
        infos.add(ti);
        return infos;
    }
}
