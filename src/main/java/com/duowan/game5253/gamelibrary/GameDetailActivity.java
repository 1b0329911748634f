/*
 * Shows one game's detail screen: it requests the details by id and binds them into a header, a
 * subscribe button, a one-item download list and two tab fragments, and it handles sharing,
 * subscribing and login around them. Replies arrive in the onEventMainThread methods for details,
 * subscription and reward points. The details field stays null until a details reply arrives, and
 * most actions check it first. Helper listener classes in this package read and write the
 * package-visible fields details, dialogType and downloading, and they call back into onBookClick,
 * refreshBookState, showTab, loadDetails and startLogin. A login started from the dialog returns
 * through onActivityResult with request code 0, which sends the subscribe request again.
 */
package com.duowan.game5253.gamelibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.duowan.article.AppInfo;
import com.duowan.game5253.GameInnerShareBaseActivity;
import com.duowan.game5253.R;
import com.duowan.game5253.api.GameApi;
import com.duowan.game5253.api.GiftApi;
import com.duowan.game5253.api.OauthApi;
import com.duowan.game5253.api.SessionWupRequests;
import com.duowan.game5253.common.CustomDialog;
import com.duowan.game5253.common.ToastUtil;
import com.duowan.game5253.gamelibrary.adapter.GameDetailAdapter;
import com.duowan.game5253.gamelibrary.fragment.GameDetailIntroFragment;
import com.duowan.game5253.gamelibrary.fragment.GameDetailNewsFragment;
import com.duowan.game5253.gift.view.DownloadCallback;
import com.duowan.game5253.gift.view.GameItemView;
import com.duowan.game5253.login.LoginActivity;
import com.duowan.game5253.login.LoginHelper;
import com.duowan.game5253.result.GameDetailsResult;
import com.duowan.game5253.result.IntegralByEventResult;
import com.duowan.game5253.result.SubscribeGameResult;
import com.duowan.game5253.util.CommonUtils;
import com.duowan.game5253.widget.EmptyView;
import com.duowan.game5253.widget.GameStickyScrollView;
import com.duowan.jce.Code;
import com.duowan.jce.EventType;
import com.duowan.jce.GameBaseInfo;
import com.duowan.jce.GameDetails;
import com.umeng.analytics.MobclickAgent;

public class GameDetailActivity extends GameInnerShareBaseActivity {

    /**
     * Id from the launching intent; a missing extra or 0 means nothing is loaded. onNewIntent can
     * replace it, and the details handler filters replies by it.
     */
    private int gameId;
    /**
     * True when the screen was recreated from saved state; refreshBookState clears it.
     */
    private boolean restored;
    private View contentView;
    private EmptyView emptyView;
    private GameStickyScrollView scrollView;
    private GameItemView giftView;
    private RadioGroup tabGroup;
    private LinearLayout detailContainer;
    private Button bookButton;
    /**
     * A new adapter is built on each successful bind; onPause, onResume and onDestroy touch it
     * only when it is non-null.
     */
    private GameDetailAdapter adapter;
    private ListView listView;
    /**
     * Package-visible so the listener classes can read it; it is null before the first successful
     * reply and after a successful reply that carries no details.
     */
    GameDetails details;
    private CustomDialog dialog;

    /**
     * pendingResult uses -1 to mean that no login result is waiting; 0 and 1 serve as the
     * subscribe request type and as the two dialog types.
     */
    private final int unsetValue = -1;
    private final int zeroValue = 0;
    private final int oneValue = 1;

    private GameDetailIntroFragment introFragment = null;
    private GameDetailNewsFragment newsFragment = null;

    /**
     * 0 after showBookDialog and 1 after showLoginDialog; LoginDialogListener branches on it when
     * confirm is pressed.
     */
    int dialogType;

    /**
     * Holds request code 0 after a login result until refreshBookState resets it to -1.
     */
    private int pendingResult = unsetValue;
    /**
     * Set by DetailDownloadAdapter.onDataChanged; a finished download installs only while it is
     * set.
     */
    boolean downloading;

    private DownloadCallback giftListener = new GameGiftListener(this);

    /**
     * Nothing happens before details load; otherwise the subscribe prompt opens, and its confirm
     * button calls refreshBookState.
     */
    final void onBookClick() {
        if (details != null) {
            showLoginDialog();
        }
    }

    /**
     * Sends subscribe request type 0 for the loaded game and resets restored and pendingResult, so
     * a later details reply does not send the request again. The button's final enabled state and
     * label are set when the SubscribeGameResult arrives.
     */
    final void refreshBookState() {
        if (details != null) {
            restored = false;
            pendingResult = unsetValue;
            bookButton.setEnabled(details.subscribed);
            // send subscribe request
            GiftApi.subscribeGameDefault(details.id, zeroValue);
        }
    }

    /**
     * Shows the fragment for the checked tab and hides the other, adding it to tab_content first
     * if it is not yet added. After recreation the fields start null, so both fragments are looked
     * up by the tags that addFragments gave them. commitAllowingStateLoss lets the transaction run
     * even after state has been saved, but such a change can be lost from the saved state.
     */
    void showTab(int selected) {
        if (introFragment == null || newsFragment == null) {
            introFragment = (GameDetailIntroFragment) getSupportFragmentManager()
                    .findFragmentByTag("introFragment");
            newsFragment = (GameDetailNewsFragment) getSupportFragmentManager().findFragmentByTag("newsFragment");
        }
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // Any other id, including -1 when no radio button is checked, shows the news tab.
        if (selected == R.id.intro_tab_button) {
            if (introFragment.isAdded()) {
                trans.hide(newsFragment).show(introFragment).commitAllowingStateLoss();
            } else {
                trans.hide(newsFragment).add(R.id.tab_content, introFragment).commitAllowingStateLoss();
            }
        } else {
            if (newsFragment.isAdded()) {
                trans.hide(introFragment).show(newsFragment).commitAllowingStateLoss();
            } else {
                trans.hide(introFragment).add(R.id.tab_content, newsFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * The id travels in the "id" extra that onCreate and onNewIntent read; an id of 0 loads
     * nothing.
     */
    public static void start(Context ctx, int id) {
        Intent data = new Intent(ctx, GameDetailActivity.class);
        data.putExtra("id", id);
        ctx.startActivity(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_detail;
    }

    @Override
    protected boolean shouldShowShareBar() {
        return false;
    }

    @Override
    protected void onShareClick() {
        // Ignored until details load, because the share title, text and image all come from them.
        if (details != null) {
            super.onShareClick();
            MobclickAgent.onEvent(getApplicationContext(), "game_detail_share", details.id + "："
                    + details.name);
        }
    }

    @Override
    protected String getShareContent() {
        // The description with HTML removed; Integer.MAX_VALUE as the limit means the text is
        // effectively never shortened.
        return details != null ? CommonUtils.stripHtmlTruncate(details.description, Integer.MAX_VALUE) : null;
    }

    @Override
    protected String getShareUrl() {
        // Before details load, a fixed site address is shared instead of the game page.
        return details != null ? "http://app.gamesite.example/web/gameDetails/share.action?gameId=" + details.id : "http://www.gamesite.example";
    }

    @Override
    protected int getShareType() {
        // The same value 10001 is checked in handleShareResult and sent as the request code of the
        // reward-points call.
        return 10001;
    }

    @Override
    protected String getShareTitle() {
        return details != null ? details.name : null;
    }

    @Override
    protected String getShareImageUrl() {
        return details != null ? details.logo : null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the login started by startLogin and 10086 is handled as a share
        // result; other codes and results that are not OK are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                pendingResult = requestCode;
                refreshBookState();
            } else if (requestCode == 10086) {
                handleShareResult(data);
            }
        }
    }

    /**
     * Requests share reward points only when the returned share type is 10001. A null intent or a
     * missing extra gives -1, so nothing is sent. Request code 10001 lets the points handler
     * accept the reply.
     */
    private void handleShareResult(final Intent data) {
        int shareType = data != null ? data.getIntExtra(
                "com.duowan.social.args.share_type", -1) : -1;
        if (shareType == 10001) {
            OauthApi.getIntegralByEvent(EventType.SHARE_GAME.getCode(), 10001);
        }
    }

    /**
     * Fills the screen from non-null details, or hides the detail container when they are null.
     * The tab shown first is whichever radio button is currently checked.
     */
    private void bindDetails(GameDetails details) {
        this.details = details;
        if (details == null) {
            detailContainer.setVisibility(View.GONE);
        } else {
            setupGameInfo();

            showTab(tabGroup.getCheckedRadioButtonId());

            detailContainer.setVisibility(View.VISIBLE);
            // Once subscribed, the button shows the subscribed label and is disabled.
            bookButton.setText(getString(details.subscribed ? R.string.subscribed : R.string.subscribe_game));
            bookButton.setEnabled(!details.subscribed);

            // The list holds one item, the game's download built below from details; reloadItems
            // then refreshes the list.
            adapter = new DetailDownloadAdapter(this, this);
            listView.setAdapter(adapter);

            final AppInfo appInfo = new AppInfo();
            appInfo.setId(details.id);
            appInfo.setUrl(details.gameDownloadBaseInfo.downloadUrl);
            appInfo.setImage(details.logo);
            appInfo.setName(details.name);
            appInfo.setDownloadCount(0);
            appInfo.setPacketInfo(details.gameDownloadBaseInfo.uniqueId);
            // innerVersion is text, so a missing value or one that is not a plain integer falls
            // back to version code 0; for example "1.2" throws NumberFormatException and gives 0.
            try{
                appInfo.setVersionCode(Integer.valueOf(details.gameDownloadBaseInfo.innerVersion));
            }catch(NumberFormatException e){
                appInfo.setVersionCode(0);
            }
            adapter.addItem(appInfo);
            adapter.reloadItems();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views and listeners are wired before any load starts, because the details handler and
        // the listeners use these fields.
        emptyView = (EmptyView) findViewById(R.id.empty_container);
        contentView = findViewById(R.id.card_body);
        scrollView = (GameStickyScrollView) findViewById(R.id.scroller_content);

        giftView = (GameItemView) findViewById(R.id.gift_layout);
        giftView.setButtonText(getString(R.string.gift_enter));
        giftView.setCallback(giftListener);

        tabGroup = (RadioGroup) findViewById(R.id.tabs);

        detailContainer = (LinearLayout) findViewById(R.id.gamedetail_layout);
        bookButton = (Button) findViewById(R.id.book_button);
        bookButton.setOnClickListener(new BookClickListener(this));

        listView = (ListView) findViewById(R.id.detail_download_list);

        tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));

        // Used with pendingResult to send the subscribe request again when a login result reaches
        // a recreated screen before its details have loaded.
        restored = savedInstanceState != null;

        // With no id extra or an id of 0, no fragments are added and nothing loads; the analytics
        // event is still logged.
        if (getIntent() != null && getIntent().hasExtra("id")) {
            gameId = getIntent().getIntExtra("id", 0);
            if (gameId != 0) {
                // On recreation the fragment manager restores the fragments, so they are added
                // only on a first creation.
                if (savedInstanceState == null) {
                    addFragments();
                }
                loadDetails();
            }
        }
        MobclickAgent.onEvent(getApplicationContext(), "game_detail");
    }

    /**
     * Adds both tab fragments to the same container under the tags that showTab looks up. Only the
     * news fragment receives the game id as an argument, and the intro tab is left visible.
     */
    private void addFragments(){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        introFragment = new GameDetailIntroFragment();
        fragmentTransaction.add(R.id.tab_content,
                introFragment, "introFragment");
        newsFragment = new GameDetailNewsFragment();
        Bundle newsData = new Bundle();
        newsData.putInt("id", gameId);
        newsFragment.setArguments(newsData);
        fragmentTransaction.add(R.id.tab_content, newsFragment,
                "newsFragment");
        fragmentTransaction.hide(newsFragment).show(introFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter exists only if details were bound at least once.
        if (adapter != null) {
            adapter.release();
        }
    }

    /**
     * Shows the loading state and requests details for the current gameId; the reply arrives in
     * onEventMainThread(GameDetailsResult). The retry button also calls this method.
     */
    final void loadDetails() {
        emptyView.setLoading(true);
        GameApi.fetchGameDetails(gameId);
    }

    public void onEventMainThread(GameDetailsResult e) {
        // The first result is taken for any game; after that only results for the requested gameId,
        // which onNewIntent may have changed.
        if (details == null || gameId == e.request.id) {
            // On success the view scrolls back to the top; a successful reply with null details
            // shows the empty message and hides the content.
            if (e.isSuccess()) {
                scrollView.scrollTo(0, 0);
                details = e.response.details;
                setShareBarVisible(details != null);
                if (details == null) {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.showMessage("没有数据", null);
                    contentView.setVisibility(View.GONE);
                } else {
                    bindDetails(details);
                    emptyView.setVisibility(View.GONE);
                    contentView.setVisibility(View.VISIBLE);
                    // Example: a login result reaches a recreated screen before its details
                    // arrive, so refreshBookState returns early and pendingResult stays 0. When
                    // the details reply arrives, restored is still true, and the subscribe request
                    // is sent here.
                    if (restored && pendingResult == 0) {
                        refreshBookState();
                    }
                }

            } else {
                // On failure the empty view offers a retry that calls loadDetails again.
                setShareBarVisible(false);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.showMessage("点击重试", new RetryClickListener(this));
            }
        }
    }

    public void onEventMainThread(IntegralByEventResult e) {
        // A points toast appears only while the screen is resumed, only for share code 10001 or
        // the download-game event code, and only when a positive number of points was awarded.
        if (this.isResumed() && (e.requestCode == 10001 || e.requestCode == EventType.DOWNLOAD_GAME.getCode())) {
            if (e.isSuccess()) {
                if (e.integral != null && e.integral.integral > 0) {
                    ToastUtil.showToastWithCount(e.integral.message, e.integral.integral);
                }
            }
        }
    }

    public void onEventMainThread(SubscribeGameResult e) {
        // Events for another game, or arriving while paused, skip the update, but the button's
        // enabled state below is still set.
        if (this.isResumed() && details.id == e.request.gameId) {
            // On success the flag and label follow the type that was sent in the request, not a
            // value read from the reply.
            if (e.isSuccess()) {
                // action 0 subscribes, any other value unsubscribes
                if (e.request.type == zeroValue) {
                    details.subscribed = true;
                } else {
                    details.subscribed = false;
                }
                bookButton
                        .setText(getString(details.subscribed ? R.string.subscribed
                                : R.string.subscribe_game));
                ToastUtil.showToast(e.status.message);
            } else if (e.status != null && e.status.code == Code.LOGIN_ERROR.getCode()) {
                LoginHelper.logout();
                showBookDialog();
            } else {
                ToastUtil.showToast(SessionWupRequests
                        .getErrorMessage(e.status, e.exception));
            }
        }
        bookButton.setEnabled(!details.subscribed);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Switches to the game in the new intent. When both fragments exist, only the news
        // fragment's arguments and content change; otherwise, including an id of 0, addFragments
        // runs. Details are then reloaded, and once details are set the details handler accepts
        // only replies for the new id.
        if (intent != null && intent.hasExtra("id")) {
            // the intro fragment takes the game id from this intent
            setIntent(intent);
            gameId = intent.getIntExtra("id", 0);
            if (gameId != 0 && introFragment != null && newsFragment != null) {
                Bundle data = new Bundle();
                data.putInt("id", gameId);

                // The stored arguments are updated too, so anything that reads them later, for
                // example after recreation, sees the new id.
                newsFragment.getArguments().putAll(data);

                newsFragment.changeGame(gameId);
            } else {
                addFragments();
            }
            loadDetails();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The adapter's loader runs only while the screen is in the foreground; onResume starts it
        // again.
        if (adapter != null) {
            adapter.destroyLoader();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.initLoader();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Requires details to be set, which bindDetails does first; the gift view gets a base-info
     * object copied from them.
     */
    private void setupGameInfo() {
        GameBaseInfo gameBaseInfo = new GameBaseInfo(details.id, details.name,
                details.logo, details.type, details.subscribe,
                details.gameDownloadBaseInfo, 0);
        giftView.setUpData(gameBaseInfo);
    }

    /**
     * One dialog is shared with showLoginDialog. Type 0 makes confirm start the login. If the
     * dialog is already showing, its text is left as it is, but the type still changes.
     */
    private void showBookDialog() {
        dialogType = zeroValue;
        if (dialog == null) {
            createDialog();
        }
        if (!dialog.isShowing()) {
            dialog.setModeAndPanel(0, 0);
            dialog.setTitleText(getString(R.string.login_expired));
            dialog.setMessage(getString(R.string.subscribe_again, details.name));
            dialog.setPositiveText(getString(R.string.login));
            dialog.setNegativeText(getString(R.string.cancel));
            dialog.show();
        }
    }

    /**
     * Type 1 makes confirm resend the subscribe; onBookClick shows it only with loaded details.
     */
    private void showLoginDialog() {
        // The message is cleared because the shared dialog may still hold the login-expired text.
        dialogType = oneValue;
        if (dialog == null) {
            createDialog();
        }
        if (!dialog.isShowing()) {
            dialog.setModeAndPanel(0, 0);
            dialog.setTitleText(getString(R.string.subscribe_to_get));
            dialog.setMessage(null);
            dialog.setNegativeText(getString(R.string.later));
            dialog.setPositiveText(getString(R.string.login_to_book));
            dialog.show();
        }
    }

    /**
     * One dialog and one listener serve both prompts; dialogType tells the listener which prompt
     * was confirmed.
     */
    private void createDialog() {
        dialog = new CustomDialog(this, new LoginDialogListener(this));
    }

    /**
     * Request code 0 brings the result back to onActivityResult, which sends the subscribe request
     * again.
     */
    final void startLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, 0);
    }
}
