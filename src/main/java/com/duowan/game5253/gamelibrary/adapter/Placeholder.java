/*
 * Declares an empty class with no members.
 */
package com.duowan.game5253.gamelibrary.adapter;

class Placeholder {
}
