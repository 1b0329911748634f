/*
 * Inflates the dialog layout into itself and keeps what is visible in step with three inputs:
 * mode, panel and game info. Every setter that changes one of them calls updatePanels, which
 * recomputes all visibilities from the current fields, so the setters may be called in any order.
 * All buttons share one DialogButtonListener, which calls back into copyMessage, startGame and the
 * callback field.
 */
package com.duowan.game5253.widget;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.android.base.util.AppOpener;
import com.duowan.game5253.R;
import com.duowan.game5253.util.CommonUtils;
import com.duowan.jce.GameDownloadBaseInfo;

/**
 * Content of CustomDialog: title, message and a row of buttons, or for a gift code the gift
 * panel with copy and start-game buttons, and the points panel.
 * <p>
 * Mode 0 shows the positive and negative buttons, mode 1 only the positive one. Panel 3 shows the
 * gift panel in place of the buttons: copy takes the message (the code) to the clipboard, start
 * game opens the game given by setGameInfo when it is installed. Panel 4 adds the points panel to
 * panel 3. Other panels show none.
 */
public class DialogView extends FrameLayout {

	private TextView titleView;
	private TextView messageView;
	private Button positiveButton;
	private Button negativeButton;
	private View buttonGap;
	private View buttonBar;
	private View giftPanel;
	private Button copyButton;
	private Button startGameButton;
	private View pointsPanel;

	/**
	 * Plain text of the last message set; copyMessage uses it instead of reading the TextView
	 * back.
	 */
	private String message;
	private int mode;
	private int panel;
	/**
	 * Read by isGameInstalled and startGame; null until setGameInfo is called.
	 */
	GameDownloadBaseInfo gameInfo;
	/**
	 * Read by DialogButtonListener; while it is null, clicks only copy or launch.
	 */
	DialogActionListener callback;

	public DialogView(Context context) {
		super(context);
		View rootView = LayoutInflater.from(context).inflate(R.layout.alertdialog_view, this, true);
		titleView = (TextView) rootView.findViewById(R.id.tv_title);
		messageView = (TextView) rootView.findViewById(R.id.tv_message);
		positiveButton = (Button) rootView.findViewById(R.id.btn_positive);
		negativeButton = (Button) rootView.findViewById(R.id.btn_negative);
		buttonGap = rootView.findViewById(R.id.button_gap_view);
		buttonBar = rootView.findViewById(R.id.ll_buttons);
		giftPanel = rootView.findViewById(R.id.ll_gift);
		copyButton = (Button) rootView.findViewById(R.id.btn_copy);
		startGameButton = (Button) rootView.findViewById(R.id.btn_start_game);
		pointsPanel = rootView.findViewById(R.id.ll_jifen);

		DialogButtonListener listener = new DialogButtonListener(this);
		positiveButton.setOnClickListener(listener);
		negativeButton.setOnClickListener(listener);
		copyButton.setOnClickListener(listener);
		startGameButton.setOnClickListener(listener);
		// Before any setter runs, mode and panel are 0, so the dialog starts with both buttons
		// showing and no gift panel.
		updatePanels();
	}

	public void setCallback(DialogActionListener callback) {
		this.callback = callback;
	}

	public void setTitle(String title) {
		titleView.setText(title);
		// A null or empty title hides the title line.
		titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
	}

	/**
	 * A null or empty message hides the message line.
	 */
	public void setMessage(String message) {
		this.message = message;
		messageView.setText(message);
		messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
	}

	public void setMessageSpanned(Spanned message) {
		// The spans stay on screen but are dropped from the text that copyMessage copies.
		this.message = message == null ? null : message.toString();
		messageView.setText(message);
		messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
	}

	/**
	 * The copy button of the gift panel carries the positive text too.
	 */
	public void setPositiveText(String text) {
		positiveButton.setText(text);
		copyButton.setText(text);
	}

	public void setNegativeText(String text) {
		negativeButton.setText(text);
	}

	public void setMode(int mode) {
		this.mode = mode;
		updatePanels();
	}

	public void setModeAndPanel(int mode, int panel) {
		this.mode = mode;
		this.panel = panel;
		updatePanels();
	}

	/**
	 * name is the game's name, shown on the start-game button.
	 */
	public void setGameInfo(String name, GameDownloadBaseInfo gameInfo) {
		this.gameInfo = gameInfo;
		// The button text is set even when the game is not installed; updatePanels decides whether
		// the button shows.
		startGameButton.setText(getContext().getString(R.string.dialog_start_game, name == null ? "" : name));
		updatePanels();
	}

	final void copyMessage() {
		CommonUtils.copyToClipboard(getContext(), "gift", message);
	}

	final void startGame() {
		// Reached only from the start-game button, which updatePanels shows only after
		// isGameInstalled has found a non-null gameInfo.
		AppOpener.open(getContext(), gameInfo.uniqueId);
	}

	private boolean isGameInstalled() {
		// Installed means the package manager returns a launch intent for uniqueId taken as a
		// package name.
		return gameInfo != null && !TextUtils.isEmpty(gameInfo.uniqueId)
				&& getContext().getPackageManager().getLaunchIntentForPackage(gameInfo.uniqueId) != null;
	}

	private void updatePanels() {
		// Example: mode 1 with panel 4 hides the button bar, shows the gift and points panels, and
		// shows start game only if the game is installed.
		boolean gift = panel == 3 || panel == 4;
		buttonBar.setVisibility(gift ? View.GONE : View.VISIBLE);
		// Mode affects only the negative button and the gap inside the button bar; in the gift
		// panels the whole bar is hidden anyway.
		negativeButton.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
		buttonGap.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
		giftPanel.setVisibility(gift ? View.VISIBLE : View.GONE);
		startGameButton.setVisibility(gift && isGameInstalled() ? View.VISIBLE : View.GONE);
		pointsPanel.setVisibility(panel == 4 ? View.VISIBLE : View.GONE);
	}
}
