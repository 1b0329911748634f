/*
 * Closes the owning SocialActivity when the close button is tapped, ending the share panel without
 * sharing.
 */
package com.duowan.social;

import android.view.View;
import android.view.View.OnClickListener;

class CloseClickListener implements OnClickListener {
	
	final SocialActivity activity;

	CloseClickListener(SocialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
