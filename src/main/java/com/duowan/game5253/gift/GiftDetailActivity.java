/*
 * Shows one gift and drives its receive and book (subscribe) flows. The gift id comes from the
 * intent or from saved state, and a GiftDetailFragment is placed in the datakeeper container. The
 * GiftInfoResult event delivers the Gift that fills the detail view and the bottom bar. Bottom-bar
 * taps arrive through GiftDetailBarListener and dialog confirmations through GiftDialogListener.
 * Every show method sets actionType before anything else, so the shared CustomDialog's confirm
 * maps to the right step. GiftApi and OauthApi calls come back as onEventMainThread results that
 * update the gift's fields and buttons. Login is started for a result, and its request code tells
 * the activity which interrupted step to resume.
 */
package com.duowan.game5253.gift;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.duowan.game5253.GameInnerShareBaseActivity;
import com.duowan.game5253.R;
import com.duowan.game5253.WebActivity;
import com.duowan.game5253.api.GiftApi;
import com.duowan.game5253.api.OauthApi;
import com.duowan.game5253.api.ResultStatus;
import com.duowan.game5253.api.SessionWupRequests;
import com.duowan.game5253.common.AlarmScheduler;
import com.duowan.game5253.common.CustomDialog;
import com.duowan.game5253.common.ToastUtil;
import com.duowan.game5253.gift.fragment.GiftDetailFragment;
import com.duowan.game5253.gift.view.DetailBottomBarListener;
import com.duowan.game5253.gift.view.DetailBottomBarView;
import com.duowan.game5253.gift.view.GiftDetailView;
import com.duowan.game5253.login.LoginActivity;
import com.duowan.game5253.login.LoginHelper;
import com.duowan.game5253.login.LoginInfo;
import com.duowan.game5253.login.SessionManager;
import com.duowan.game5253.result.GiftInfoResult;
import com.duowan.game5253.result.GiftSnResult;
import com.duowan.game5253.result.IntegralByEventResult;
import com.duowan.game5253.result.SubscribeGameResult;
import com.duowan.game5253.result.TextHolder;
import com.duowan.game5253.util.TimeFormatUtils;
import com.duowan.game5253.widget.EmptyView;
import com.duowan.jce.Code;
import com.duowan.jce.EventType;
import com.duowan.jce.GetGiftSnRsp;
import com.duowan.jce.Gift;
import com.duowan.jce.GiftState;

import java.util.Date;

public class GiftDetailActivity extends GameInnerShareBaseActivity {

    /**
     * GiftDialogListener compares actionType against the raw numbers 0, 1, 2, 3, 6, 7 and 9.
     * onActivityResult uses typeLogin and typeRelogin as request codes, and typeNone marks no
     * pending result. Renumbering these constants breaks both.
     */
    private final int typeNone = -1;
    private final int typeLogin = 0;
    private final int typeRelogin = 1;
    private final int typeRetry = 2;
    private final int typeExplain = 3;
    private final int typeBookResult = 4;
    private final int typeMessage = 5;
    private final int typeReminder = 6;
    private final int typeBook = 7;
    private final int typeReceived = 8;
    private final int typeConfirmReceive = 9;

    /**
     * True when the activity was recreated from saved state; a later GiftInfoResult then replays
     * the step named by pendingResultCode. bookGift and onReceiveClick clear it.
     */
    private boolean restored;
    private int giftId;
    private EmptyView emptyView;
    private GiftDetailView detailView;
    /**
     * Null until a successful GiftInfoResult. It is package-visible because GiftDetailBarListener
     * reads its state and ids.
     */
    Gift gift;
    private DetailBottomBarView bottomBar;

    private GiftDetailFragment detailFragment;
    /**
     * A time taken from a server response, used as epoch milliseconds by the reminder and received
     * dialogs and by the alarm.
     */
    private long timestamp;
    /**
     * A single dialog, created lazily and reused for every prompt; only its texts and mode change
     * between uses.
     */
    private CustomDialog actionDialog;
    private String shareTitle;
    int actionType;
    /**
     * The login request code waiting to be replayed once the gift is loaded; typeNone when nothing
     * is pending.
     */
    private int pendingResultCode = typeNone;
    private DetailBottomBarListener bottomBarCallback = new GiftDetailBarListener(this);

    /**
     * Like every show method here, this sets actionType, creates the dialog on first use, and
     * fills and shows it only if it is not already on screen.
     */
    private void showExplainDialog() {
        actionType = typeExplain;
        if (actionDialog == null) {
            createDialog();
        }
        if (!actionDialog.isShowing()) {
            actionDialog.setModeAndPanel(0, 0);
            actionDialog.setTitleText(getString(R.string.dialog_title_explain));
            actionDialog.setMessage(getString(R.string.dialog_msg_explain));
            actionDialog.setPositiveText(getString(R.string.dialog_positive_open));
            actionDialog.setNegativeText(getString(R.string.dialog_negative_forget));
            actionDialog.show();
        }
    }

    private void showReminderDialog() {
        actionType = typeReminder;
        if (actionDialog == null) {
            createDialog();
        }
        if (!actionDialog.isShowing()) {
            // Formats timestamp for the message text; CUR_BATCH_FINISH sets timestamp from the
            // response before this dialog is shown.
            String time = TimeFormatUtils.DATE_TIME_FORMAT.format(new Date(timestamp));
            actionDialog.setModeAndPanel(0, 0);
            actionDialog.setTitleText(getString(R.string.dialog_title_reminder));
            actionDialog.setMessage(getString(R.string.dialog_msg_reminder, time));
            actionDialog.setPositiveText(getString(R.string.dialog_positive_book));
            actionDialog.setNegativeText(getString(R.string.dialog_negative_set_later));
            actionDialog.show();
        }
    }

    private void showReceivedDialog() {
        actionType = typeReceived;
        if (actionDialog == null) {
            createDialog();
        }
        if (!actionDialog.isShowing()) {
            String time = TimeFormatUtils.DATE_TIME_FORMAT.format(new Date(timestamp));
            actionDialog.setModeAndPanel(1, 0);
            actionDialog.setTitleText(getString(R.string.dialog_title_received, time));
            actionDialog.setMessage(null);
            actionDialog.setPositiveText(getString(R.string.tips_known));
            actionDialog.show();
        }
    }

    private void showBookConfirmDialog() {
        actionType = typeBook;
        if (actionDialog == null) {
            createDialog();
        }
        if (!actionDialog.isShowing()) {
            actionDialog.setModeAndPanel(0, 0);
            actionDialog.setTitleText(getString(R.string.dialog_title_reminder));
            actionDialog.setMessage(getString(R.string.dialog_msg_book_confirm, gift.gameName));
            actionDialog.setPositiveText(getString(R.string.dialog_positive_book));
            actionDialog.setNegativeText(getString(R.string.dialog_negative_set_later));
            actionDialog.show();
        }
    }

    /**
     * Only asks for confirmation; the subscribe call happens in bookGift when the dialog is
     * confirmed with actionType typeBook.
     */
    final void onBookClick() {
        showBookConfirmDialog();
    }

    /**
     * Runs from the book confirm dialog or as a relogin replay. It clears restored and
     * pendingResultCode so the next info result cannot run it again, then subscribes with type 0,
     * which the SubscribeGameResult handler treats as subscribing.
     */
    final void bookGift() {
        if (gift == null) {
            return;
        }
        restored = false;
        pendingResultCode = typeNone;
        bottomBar.setBookEnable(gift.subscribed);
        GiftApi.subscribeGameDefault(gift.gameId, 0);
    }

    /**
     * Free gifts (jifen 0 or less) request the code at once. Priced gifts need a session and then
     * a confirmation: with jifen 50 and a logged-in user, the confirm dialog names 50 and the
     * gift.
     */
    final void onReceiveClick() {
        if (gift == null) {
            return;
        }
        restored = false;
        pendingResultCode = typeNone;

        if (gift.jifen <= 0) {
            receiveGift();
        } else {
            checkLoginBeforeReceive();
        }
    }

    private void checkLoginBeforeReceive() {
        LoginInfo session = SessionManager.getSession();
        if (session.isLoggedIn()) {
            showReceiveConfirmDialog();
        } else {
            // Confirming this prompt starts LoginActivity with request code typeLogin; on
            // RESULT_OK, onActivityResult calls onReceiveClick again.
            showLoginDialog(typeLogin);
        }
    }

    final void receiveGift() {
        if (gift == null) {
            return;
        }
        // The answer arrives as a GiftSnResult event.
        GiftApi.getGiftSn(gift.id);
    }

    final void openExplainPage() {
        WebActivity.startUrlWithTitle(this, "http://app.gamesite.example/web/explain.action", getString(R.string.tips_explain));
    }

    /**
     * Reached from the reminder dialog. It schedules an alarm keyed by the gift id at timestamp,
     * with the gift name in the reminder text.
     */
    final void setReminder() {
        ToastUtil.showToast("设置提醒成功");
        String content = getResources().getString(R.string.gift_alarm_reminder, gift.name);
        AlarmScheduler.scheduleAlarm(gift.id, content, timestamp);
    }

    /**
     * Passes the gift id under "id", the extra that TaoHaoActivity checks before adding its
     * fragment.
     */
    final void openTaoHao() {
        Intent intent = new Intent(this, TaoHaoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", gift.id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * typeLogin and typeRelogin each pick their own title; the same type later becomes the login
     * request code through GiftDialogListener.
     */
    private void showLoginDialog(int type) {
        actionType = type;
        if (actionDialog == null) {
            createDialog();
        }
        if (!actionDialog.isShowing()) {
            actionDialog.setModeAndPanel(0, 0);
            if (actionType == typeLogin) {
                actionDialog.setTitleText(getString(R.string.dialog_title_login));
            } else if (actionType == typeRelogin) {
                actionDialog.setTitleText(getString(R.string.dialog_title_login_again));
            }
            actionDialog.setMessage(null);
            actionDialog.setPositiveText(getString(R.string.dialog_positive_login));
            actionDialog.setNegativeText(getString(R.string.tips_cancel));
            actionDialog.show();
        }
    }

    /**
     * Puts the id under "id", the only key onCreate and onNewIntent look for.
     */
    public static void openDetail(Context context, int giftId) {
        Intent intent = new Intent(context, GiftDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", giftId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_gift_detail;
    }

    private void handleShareResult(Intent data) {
        // Only share type 10000, the value getShareType returns, asks for share points. The
        // IntegralByEventResult handler ignores results whose requestCode is not 10000.
        int type = -1;
        if (data != null) {
            type = data.getIntExtra("com.duowan.social.args.share_type", -1);
        }
        if (type == 10000) {
            OauthApi.getIntegralByEvent(EventType.SHARE_GIFT.getCode(), 10000);
        }
    }

    @Override
    protected String getShareTitle() {
        return gift.name + "_5253礼包APP免费领取";
    }

    @Override
    protected boolean shouldShowShareBar() {
        return false;
    }

    @Override
    protected void onShareClick() {
        if (gift == null) {
            return;
        }
        super.onShareClick();
        com.umeng.analytics.MobclickAgent.onEvent(this.getApplicationContext(), "gift_detail_share", gift.id + "：" + gift.name);
    }

    @Override
    protected String getShareContent() {
        // Returns the text last delivered by a TextHolder event; it is null until one arrives.
        return shareTitle;
    }

    @Override
    protected String getShareUrl() {
        return "http://app.gamesite.example/web/gift/share.action?giftId=" + gift.id;
    }

    @Override
    protected int getShareType() {
        // handleShareResult compares the share type returned in the result data against this
        // value.
        return 10000;
    }

    @Override
    protected String getShareImageUrl() {
        return gift.logoUrl;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Recording the code matters when the gift is not loaded yet: onReceiveClick and
            // bookGift return early on a null gift without clearing it, so the next GiftInfoResult
            // with restored set replays the step. When the gift is loaded, both reset it to
            // typeNone at once.
            pendingResultCode = requestCode;
            if (requestCode == typeLogin) {
                onReceiveClick();
            } else if (requestCode == typeRelogin) {
                bookGift();
            } else if (requestCode == 10086) {
                handleShareResult(data);
            }
        }
    }

    /**
     * Replace rather than add, so a new intent swaps out the current detail fragment; the empty
     * view shows loading until GiftInfoResult hides it or shows an error.
     */
    private void showDetailFragment(Bundle bundle) {
        emptyView.setLoading(true);
        detailFragment = new GiftDetailFragment();
        detailFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.datakeeper, detailFragment).commit();
    }

    /**
     * Maps the server's result code to a UI reaction. A null status shows a generic error built
     * from the exception. A login error logs out and prompts a login that later resumes receiving.
     * Codes that carry a time store it in timestamp before their dialog formats it.
     */
    private void handleReceiveResult(ResultStatus status, GetGiftSnRsp response, Exception exception) {
        if (status == null) {
            ToastUtil.showToast(SessionWupRequests.getErrorMessage(status, exception));
        } else if (status.code == Code.SCORE_ERROR.getCode()) {
            showExplainDialog();
        } else if (status.code == Code.LOGIN_ERROR.getCode()) {
            LoginHelper.logout();
            showLoginDialog(typeLogin);
        } else if (status.code == Code.ACTIVATED_CODE.getCode()) {
            if (response != null) {
                showMessageDialog(response.giftSn);
            }
            // The gift is marked received even when no response came with the code.
            gift.received = true;
            updateReceiveButton();
        } else if (status.code == Code.ACTIVITY_FINISH.getCode()) {
            ToastUtil.showToast("领取礼包活动已结束");
            gift.state = GiftState.FINISHED.getValue();
            updateReceiveButton();
        } else if (status.code == Code.TAO_NOT_BEGIN.getCode()) {
            timestamp = response.time;
            showReceivedDialog();
            gift.state = GiftState.WAITING_TAO.getValue();
            updateReceiveButton();
        } else if (status.code == Code.TAO_BEGIN.getCode()) {
            gift.state = GiftState.TAO_ING.getValue();
            updateReceiveButton();
            openTaoHao();
        } else if (status.code == Code.CUR_BATCH_FINISH.getCode()) {
            timestamp = response.time;
            showReminderDialog();
        } else if (status.code == Code.NEED_VERIFY.getCode()) {
            showRetryDialog();
        } else if (status.code == Code.DUPLICATE_GET.getCode()) {
            ToastUtil.showToast("您已经领取过该礼包啦");
        } else {
            ToastUtil.showToast(status.message);
        }
    }

    /**
     * The panel argument is 4 when the receive result carried points, otherwise 3.
     */
    private void showBookResultDialog(String message, boolean hasInstall) {
        actionType = typeBookResult;
        if (actionDialog == null) {
            createDialog();
        }
        if (!actionDialog.isShowing()) {
            actionDialog.setGameInfo(gift.gameName, gift.gameDownload);
            actionDialog.setModeAndPanel(1, hasInstall ? 4 : 3);
            actionDialog.setTitleText(getString(R.string.dialog_title_book_result));
            actionDialog.setMessage(message);
            actionDialog.setPositiveText(getString(R.string.dialog_positive_copy));
            actionDialog.show();
        }
    }

    private void showMessageDialog(String message) {
        actionType = typeMessage;
        if (actionDialog == null) {
            createDialog();
        }
        if (!actionDialog.isShowing()) {
            actionDialog.setGameInfo(gift.gameName, gift.gameDownload);
            actionDialog.setModeAndPanel(1, 3);
            actionDialog.setTitleText(getString(R.string.dialog_title_message));
            actionDialog.setMessage(message);
            actionDialog.setPositiveText(getString(R.string.dialog_positive_copy));
            actionDialog.show();
        }
    }

    /**
     * The request code is the dialog's actionType (typeLogin or typeRelogin), which
     * onActivityResult uses to choose between onReceiveClick and bookGift.
     */
    void startLoginForResult(int requestCode) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Called from RetryClickListener on the error view. It shows loading and asks for the gift
     * info again, and the answer returns through the GiftInfoResult handler.
     */
    final void retryLoad() {
        emptyView.setLoading(true);
        GiftApi.getGiftInfo(giftId, 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the id survives recreation; gift, dialog and pending state start empty again.
        outState.putInt("id", giftId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emptyView = (EmptyView) findViewById(R.id.emptyview);
        detailView = (GiftDetailView) findViewById(R.id.giftdetailview);
        bottomBar = (DetailBottomBarView) findViewById(R.id.giftbottombar);
        bottomBar.setCallback(bottomBarCallback);
        // On recreation the restored fragment is kept and only giftId is read back.
        restored = savedInstanceState != null;
        if (savedInstanceState != null) {
            giftId = savedInstanceState.getInt("id");
            return;
        }
        // Without an "id" extra nothing is loaded and giftId stays 0.
        if (getIntent().getExtras() == null || !getIntent().getExtras().containsKey("id")) {
            return;
        }
        showDetailFragment(getIntent().getExtras());
        giftId = getIntent().getExtras().getInt("id");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void refreshViews() {
        updateReceiveButton();
        updateBookStatus();
    }

    private void updateBookStatus() {
        bottomBar.setBookStatus(gift.subscribed);
    }

    /**
     * TAO_ING takes priority over the received flag. Unreceived gifts are then labelled by state,
     * and received ones get the received label. FINISHED or EXPIRED is the only case that passes
     * false. A state that matches no branch leaves the button as it was.
     */
    private void updateReceiveButton() {
        boolean received = gift.received;
        int state = gift.state;
        if (state == GiftState.TAO_ING.getValue()) {
            bottomBar.setReceiveState(getString(R.string.gift_dup), true);
        } else if (!received) {
            if (state == GiftState.UN_PUBLISH.getValue()) {
                bottomBar.setReceiveState(getString(R.string.gift_of_state_unpublished), true);
            } else if (state == GiftState.WAITING_TAO.getValue()) {
                bottomBar.setReceiveState(getString(R.string.gift_not_open_wait), true);
            } else if (state == GiftState.INIT.getValue()) {
                int gold = gift.jifen;
                if (gold > 0) {
                    // With jifen 30 the integral text is formatted with 30.
                    bottomBar.setReceiveState(String.format(getString(R.string.txt_exchange_gift_with_integral), gold), true);
                } else {
                    bottomBar.setReceiveState(getString(R.string.txt_exchange_gift), true);
                }
            } else if (state == GiftState.FINISHED.getValue() || state == GiftState.EXPIRED.getValue()) {
                bottomBar.setReceiveState(getString(R.string.txt_over_gift), false);
            }
        } else {
            bottomBar.setReceiveState(getString(R.string.mygift_receive_over), true);
        }
    }

    private void createDialog() {
        actionDialog = new CustomDialog(this, new GiftDialogListener(this));
    }

    private void showRetryDialog() {
        actionType = typeRetry;
        if (actionDialog == null) {
            createDialog();
        }
        if (!actionDialog.isShowing()) {
            actionDialog.setModeAndPanel(0, 1);
            actionDialog.setTitleText(getString(R.string.dialog_title_retry));
            actionDialog.setPositiveText(getString(R.string.tips_known));
            actionDialog.setNegativeText(getString(R.string.tips_cancel));
            actionDialog.show();
        }
    }

    private void showReceiveConfirmDialog() {
        actionType = typeConfirmReceive;
        if (actionDialog == null) {
            createDialog();
        }
        if (!actionDialog.isShowing()) {
            actionDialog.setModeAndPanel(0, 0);
            actionDialog.setTitleText(getString(R.string.txt_confirm_exchange_gift, gift.jifen, gift.name));
            actionDialog.setMessage(null);
            actionDialog.setPositiveText(getString(R.string.dialog_positive_book));
            actionDialog.setNegativeText(getString(R.string.dialog_negative_set_later));
            actionDialog.show();
        }
    }


    public void onEventMainThread(TextHolder holder) {
        shareTitle = holder.text;
    }


    /**
     * Results are ignored while the activity is not resumed. Once a gift is loaded, results for
     * another id are also ignored, but the first result is accepted whatever its id. Success with
     * a null gift shows "no data" and hides the bottom bar; failure shows a retry message.
     */
    public void onEventMainThread(GiftInfoResult result) {
        if (!this.isResumed()) {
            return;
        }
        if (gift != null && giftId != result.request.id) {
            return;
        }
        // A later page (the related gifts' load more) drops the result with no UI change.
        if (result.request.paging.pageIndex > 0) {
            return;
        }
        if (result.isSuccess()) {
            gift = result.response.giftInfo;
            setShareBarVisible(gift != null);
            if (gift == null) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.showMessage("没有数据", null);
                bottomBar.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                bottomBar.setVisibility(View.VISIBLE);
                detailView.setUpData(gift);
                refreshViews();
                // After recreation with a pending login result, the interrupted receive or book
                // step runs now that the gift is available.
                if (restored) {
                    if (pendingResultCode == typeNone) {
                        return;
                    }
                    if (pendingResultCode == typeLogin) {
                        onReceiveClick();
                    } else if (pendingResultCode == typeRelogin) {
                        bookGift();
                    }
                }
            }
        } else {
            setShareBarVisible(false);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.showMessage("点击重试", new RetryClickListener(this));
        }


    }


    /**
     * On success, the game is also subscribed if it was not already, and the code dialog is shown
     * when a response is present. Failures go to handleReceiveResult.
     */
    public void onEventMainThread(GiftSnResult result) {
        if (!this.isResumed()) {
            return;
        }
        if (gift.id != result.request.id) {
            return;
        }
        if (result.isSuccess()) {
            // 如果未预约过，则预约
            if (!gift.subscribed) {
                //顺势预约
                GiftApi.subscribeGame(gift.gameId, 0, true);
            }
            // 展示礼包码
            if (result.response != null) {
                showBookResultDialog(result.response.giftSn, result.points != null);
            }
            gift.received = true;
            updateReceiveButton();
        } else {
            // 处理错误信息
            handleReceiveResult(result.status, result.response, result.exception);
        }


    }

    public void onEventMainThread(IntegralByEventResult result) {
        if (!this.isResumed()) {
            return;
        }
        // Only share-point requests made with code 10000 are handled here, and a toast appears
        // only when the awarded integral is above 0.
        if (result.requestCode != 10000) {
            return;
        }
        if (result.isSuccess() && result.integral != null && result.integral.integral > 0) {
            ToastUtil.showToastWithCount(result.integral.message, result.integral.integral);
        }
    }


    /**
     * Request type 0 marks the game subscribed and any other type unsubscribed. Toasts and the
     * relogin prompt appear only when notifyUser is false. The relogin prompt starts LoginActivity
     * with code typeRelogin, which replays bookGift. The book button is refreshed in every case
     * that gets past the filters.
     */
    public void onEventMainThread(SubscribeGameResult result) {
        if (!this.isResumed()) {
            return;
        }
        if (gift.gameId != result.request.gameId) {
            return;
        }
        if (result.isSuccess()) {
            if (result.request.type == 0) {
                gift.subscribed = true;
            } else {
                gift.subscribed = false;
            }
            if (!result.notifyUser) {
                ToastUtil.showToast(result.status.message);
            }
        } else if (result.status != null && result.status.code == Code.LOGIN_ERROR.getCode()) {
            LoginHelper.logout();
            if (!result.notifyUser) {
                showLoginDialog(typeRelogin);
            }
        } else {
            ToastUtil.showToast(SessionWupRequests.getErrorMessage(result.status, result.exception));
        }
        updateBookStatus();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without an "id" extra keeps the current gift.
        if (intent == null || intent.getExtras() == null || !intent.getExtras().containsKey("id")) {
            return;
        }
        // Updating giftId makes the GiftInfoResult filter accept the new gift's result and drop
        // late results for the old one.
        giftId = intent.getExtras().getInt("id");
        showDetailFragment(intent.getExtras());
    }

}
