/*
 * Static helpers that fill in a new TabInfo; position stays 0 until MainTabBaseFragment sets it.
 * The two-argument form passes null for both umengKey and args.
 */
package com.duowan.game5253.main.fragment;

import android.os.Bundle;

//radioButton 初始化
public class TabInfoFactory
{

    public TabInfoFactory()
    {
    }

    public static TabInfo create(int id, int title)
    {
        return create(id, title, null, null);
    }

    public static TabInfo create(int id, int title, String umengKey, Bundle args)
    {
        TabInfo info = new TabInfo();
        info.id = id;
        info.title = title;
        info.args = args;
        info.umengKey = umengKey;
        return info;
    }
}
