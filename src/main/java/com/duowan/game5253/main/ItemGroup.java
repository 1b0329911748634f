/*
 * Serializable list holder for a GameItem: groupType selects which of its two lists, slides or
 * videos, is current, and item is the fixed back-link to the owner given at construction.
 */
package com.duowan.game5253.main;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemGroup
    implements Serializable
{
    private int groupType;
    private ArrayList videoList;
    private ArrayList slideList;
    final GameItem item;

    public int getGroupType()
    {
        return groupType;
    }

    public void setGroupType(int groupType)
    {
        this.groupType = groupType;
    }

    public void setVideoList(ArrayList videoList)
    {
        this.videoList = videoList;
    }

    public ArrayList getVideoList()
    {
        return videoList;
    }

    public void setSlideList(ArrayList slideList)
    {
        this.slideList = slideList;
    }

    public ArrayList getSlideList()
    {
        return slideList;
    }

    /**
     * Type 0 gives slideList, type 1 gives videoList, and any other type gives null.
     */
    public ArrayList getItems()
    {
        // Example: a group from GameItemMapper.fromDetail has type 1, so this returns the video
        // list even if a slide list is also set.
        if(groupType == 0)
            return getSlideList();
        if(groupType == 1)
            return getVideoList();
        else
            return null;
    }

    public ItemGroup(GameItem item)
    {
        super();
        this.item = item;
    }
}
