/*
 * Sends URL-encoded form POSTs and returns the response body as a UTF-8 string. postForm turns the
 * map into an entity with toEntity and hands the request to post. post builds a fresh client with
 * createClient for every call and shuts that client's connection manager down when the call ends,
 * so no connection or pool is kept between requests.
 */
package com.duowan.social;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpUtil {

	/**
	 * With a null map no body is set and an empty POST is sent. Returns null when post fails.
	 */
	public static String postForm(String url, Map<String, String> map) {
		HttpPost httpPost = new HttpPost(url);
		HttpEntity entity = toEntity(map);
		if (entity != null) {
			httpPost.setEntity(entity);
		}
		return post(httpPost);
	}

	public static String post(HttpUriRequest httpRequest) {
		DefaultHttpClient client = createClient();
		// Marks the request content charset as UTF-8. The form entity already carries its own
		// UTF-8 encoding.
		httpRequest.getParams().setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET, "UTF-8");
		HttpResponse httpResponse;
		try {
			httpResponse = client.execute(httpRequest);
			// The body is always decoded as UTF-8, whatever charset the response declares.
			return EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
		} catch (ClientProtocolException e) {
			// Protocol and I/O failures are only logged and end in the null below. Other runtime
			// exceptions reach the caller.
			Log.e("Social", "HttpUtil post: " + e);
		} catch (IOException e) {
			Log.e("Social", "HttpUtil post: " + e);
		} finally {
			// Runs on success and on failure, so the per-call client never keeps open sockets.
			client.getConnectionManager().shutdown();
		}
		return null;
	}

	/**
	 * Returns null for a null map. An empty map, or one whose entries are all skipped, still
	 * yields an empty entity rather than null.
	 */
	public static HttpEntity toEntity(Map<String, String> map) {
		if (map == null) {
			return null;
		}
		Set<Entry<String, String>> entries = map.entrySet();
		Iterator<Entry<String, String>> it = entries.iterator();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		while (it.hasNext()) {
			Entry<String, String> entry = it.next();
			// Entries with a null or empty key or value are dropped. For example, {" a ":"1",
			// "b":""} encodes as "a=1".
			if (TextUtils.isEmpty(entry.getKey())
					|| TextUtils.isEmpty(entry.getValue())) {
				continue;
			}
			// Only the key is trimmed. The value is sent exactly as given.
			params.add(new BasicNameValuePair(entry.getKey().trim(), entry
					.getValue()));
		}
		try {
			return new UrlEncodedFormEntity(params, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Log.e("Social", "HttpUtil map2UrlEncodedFormEntity: " + e);
		}
		return null;
	}

	/**
	 * Each client gets a thread-safe pool of 5 connections in total and 5 per route. Because post
	 * makes a new client per call, these limits apply to a single request only.
	 */
	public static DefaultHttpClient createClient() {
		HttpParams params = new BasicHttpParams();
		ConnManagerParams.setMaxTotalConnections(params, 5);
		// Waits at most 30 s for a pooled connection, then 30 s to connect (next lines) and 30 s
		// between reads.
		ConnManagerParams.setTimeout(params, 30 * 1000);
		ConnManagerParams.setMaxConnectionsPerRoute(params,
				new ConnPerRouteBean(5));
		HttpConnectionParams.setConnectionTimeout(params, 30 * 1000);
		HttpConnectionParams.setSoTimeout(params, 30 * 1000);
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		SocketFactory sf = PlainSocketFactory.getSocketFactory();
		// Only plain http on port 80 and https on port 443 are registered. Other schemes have no
		// socket factory.
		schemeRegistry.register(new Scheme("http", sf, 80));
		sf = SSLSocketFactory.getSocketFactory();
		schemeRegistry.register(new Scheme("https", sf, 443));
		ClientConnectionManager manager = new ThreadSafeClientConnManager(
				params, schemeRegistry);
		return new DefaultHttpClient(manager, params);
	}

}
