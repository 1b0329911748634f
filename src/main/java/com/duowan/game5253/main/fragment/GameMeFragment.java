/*
 * Views are fed one way: bindUser reads the session from SessionManager, and bindCounts shows
 * newMessageCount and the gift badge count. Each bus event only updates those inputs and calls the
 * binders. The fragment listens on EventBus from onViewCreated to onDestroyView, and one click
 * handler serves every row, starting a screen, opening the tasks page or logging out.
 */
package com.duowan.game5253.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.game5253.R;
import com.duowan.game5253.WebActivity;
import com.duowan.game5253.api.GiftBadgeManager;
import com.duowan.game5253.api.OauthApi;
import com.duowan.game5253.gift.BookingGiftActivity;
import com.duowan.game5253.gift.MyGameActivity;
import com.duowan.game5253.gift.MyGiftActivity;
import com.duowan.game5253.login.LoginActivity;
import com.duowan.game5253.login.LoginInfo;
import com.duowan.game5253.login.SessionManager;
import com.duowan.game5253.main.MessageActivity;
import com.duowan.game5253.main.SettingActivity;
import com.duowan.game5253.result.SyncEvent;
import com.duowan.game5253.result.UserZoneResult;
import com.duowan.game5253.result.ValueHolder;
import com.duowan.jce.UserZone;

import de.greenrobot.event.EventBus;

/**
 * "Me" tab: the user (login when nobody is logged in), the user's messages with the count of new
 * ones, gifts, bookings with the count of new gifts, games, points tasks, settings, and logout.
 */
public class GameMeFragment extends MainBaseFragment implements View.OnClickListener {
    private TextView userNameView;
    private View loginButton;
    private View logoutButton;
    private TextView messagesRow;
    private TextView bookingsRow;
    /**
     * New messages, replies and notices of the last user zone.
     */
    private int newMessageCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.game_me_fragment, container, false);
        userNameView = (TextView) root.findViewById(R.id.me_user_name);
        loginButton = root.findViewById(R.id.me_login);
        logoutButton = root.findViewById(R.id.me_logout);
        messagesRow = (TextView) root.findViewById(R.id.me_messages);
        bookingsRow = (TextView) root.findViewById(R.id.me_bookings);
        // Each id here needs a case in onClick to do anything when tapped, and every one must
        // exist in the layout, as findViewById is used without a null check.
        int[] rows = {R.id.me_login, R.id.me_messages, R.id.me_gifts, R.id.me_bookings, R.id.me_games,
                R.id.me_tasks, R.id.me_settings, R.id.me_logout};
        for (int id : rows) {
            root.findViewById(id).setOnClickListener(this);
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before the zone request below, so the result it leads to is not missed.
        EventBus.getDefault().register(this);
        // Bound from the current state at once, so the screen is right before any event; a fresh
        // instance still has a message count of 0.
        bindUser();
        bindCounts();
        // The zone came before this tab was first opened; the cached one brings its counts.
        OauthApi.getUserZone();
    }

    private void bindUser() {
        LoginInfo session = SessionManager.getSession();
        // A logged-in user is shown by user id, not by user name.
        if (session.isLoggedIn()) {
            userNameView.setText(session.getUserId());
            loginButton.setVisibility(View.GONE);
            logoutButton.setVisibility(View.VISIBLE);
        } else {
            userNameView.setText(R.string.me_not_logged_in);
            loginButton.setVisibility(View.VISIBLE);
            logoutButton.setVisibility(View.GONE);
        }
    }

    private void bindCounts() {
        // Example: 3 new messages are passed as the format argument of me_messages_new; 0 or less
        // shows the plain title.
        if (newMessageCount > 0) {
            messagesRow.setText(getString(R.string.me_messages_new, newMessageCount));
        } else {
            messagesRow.setText(R.string.me_messages);
        }
        // Read from the badge manager on every bind rather than kept here, so any event that calls
        // bindCounts shows the latest count.
        int newGifts = GiftBadgeManager.getInstance().getCount();
        if (newGifts > 0) {
            bookingsRow.setText(getString(R.string.me_bookings_new, newGifts));
        } else {
            bookingsRow.setText(R.string.game_main_fragment_top_tab_my_bookings);
        }
    }

    public void onEventMainThread(UserZoneResult result) {
        // A failed result or a missing zone keeps the last count.
        if (result.isSuccess() && result.response.zone != null) {
            UserZone zone = result.response.zone;
            // Example: 2 messages, 1 reply and 4 notices give 7.
            newMessageCount = zone.newMessageCount + zone.newReplyCount + zone.newNoticeCount;
            bindCounts();
        }
    }

    /**
     * The session changed: someone logged in or out.
     */
    public void onEventMainThread(SyncEvent event) {
        // A logout clears the message count; a login keeps it until the next zone result arrives.
        if (!SessionManager.getSession().isLoggedIn()) {
            newMessageCount = 0;
        }
        bindUser();
        bindCounts();
    }

    /**
     * The event's value is not read; it only triggers a rebind of both counts.
     */
    public void onEventMainThread(ValueHolder valueHolder) {
        bindCounts();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.me_login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.me_messages:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.me_gifts:
                startActivity(new Intent(getActivity(), MyGiftActivity.class));
                break;
            case R.id.me_bookings:
                startActivity(new Intent(getActivity(), BookingGiftActivity.class));
                break;
            case R.id.me_games:
                startActivity(new Intent(getActivity(), MyGameActivity.class));
                break;
            case R.id.me_tasks:
                // Opens the task list in the in-app web screen under the task title, not in an
                // activity of its own.
                WebActivity.startUrlWithTitle(getActivity(), "http://app.5253.com/web/taskList.action", getString(R.string.title_task));
                break;
            case R.id.me_settings:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.me_logout:
                // Nothing here rebinds the views; after this they change only through the event
                // handlers.
                OauthApi.logout();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
