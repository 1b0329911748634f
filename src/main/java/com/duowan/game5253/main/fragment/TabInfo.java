/*
 * Plain data holder for one tab: its RadioButton id, title string resource, pager position (set by
 * MainTabBaseFragment), arguments and analytics event key.
 */
package com.duowan.game5253.main.fragment;

import android.os.Bundle;

//选项卡的id、标题、位置、参数和统计事件名
public class TabInfo
{

    public int id;
    public int title;
    public int position;
    public Bundle args;
    public String umengKey;

    public TabInfo()
    {
    }
}
