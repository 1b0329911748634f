/*
 * Posts the collected feedback text as a raw request body to the feedback endpoint. It then logs
 * the HTTP status, or the kind of failure, under DataReport.TAG.
 */
package com.yy.android.udbopensdk.connect;

import com.yy.android.udbopensdk.log.LogUtil;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 网络连接问题反馈结果上报
 *
 */
final class FeedbackReportTask implements Runnable {
    final StringBuilder text;//反馈内容

    FeedbackReportTask(StringBuilder text) {
        this.text = text;
    }

    @Override
    public void run() {
        HttpPost post = new HttpPost("http://feedback.example/err_feedback.php");
        // getBytes() without a charset encodes with the platform default.
        post.setEntity(new ByteArrayEntity(text.toString().getBytes()));

        HttpClient client = new DefaultHttpClient();
        HttpResponse response;
        try {
            response = client.execute(post);
            LogUtil.i(DataReport.TAG, "DataReport response: %d ", response.getStatusLine().getStatusCode());
        } catch (ClientProtocolException e) {
            LogUtil.e(DataReport.TAG, "DataReport ClientProtocolException ");
        } catch (IOException e) {
            LogUtil.e(DataReport.TAG, "DataReport IOException ");
        } finally {
            // Runs in finally, so the client's connections are released whether the post succeeded
            // or threw.
            client.getConnectionManager().shutdown();
        }
    }
}
