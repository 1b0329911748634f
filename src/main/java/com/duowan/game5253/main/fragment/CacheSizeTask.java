package com.duowan.game5253.main.fragment;

import android.os.AsyncTask;

import com.duowan.downloader.util.DownloadFiles;
import com.duowan.game5253.util.CommonUtils;

import java.io.File;

class CacheSizeTask extends AsyncTask
{

    final GameSettingFragment fragment;

    CacheSizeTask(GameSettingFragment gamesettingfragment)
    {
        super();
        fragment = gamesettingfragment;
    }

    /**
     * Runs on the background thread and ignores the File array argument. A null directory or any
     * exception yields 0.
     */
    protected Long calculateCacheSize(File afile[])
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
        return Long.valueOf(0L);
    }

    /**
     * Runs on the main thread after the calculation; formats the size into the string and rebinds
     * the settings views.
     */
    protected void showCacheSize(Long long1)
    {
        fragment.cacheSize = fragment.app.getString(0x7f0700eb, new Object[] {
            DownloadFiles.formatSize(long1.longValue())
        });
        fragment.bindViews();
    }

    protected Object doInBackground(Object aobj[])
    {
        return calculateCacheSize((File[])aobj);
    }

    protected void onPostExecute(Object obj)
    {
        showCacheSize((Long)obj);
    }
}
