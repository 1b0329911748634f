/*
 * Feedback screen that supplies its layout id to the base activity and sets its title from a
 * string resource after the base onCreate has run.
 */
package com.duowan.game5253.setting;

import android.os.Bundle;

import com.duowan.game5253.GameInnerBaseActivity;
import com.duowan.game5253.R;

public class FeedbackActivity extends GameInnerBaseActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_feedback;
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setTitleText(getString(R.string.title_feedback));
	}
}
