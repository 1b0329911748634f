/*
 * Empty package-private class; it holds no state and defines no behavior.
 */
package com.duowan.game5253.gamelibrary.adapter;

class ListHolderBase {

    public ListHolderBase() {
    }
}
