/*
 * Sends one message to the feedback endpoint as a UTF-8 form field named msg.
 */
package com.yy.android.udbopensdk.connect;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

final class MessageFeedbackTask implements Runnable {
    final String message;

    MessageFeedbackTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        HttpClient client = new DefaultHttpClient();
        List<NameValuePair> nvps = new LinkedList<NameValuePair>();
        nvps.add(new BasicNameValuePair("msg", message));
        try {
            HttpPost post = new HttpPost("http://feedback.example/err_feedback.php");
            post.setEntity(new UrlEncodedFormEntity(nvps, "utf-8"));
            // The response is not read, and any exception from encoding or the network is dropped,
            // so the caller gets no result either way.
            client.execute(post);
        } catch (Exception e) {

        }
    }
}
