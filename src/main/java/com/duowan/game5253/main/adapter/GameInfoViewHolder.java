/*
 * Holds the row view of a GameInfoAdapter row in its tag, so recycled rows skip the lookup.
 */
package com.duowan.game5253.main.adapter;

import com.duowan.game5253.main.view.RecommendGameView;

class GameInfoViewHolder {
	RecommendGameView itemView;
}
