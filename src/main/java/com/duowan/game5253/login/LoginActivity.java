/*
 * Password login screen. It collects the account, the password and, once the server demands it, a
 * captcha, then hands them to UdbLoginApi with a LoginResultListener. That listener dismisses the
 * progress dialog and either finishes with RESULT_OK or shows an error and possibly a new captcha.
 * Tapping the captcha image fetches a fresh one through CaptchaRefreshListener, while the
 * forgot-password and register buttons open web pages. captchaId stays null until showCaptcha
 * first runs, and its presence decides whether an empty captcha field blocks login.
 */
package com.duowan.game5253.login;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.duowan.game5253.GameInnerBaseActivity;
import com.duowan.game5253.R;
import com.duowan.game5253.WebActivity;
import com.duowan.game5253.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends GameInnerBaseActivity implements View.OnClickListener {
    private EditText accountInput;
    private EditText passwordInput;
    private Button forgetPasswordButton;
    private EditText captchaInput;
    private ImageView captchaImage;
    private View captchaPanel;
    private View captchaLayout;
    private Button loginButton;
    private Button registerButton;

    /**
     * Set to this in onCreate; used as the Context for toasts and the dialog, and read by
     * LoginResultListener.
     */
    LoginActivity activity;

    /**
     * Shared with LoginResultListener, which dismisses it and sets it back to null when a login
     * answer arrives.
     */
    ProgressDialog loadingDialog;

    /**
     * Null until a captcha is shown; once set it is not cleared here, so every later attempt sends
     * it.
     */
    private String captchaId;

    /**
     * Called from both listener types: stores the id, decodes the image, clears the old answer and
     * reveals both captcha views. imageBytes must be non-null.
     */
    void showCaptcha(String id, byte[] imageBytes) {
        captchaId = id;
        Bitmap captcha = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        captchaInput.setText(null);
        captchaImage.setImageBitmap(captcha);
        captchaLayout.setVisibility(View.VISIBLE);
        captchaPanel.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        accountInput = (EditText) findViewById(R.id.user_account);
        passwordInput = (EditText) findViewById(R.id.user_password);
        forgetPasswordButton = (Button) findViewById(R.id.user_forget_password);
        captchaLayout = findViewById(R.id.captcha_layout);
        captchaInput = (EditText) findViewById(R.id.captcha_input);
        captchaImage = (ImageView) findViewById(R.id.captcha_image);
        captchaPanel = findViewById(R.id.captcha_panel);
        loginButton = (Button) findViewById(R.id.bt_user_login);
        registerButton = (Button) findViewById(R.id.bt_user_register);
        forgetPasswordButton.setOnClickListener(this);
        captchaImage.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
    }

    private void attemptLogin() {
        String account = accountInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        String captcha = captchaInput.getText().toString().trim();

        if (TextUtils.isEmpty(account)) {
            CommonUtils.showToast(activity, getString(R.string.account_empty));
        } else if (TextUtils.isEmpty(password)) {
            CommonUtils.showToast(activity, getString(R.string.password_empty));
        } else if (!TextUtils.isEmpty(captchaId) && TextUtils.isEmpty(captcha)) {
            CommonUtils.showToast(activity, getString(R.string.captcha_empty));
        } else {
            // Indeterminate and cancelable; setCanceledOnTouchOutside(false) keeps a stray tap
            // outside from closing it, while back still can.
            loadingDialog = ProgressDialog.show(activity, null, getString(R.string.logging_in), true, true);
            loadingDialog.setCanceledOnTouchOutside(false);
            UdbLoginApi.loginWithPassword(account, password, captchaId, captcha, new LoginResultListener(this));
        }
    }

    private void refreshCaptcha() {
        UdbLoginApi.fetchCaptcha(new CaptchaRefreshListener(this));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.game_login_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_user_login:
                attemptLogin();
                MobclickAgent.onEvent(this, "login_click");
                break;

            case R.id.user_forget_password:
                WebActivity.startUrl(this, "https://aq.yy.com/p/pwd/fgt/m/index.do");
                MobclickAgent.onEvent(this, "forget_password_click");
                break;

            case R.id.captcha_image:
                refreshCaptcha();
                break;

            case R.id.bt_user_register:
                WebActivity.startUrl(this,
                        "https://zc.yy.com/reg/wap/reg4Wap.do?appid=UDB_APP_ID&mode=wap&action=2&busiurl=https://aq.yy.com/registersuccess");
                MobclickAgent.onEvent(this, "register_click");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews and any click, since attemptLogin uses activity for toasts and
        // the dialog.
        activity = this;

        initViews();
    }
}
