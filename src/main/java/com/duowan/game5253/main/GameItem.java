/*
 * Serializable data holder for one list entry: title, subtitle, icon and url strings, an int type
 * and count, a raw tag list, and an ItemGroup that points back to this item. GameItemMapper fills
 * it from article objects.
 */
package com.duowan.game5253.main;

import java.io.Serializable;
import java.util.ArrayList;

public class GameItem
    implements Serializable
{
    private int type;
    private String title;
    private String subtitle;
    private String icon;
    private String url;
    private ItemGroup group;
    private ArrayList tags;
    private int count;

    public String getTitle()
    {
        return title;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setGroup(ItemGroup group)
    {
        this.group = group;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setTags(ArrayList tags)
    {
        this.tags = tags;
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }

    public String getIcon()
    {
        return icon;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public ArrayList getTags()
    {
        return tags;
    }

    public ItemGroup getGroup()
    {
        return group;
    }

    public int getCount()
    {
        return count;
    }

    /**
     * Subtitle starts empty rather than null, so items built without one, such as those from
     * fromLite and fromSummary, still return non-null from getSubtitle.
     */
    public GameItem()
    {
        subtitle = "";
        count = 0;
    }
}
