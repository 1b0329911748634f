/*
 * Callback given to the tip dialog that DownloadFinishReceiver builds; it holds the receiver
 * instance that first created that shared dialog.
 */
package com.duowan.game5253.download;

import com.duowan.game5253.common.DialogCallback;

class DownloadDialogCallback implements DialogCallback {
    
    final DownloadFinishReceiver receiver;

    DownloadDialogCallback(DownloadFinishReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onConfirm() {
        
    }

    @Override
    public void onCancel() {
        
    }

}
