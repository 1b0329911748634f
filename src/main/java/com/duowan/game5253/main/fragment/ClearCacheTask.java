/*
 * Deletes the image-loader cache directory in the background while the settings fragment's
 * clear-cache row is disabled. onPreExecute makes the row unclickable and doInBackground forwards
 * to clearCacheInBackground. onPostExecute then hands off to onCacheCleared, which starts a fresh
 * CacheSizeTask, shows a message and re-enables the row.
 */
package com.duowan.game5253.main.fragment;

import android.os.AsyncTask;

import com.duowan.downloader.util.DownloadFiles;

import java.io.File;

class ClearCacheTask extends AsyncTask
{

    final GameSettingFragment fragment;

    ClearCacheTask(GameSettingFragment settingFragment)
    {
        super();
        fragment = settingFragment;
    }

    /**
     * Any exception from locating or deleting the directory is swallowed, so onPostExecute still
     * runs and the row can be re-enabled; a null directory skips deletion.
     */
    protected Void clearCacheInBackground(Void params[])
    {
        try
        {
            File file = com.nostra13.universalimageloader.utils.StorageUtils.getCacheDirectory(fragment.getActivity());
            if(file != null)
                DownloadFiles.deleteRecursively(file);
        }
        catch(Exception exception) { }
        return null;
    }

    protected void onCacheCleared(Void result)
    {
        // Skipped once getActivity() returns null, which also leaves the row unclickable. Otherwise it
        // recalculates the size, shows a message and re-enables the row.
        if(fragment.getActivity() != null)
        {
            (new CacheSizeTask(fragment)).execute(new File[0]);
            fragment.showMessage(fragment.getString(0x7f0700f6));
            fragment.clearCacheRow.setClickable(true);
        }
    }

    protected Object doInBackground(Object params[])
    {
        return clearCacheInBackground((Void[])params);
    }

    protected void onPostExecute(Object result)
    {
        onCacheCleared((Void)result);
    }

    /**
     * Runs on the main thread before the background work starts, so a second tap cannot start
     * another clear while this one is in progress.
     */
    protected void onPreExecute()
    {
        fragment.clearCacheRow.setClickable(false);
    }
}
