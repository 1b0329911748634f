package com.duowan.game5253.gift.fragment;

/**
 * The tab that holds the gift timelines (GameGiftFragment). Each timeline reports its scroll
 * offset to it, so the host can move its header and line up the other timeline.
 */
public interface GiftListHost extends ScrollOffsetListener {
}
