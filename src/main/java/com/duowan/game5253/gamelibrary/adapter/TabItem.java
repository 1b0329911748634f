package com.duowan.game5253.gamelibrary.adapter;

/**
 * Tab data: a numeric id and the label that TabAdapter displays and selects by.
 */
public class TabItem {

    public int id;
    public String label;

    public TabItem() {
    }
}
