package com.mozillaonline.providers;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;

import com.mozillaonline.providers.downloads.s;

import java.io.File;

/**
 * Stand-in for the download provider library's Request (obfuscated as d in the app, which keeps
 * that name; no registry serves the library): what {@link DownloadManager#a(d)} enqueues.
 */
public class d {
    private final ContentValues values = new ContentValues();

    /** Any URL is taken here; enqueue refuses one that is not http or https. */
    public d(Uri uri) {
        values.put(s.URI, uri.toString());
    }

    /** setDestinationInExternalPublicDir: the file subPath in the public folder dirType. */
    public d a(String dirType, String subPath) {
        File file = new File(Environment.getExternalStoragePublicDirectory(dirType), subPath);
        values.put(DownloadManager.COLUMN_LOCAL_URI, Uri.fromFile(file).toString());
        return this;
    }

    /** setTitle */
    public d a(CharSequence title) {
        values.put(DownloadManager.COLUMN_TITLE, String.valueOf(title));
        return this;
    }

    /** setDescription */
    public d b(CharSequence description) {
        values.put(s.DESCRIPTION, String.valueOf(description));
        return this;
    }

    /** setAllowedNetworkTypes: 1 mobile, 2 wifi, 3 both; every type when never set. */
    public d a(int networkTypes) {
        values.put(s.ALLOWED_NETWORK_TYPES, networkTypes);
        return this;
    }

    /** setMimeType */
    public d a(String mimeType) {
        values.put(s.MEDIA_TYPE, mimeType);
        return this;
    }

    ContentValues values() {
        String scheme = Uri.parse(values.getAsString(s.URI)).getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            throw new IllegalArgumentException("can only download http or https URLs: " + values.getAsString(s.URI));
        }
        if (values.getAsString(DownloadManager.COLUMN_LOCAL_URI) == null) {
            throw new IllegalArgumentException("no destination");
        }
        return new ContentValues(values);
    }
}
