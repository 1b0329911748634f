/*
 * Orders Long values largest first by comparing rhs against lhs, so sorting 3, 9, 5 yields 9, 5,
 * 3.
 */
package com.duowan.game5253.gift.fragment;

import java.util.Comparator;

class DescendingLongComparator implements Comparator<Long> {
	final LatestGiftFragment fragment;

	DescendingLongComparator(LatestGiftFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int compare(Long lhs, Long rhs) {
		return rhs.compareTo(lhs);
	}
}
