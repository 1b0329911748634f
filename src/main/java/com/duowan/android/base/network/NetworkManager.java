/*
 * Holds one process-wide Volley request queue; init must run before add or setCacheFlag, which
 * otherwise find the static queue null.
 */
package com.duowan.android.base.network;

import android.content.Context;

import com.android.volley.toolbox.Volley;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class NetworkManager {
	private static RequestQueue requestQueue;
	
	public static void init(Context context) {
		requestQueue = Volley.newRequestQueue(context);
	}
	
	public static void add(Request request) {
		requestQueue.add(request);
	}
	
	public static void setCacheFlag(String cacheKey, boolean force) {
		// force true fully expires the entry; false expires only its soft TTL.
		requestQueue.getCache().invalidate(cacheKey, force);
	}
}
