package com.duowan.android.base.network;

import android.content.Context;

import com.a.a.a.o;
import com.a.a.r;
import com.a.a.u;

public class NetworkManager {
	private static u requestQueue;
	
	/**
	 * Must run before add or setCacheFlag, because requestQueue is null until then.
	 */
	public static void init(Context context) {
		requestQueue = o.a(context);
	}
	
	public static void add(r reqeust) {
		requestQueue.a(reqeust);
	}
	
	public static void setCacheFlag(String cacheKey, boolean force) {
		requestQueue.d().a(cacheKey, force);
	}
}
