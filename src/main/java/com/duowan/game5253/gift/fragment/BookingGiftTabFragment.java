/*
 * Supplies the tab host with two tabs in a fixed order, each built by TabInfoFactory from a pair
 * of resource ids and carrying no arguments.
 */
package com.duowan.game5253.gift.fragment;

import com.duowan.game5253.main.fragment.MainTabBaseFragment;
import com.duowan.game5253.main.fragment.TabInfo;
import com.duowan.game5253.main.fragment.TabInfoFactory;

import java.util.ArrayList;

public class BookingGiftTabFragment extends MainTabBaseFragment {
    @Override
    public ArrayList getTabs() {
        ArrayList<TabInfo> infos = new ArrayList<>();
        infos.add(TabInfoFactory.create(2131492873, 2131165383));
        infos.add(TabInfoFactory.create(2131492864, 2131165374));
        return infos;
    }
}
