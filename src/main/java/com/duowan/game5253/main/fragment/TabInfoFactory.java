package com.duowan.game5253.main.fragment;

import android.os.Bundle;

//radioButton 初始化
public class TabInfoFactory
{

    public TabInfoFactory()
    {
    }

    /**
     * Leaves the analytics key and the arguments null.
     */
    public static TabInfo create(int i, int j)
    {
        return create(i, j, null, null);
    }

    /**
     * position is not set here; MainTabBaseFragment assigns it when laying out the tabs.
     */
    public static TabInfo create(int i, int j, String s, Bundle bundle)
    {
        TabInfo info = new TabInfo();
        info.id = i;
        info.title = j;
        info.args = bundle;
        info.umengKey = s;
        return info;
    }
}
