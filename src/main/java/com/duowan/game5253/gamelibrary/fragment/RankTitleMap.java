/*
 * Maps the hot-rank and new-rank GameRankType codes to their tab titles for GameRankFragment.
 */
package com.duowan.game5253.gamelibrary.fragment;

import com.duowan.article.GameRankType;

import java.util.HashMap;

class RankTitleMap
        extends HashMap {
    final GameRankFragment fragment;

    RankTitleMap(GameRankFragment fragment) {
        super();
        this.fragment = fragment;
        put(GameRankType.HOT_RANK.getCode(), "国内热游榜");
        put(GameRankType.NEW_RANK.getCode(), "国内新游榜");
    }
}
