/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.duowan.game5253.video.adapter;

class BlankHolder {

}
