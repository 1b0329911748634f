/*
 * Empty abstract base type for views; it declares no members.
 */
package com.duowan.android.base.ui;

public abstract class BaseView {

}
