/*
 * Sends a UniPacket as the body of a Volley POST and decodes the reply into a new UniPacket that
 * carries the HTTP status and whether the bytes came from the network. Caching stays off until
 * setCacheKey gives a non-empty key; setManual(false) can turn it off again, but a successful
 * parse recomputes the flag from the key alone. setTtl and setSoftTtl, in seconds, feed
 * buildCacheEntry, which turns them into absolute expiry times.
 */
package com.duowan.android.base.network.request;

import android.text.TextUtils;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Cache.Entry;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Request.Priority;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.duowan.jce.wup.UniPacket;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * cacheKey starts null. Only setCacheKey sets it; the constructor passes its url to super, not
 * into the key.
 */
public class UniPacketRequest extends Request {
    private boolean shouldCache;
    private Priority priority;
    private UniPacket packet;
    private Listener listener;
    private boolean fromNetwork;
    private long softTtl;
    private long ttl;
    private String cacheKey;

    public UniPacketRequest(String url, UniPacket packet, Listener listener, ErrorListener errorListener) {
        // Method 1 is Volley's POST, needed since the packet travels as the request body.
        super(1, url, errorListener);
        this.shouldCache = true;
        this.priority = Priority.NORMAL;
        this.packet = packet;
        this.listener = listener;
        // cacheKey is still null here, so this switches caching off from the start.
        updateShouldCache();
    }

    public UniPacketRequest setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        updateShouldCache();
        return this;
    }
    
    @Override
    public String getCacheKey() {
        return cacheKey;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap headers = new HashMap();
        // Asking for gzip is matched by the Content-Encoding check in parseNetworkResponse.
        headers.put("Accept-Encoding", "gzip");
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/multipart-formdata";
    }

    @Override
    public byte[] getBody() {
        return packet.encode();
    }

    @Override
    public Priority getPriority() {
        return priority;
    }
    
    public UniPacketRequest setManual(boolean flag) {
        shouldCache = flag;
        updateShouldCache();
        return this;
    }

    private void updateShouldCache() {
        // Passes true only when setCacheKey gave a non-empty key and setManual did not pass false.
        setShouldCache(!TextUtils.isEmpty(this.cacheKey) && shouldCache);
    }

    protected  void deliverPacket(UniPacket packet) {
        listener.onResponse(packet);
    }

    @Override
    protected void deliverResponse(Object response) {
        // parseNetworkResponse only succeeds with a UniPacket, so the cast holds on delivery.
        deliverPacket((UniPacket) response);
    }

    private void updateCacheKeyFlag() {
        // Unlike updateShouldCache, this ignores shouldCache and checks only for a non-empty key.
        setShouldCache(!TextUtils.isEmpty(this.cacheKey));
    }
    
    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        byte[] responseBody = response.data;
        // gzip decompress
        Object encoding = response.headers.get("Content-Encoding");
        // The header match is exact and case-sensitive; any other value leaves the bytes as they
        // are.
        if ("gzip".equals(encoding)) {
            try {
                responseBody = gunzip(responseBody);
            } catch (IOException e) {
                return Response.error(new ParseError(e));
            }
        }
        try {
            UniPacket packet = new UniPacket();
            packet.decode(responseBody);
            packet.put("statusCode", response.statusCode);
            // fromNetwork stays false unless the tag "network-http-complete" reached addMarker
            // first.
            packet.put("fromNetwork", fromNetwork);
            // Runs before the cache entry is returned, so a request with a key is stored even
            // after setManual(false).
            updateCacheKeyFlag();
            // The entry stores response.data, the still-compressed bytes, together with their
            // headers, so a later cache hit goes through the same gunzip and decode.
            return Response.success(packet, buildCacheEntry(response, softTtl, ttl));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }

    private byte[] gunzip(byte[] data) throws IOException {
        GZIPInputStream gzipInput = new GZIPInputStream(new ByteArrayInputStream(data));
        // The compressed length is only a starting capacity; the stream grows as more is inflated.
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        byte[] buffer = new byte[1024];
        try {
            while (true) {
                int n = gzipInput.read(buffer, 0, buffer.length);
                if (n == -1)
                    break;
                out.write(buffer, 0, n);
            }
        } finally {
            // Closing in finally frees the inflater even when corrupt data makes read throw.
            gzipInput.close();
        }
        return out.toByteArray();
    }

    public UniPacketRequest setTtl(long ttl) {
        // Seconds; a value of zero or less leaves the entry's hard expiry at 0.
        this.ttl = ttl;
        return this;
    }

    public UniPacketRequest setSoftTtl(long softTtl) {
        this.softTtl = softTtl;
        return this;
    }

    @Override
    public void addMarker(String tag) {
        super.addMarker(tag);
        // Volley's network dispatcher adds this tag after the HTTP call returns, before parsing.
        if("network-http-complete".equals(tag)){
            fromNetwork = true;
        }
    }
    
    public static Entry buildCacheEntry(NetworkResponse response, long softTtl, long ttl) {
        Entry entry = null;
        // Empty or absent data yields a null entry, and Volley does not cache a response whose
        // entry is null.
        if (response.data != null && response.data.length != 0) {
            long now = System.currentTimeMillis();
            Map<String, String> headers = response.headers;
            long serverDate = 0;
            String headerValue;
            headerValue = headers.get("Date");
            if (headerValue != null) {
                serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
            }
            entry = new Entry();
            entry.data = response.data;
            // Example: now 1,000,000 ms and softTtl 60 give 1,060,000 ms; 0 or less stores 0, a
            // time already past, so the entry counts as stale at once.
            entry.softTtl = softTtl > 0 ? now + softTtl * 1000 : 0;
            entry.ttl = ttl > 0 ? now + ttl * 1000 : 0;
            entry.serverDate = serverDate;
            entry.responseHeaders = headers;
        }
        return entry;
    }
}
