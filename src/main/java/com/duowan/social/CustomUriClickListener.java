/*
 * Handles clicks on the panel's optional added view by launching a stored intent URI and then
 * closing SocialActivity.
 */
package com.duowan.social;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class CustomUriClickListener implements OnClickListener {
	
	final String intentUri;
	final SocialActivity activity;

	CustomUriClickListener(SocialActivity activity, String uri) {
		this.activity = activity;
		intentUri = uri;
	}

	@Override
	public void onClick(View v) {
		// A malformed URI or a failed launch only shows a toast and prints the trace. Either way
		// the activity still finishes below.
		try {
			Intent intent = Intent.parseUri(intentUri, 0);
			activity.startActivity(intent);
		} catch (Exception e) {
			activity.showToast(e.toString());
			e.printStackTrace();
		}
		activity.finish();
	}
}
