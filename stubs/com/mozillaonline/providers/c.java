package com.mozillaonline.providers;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the download provider library's Query (obfuscated as c in the app, which keeps
 * that name; no registry serves the library): which downloads {@link DownloadManager#a(c)} or a
 * CursorLoader on {@link com.mozillaonline.providers.downloads.s#a} returns.
 */
public class c {
    private long[] ids;

    /**
     * setOnlyIncludeVisibleInDownloadsUi. No request here is hidden from the UI, so every row
     * passes either way.
     */
    public c a(boolean onlyVisible) {
        return this;
    }

    /** setFilterById */
    public c a(long... ids) {
        this.ids = ids;
        return this;
    }

    /**
     * The query as ContentResolver/CursorLoader arguments, under the keys "projection" (all
     * columns), "selection", "selectionArgs" and "sortOrder" (newest first).
     */
    public Map<String, Object> a() {
        Map<String, Object> query = new HashMap<String, Object>();
        query.put("projection", null);
        if (ids != null) {
            query.put("selection", DownloadManager.in(DownloadManager.COLUMN_ID, ids.length));
            query.put("selectionArgs", DownloadManager.strings(ids));
        }
        query.put("sortOrder", DownloadManager.COLUMN_ID + " DESC");
        return query;
    }
}
