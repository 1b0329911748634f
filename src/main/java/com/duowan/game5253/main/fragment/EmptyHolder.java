/*
 * Empty class with no fields or methods.
 */
package com.duowan.game5253.main.fragment;

class EmptyHolder
{
}
