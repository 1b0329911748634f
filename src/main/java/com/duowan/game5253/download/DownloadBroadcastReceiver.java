/*
 * Receives broadcasts and hands them to dispatchReceive; any exception thrown there is printed and
 * swallowed, so it never escapes onReceive.
 */
package com.duowan.game5253.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DownloadBroadcastReceiver extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            dispatchReceive(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void dispatchReceive(Context context, Intent intent) {
    }
    
}
