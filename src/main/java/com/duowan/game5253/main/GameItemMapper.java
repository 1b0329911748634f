/*
 * Converts three article types into GameItem objects, each with its own ItemGroup, and every
 * factory returns null for a null input. The detail and summary forms copy id, title and url
 * fields and attach the video list as a type 1 group. The slide form fills only a type 0 group of
 * slide items.
 */
package com.duowan.game5253.main;

import com.duowan.article.HotRecommendItem;
import com.duowan.article.NewsItem;
import com.duowan.article.SlideList;

public class GameItemMapper
{

    public static GameItem fromDetail(NewsItem item)
    {
        GameItem gameItem = null;
        if(item != null)
        {
            gameItem = new GameItem();
            gameItem.setType(item.getId());
            gameItem.setTitle(item.getTitle());
            gameItem.setSubtitle(item.getTitlePrefix());
            // The icon field takes the item's intro text and count takes newsId; fromSummary uses
            // the digest as the icon instead.
            gameItem.setIcon(item.getIntro());
            gameItem.setUrl(item.getDetail());
            gameItem.setCount(item.newsId);
            ItemGroup itemGroup = new ItemGroup(gameItem);
            // Group type 1 keeps the video list in videoList. That is the list getItems returns for
            // this type.
            itemGroup.setGroupType(1);
            itemGroup.setVideoList(item.getVideo());
            gameItem.setGroup(itemGroup);
            gameItem.setTags(item.getGame());
        }
        return gameItem;
    }

    public static GameItem fromLite(SlideList item)
    {
        GameItem gameItem = null;
        if(item != null)
        {
            gameItem = new GameItem();
            ItemGroup itemGroup = new ItemGroup(gameItem);
            // Group type 0 keeps the slide items in slideList.
            itemGroup.setGroupType(0);
            itemGroup.setSlideList(item.getSlideItems());
            gameItem.setGroup(itemGroup);
        }
        return gameItem;
    }

    public static GameItem fromSummary(HotRecommendItem item)
    {
        GameItem gameItem = null;
        if(item != null)
        {
            gameItem = new GameItem();
            gameItem.setType(item.getId());
            gameItem.setTitle(item.getTitle());
            gameItem.setIcon(item.getDigest());
            gameItem.setUrl(item.getDetail());
            ItemGroup itemGroup = new ItemGroup(gameItem);
            itemGroup.setGroupType(1);
            itemGroup.setVideoList(item.getVideo());
            gameItem.setGroup(itemGroup);
            gameItem.setTags(item.getGame());
        }
        return gameItem;
    }
}
