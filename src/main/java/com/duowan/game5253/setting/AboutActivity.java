/*
 * About screen that shows the app's version name, formatted into a string resource.
 */
package com.duowan.game5253.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.duowan.android.base.util.AppOpener;
import com.duowan.game5253.GameInnerBaseActivity;
import com.duowan.game5253.R;

public class AboutActivity extends GameInnerBaseActivity {
  private TextView versionText;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_about;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // findViewById finds the TextView only after the content view is set, so this lookup stays
    // after super.onCreate.
    versionText = (TextView) findViewById(R.id.version_text);
    versionText.setText(getString(R.string.about_version, AppOpener.getVersionName(this)));
  }
}
