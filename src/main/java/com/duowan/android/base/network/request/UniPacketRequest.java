package com.duowan.android.base.network.request;

import android.text.TextUtils;

import com.a.a.a.j;
import com.a.a.c;
import com.a.a.n;
import com.a.a.p;
import com.a.a.r;
import com.a.a.t;
import com.a.a.w;
import com.a.a.x;
import com.a.a.y;
import com.duowan.jce.wup.UniPacket;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * url starts null. Only setUrl sets it, because the constructor passes its url to super and does
 * not store it.
 */
public class UniPacketRequest extends r {
    private boolean shouldCache;
    private t priority;
    private UniPacket packet;
    private y listener;
    private boolean fromNetwork;
    private long softTtl;
    private long ttl;
    private String url;

    public UniPacketRequest(String url, UniPacket packet, y listener, x errorListener) {
        super(1, url, errorListener);
        this.shouldCache = true;
        this.priority = t.NORMAL;
        this.packet = packet;
        this.listener = listener;
        updateShouldCache();
    }

    public UniPacketRequest setUrl(String url) {
        this.url = url;
        updateShouldCache();
        return this;
    }
    
    @Override
    public String e() {
        return url;
    }

    @Override
    public Map<String, String> h() {
        HashMap headers = new HashMap();
        // Asks for gzip. The parse method unpacks the body only when Content-Encoding is exactly
        // "gzip".
        headers.put("Accept-Encoding", "gzip");
        return headers;
    }

    @Override
    public String o() {
        return "application/multipart-formdata";
    }

    @Override
    public byte[] p() {
        return packet.a();
    }

    @Override
    public t r() {
        return priority;
    }
    
    public UniPacketRequest setShouldCache(boolean flag) {
        shouldCache = flag;
        updateShouldCache();
        return this;
    }

    private void updateShouldCache() {
        // Passes true only when setUrl gave a non-empty url and setShouldCache did not pass false.
        a(!TextUtils.isEmpty(this.url) && shouldCache);
    }

    protected  void deliverPacket(UniPacket packet) {
        listener.a(packet);
    }

    @Override
    protected void a(Object response) {
        deliverPacket((UniPacket) response);
    }

    private void updateCacheKeyFlag() {
        // Unlike updateShouldCache, this ignores shouldCache and checks only for a non-empty url.
        a(!TextUtils.isEmpty(this.url));
    }
    
    @Override
    protected w a(n response) {
        byte[] responseBody = response.b;
        // gzip decompress
        Object encoding = response.c.get("Content-Encoding");
        if ("gzip".equals(encoding)) {
            try {
                responseBody = gunzip(responseBody);
            } catch (IOException e) {
                // A broken gzip body becomes an error result instead of an exception.
                return w.a(new p(e));
            }
        }
        try {
            UniPacket packet = new UniPacket();
            packet.a(responseBody);
            packet.a("statusCode", response.a);
            // fromNetwork stays false unless the tag "network-http-complete" reached a(String)
            // first.
            packet.a("fromNetwork", fromNetwork);
            updateCacheKeyFlag();
            return w.a(packet, buildCacheEntry(response, softTtl, ttl));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return w.a(new p(e));
        }
    }

    private byte[] gunzip(byte[] data) throws IOException {
        GZIPInputStream gzipInput = new GZIPInputStream(new ByteArrayInputStream(data));
        // The compressed length is only the starting capacity. The stream grows while 1024-byte
        // chunks are copied until read returns -1.
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        byte[] buffer = new byte[1024];
        while (true) {
            int n = gzipInput.read(buffer, 0, buffer.length);
            if (n == -1)
                break;
            out.write(buffer, 0, n);
        }
        byte[] newData = out.toByteArray();
        return newData;
    }

    public UniPacketRequest setTtl(long ttl) {
        this.ttl = ttl;
        return this;
    }

    public UniPacketRequest setSoftTtl(long softTtl) {
        this.softTtl = softTtl;
        return this;
    }

    @Override
    public void a(String tag) {
        super.a(tag);
        if("network-http-complete".equals(tag)){
            fromNetwork = true;
        }
    }
    
    public static c buildCacheEntry(n response, long softTtl, long ttl) {
        c entry = null;
        // An absent or empty body returns null.
        if (response.b != null && response.b.length != 0) {
            long now = System.currentTimeMillis();
            Map<String, String> headers = response.c;
            long serverDate = 0;
            String headerValue;
            headerValue = headers.get("Date");
            if (headerValue != null) {
                // serverDate stays 0 when there is no Date header.
                serverDate = j.a(headerValue);
            }
            entry = new c();
            entry.a = response.b;
            // TTLs are in seconds. For example, softTtl 60 gives now + 60000 ms. Zero or a
            // negative value stores 0.
            entry.f = softTtl > 0 ? now + softTtl * 1000 : 0;
            entry.e = ttl > 0 ? now + ttl * 1000 : 0;
            entry.c = serverDate;
            entry.g = headers;
        }
        return entry;
    }
}
