/*
 * Runnable that closes the web page by finishing the activity of the WebPageClient it was given.
 */
package com.duowan.game5253;

/**
 * 关闭网页页面
 */
class FinishActivityTask implements Runnable {
    final WebPageClient webClient;

    FinishActivityTask(WebPageClient webClient) {
        this.webClient = webClient;
    }

    @Override
    public void run() {
        webClient.activity.finish();
    }
}
