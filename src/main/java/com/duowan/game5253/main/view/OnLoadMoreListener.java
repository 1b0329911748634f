/*
 * Callback that LoadMoreFooterView calls when it is clicked and has switched to its loading state.
 */
package com.duowan.game5253.main.view;

public interface OnLoadMoreListener {
  void onLoadMore();
}
