/*
 * Holds one row's request id, progress percent, status, reason and game.
 */
package com.duowan.game5253.gamelibrary.adapter;

import com.duowan.article.AppInfo;

public class ItemState {
    public long downloadId;
    public int progress;
    public int status;
    public int reason;
    public AppInfo gameItem;
}
