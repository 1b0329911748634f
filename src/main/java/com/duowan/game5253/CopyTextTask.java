/*
 * Copies a string to the clipboard under the label "text", then shows the copied-to-clipboard
 * toast. The context comes from the javascript interface's activity, which is read when the task
 * runs, not when it is built.
 */
package com.duowan.game5253;

import com.duowan.game5253.common.ToastUtil;
import com.duowan.game5253.util.CommonUtils;

class CopyTextTask implements Runnable {
    final WebActivity.WebJavascriptInterface javascriptInterface;
    final String text;

    CopyTextTask(WebActivity.WebJavascriptInterface javascriptInterface, String text) {
        this.javascriptInterface = javascriptInterface;
        this.text = text;
    }

    @Override
    public void run() {
        CommonUtils.copyToClipboard(javascriptInterface.activity, "text", text);
        ToastUtil.showToast(javascriptInterface
                .activity.getString(R.string.com_copyed_to_clipboard));
    }
}
