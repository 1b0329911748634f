/*
 * Measures the image-loader cache directory off the main thread, then writes the formatted size
 * into the owning settings fragment. doInBackground forwards to calculateCacheSize. Its Long
 * result goes through onPostExecute to showCacheSize, which stores the text in the fragment's
 * cacheSize field and calls bindViews to redraw.
 */
package com.duowan.game5253.main.fragment;

import android.os.AsyncTask;

import com.duowan.downloader.util.DownloadFiles;
import com.duowan.game5253.util.CommonUtils;

import java.io.File;

class CacheSizeTask extends AsyncTask
{

    final GameSettingFragment fragment;

    CacheSizeTask(GameSettingFragment settingFragment)
    {
        super();
        fragment = settingFragment;
    }

    /**
     * Returns 0 when the cache directory is null or when looking it up or sizing it throws, so a
     * failure shows as a size of 0.
     */
    protected Long calculateCacheSize(File files[])
    {
        try
        {
            File file = com.nostra13.universalimageloader.utils.StorageUtils.getCacheDirectory(fragment.getActivity());
            if(file != null)
                return CommonUtils.getFileSize(file);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0L;
    }

    /**
     * Runs on the main thread via onPostExecute; DownloadFiles.formatSize formats the byte count,
     * which is inserted into a string resource before bindViews refreshes the views.
     */
    protected void showCacheSize(Long size)
    {
        fragment.cacheSize = fragment.app.getString(0x7f0700eb, DownloadFiles.formatSize(size));
        fragment.bindViews();
    }

    protected Object doInBackground(Object params[])
    {
        return calculateCacheSize((File[])params);
    }

    protected void onPostExecute(Object result)
    {
        showCacheSize((Long)result);
    }
}
