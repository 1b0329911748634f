/*
 * A single public static path, null until some code assigns it.
 */
package com.duowan.android.base.util;

/**
 * Where the app keeps its cache, set once at start.
 */
public class StorageConfig {
	public static String cacheDirPath;
}
