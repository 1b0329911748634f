/*
 * Writes one Serializable with Java serialization into a file under getCacheDir named by the key.
 * A later save with the same key replaces the earlier file.
 */
package com.duowan.android.base.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps serialized objects in the app's cache directory, one file per key.
 */
public class CacheUtils {
	/**
	 * A failed write is only logged.
	 */
	public static void save(Context context, String key, Serializable value) {
		ObjectOutputStream out = null;
		try {
			out = new ObjectOutputStream(new FileOutputStream(new File(context.getCacheDir(), key)));
			out.writeObject(value);
		} catch (IOException e) {
			DebugLog.log("CacheUtils.save", key, e);
		} finally {
			// out stays null when opening failed, so only an opened stream is closed. An error
			// while closing is ignored.
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignored) {
				}
			}
		}
	}
}
