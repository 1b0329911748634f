/*
 * Callback that takes an action's target, title, summary and image URL.
 */
package com.duowan.game5253.video.fragment;

public interface ActionListener {
    public void onAction(String target, String title, String summary, String imgUrl);
}
