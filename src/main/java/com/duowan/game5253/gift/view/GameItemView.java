/*
 * Game row that inflates its layout in the constructor, then fills icon, name, category and
 * subscriber count from a GameBaseInfo in setUpData. The download button reports to the
 * DownloadCallback set by setCallback, and the whole row opens the game detail only when hosted in
 * SearchResultActivity.
 */
package com.duowan.game5253.gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.game5253.R;
import com.duowan.game5253.main.SearchResultActivity;
import com.duowan.game5253.util.ImageLoaderHelper;
import com.duowan.game5253.widget.RoundImageView;
import com.duowan.jce.GameBaseInfo;

/**
 * 游戏信息的显示
 */
public class GameItemView extends LinearLayout {
	/**
	 * Package-visible so GameItemDownloadListener can read it at click time; may be null.
	 */
	DownloadCallback downloadCallback;
	private RoundImageView icon;
	private Button downloadButton;
	private TextView nameText;
	private TextView infoText;
	private TextView countText;

	public GameItemView(Context context) {
		this(context, null);
	}

	public GameItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(getContext()).inflate(R.layout.view_game_item, this, true);
		initViews();
	}

	private void initViews() {
		icon = (RoundImageView) findViewById(R.id.iv_game_icon);
		downloadButton = (Button) findViewById(R.id.btn_game);
		nameText = (TextView) findViewById(R.id.txt_name);
		infoText = (TextView) findViewById(R.id.txt_info);
		countText = (TextView) findViewById(R.id.txt_subscribe_count);
	}

	public void setButtonText(String text) {
		downloadButton.setText(text);
	}

	public void setCallback(DownloadCallback callback) {
		downloadCallback = callback;
	}

	public void setUpData(GameBaseInfo gameInfo) {
		// A null entry leaves the previous contents and listeners in place.
		if (gameInfo == null) {
			return;
		}

		// Outside SearchResultActivity no row click listener is set here.
		if (getContext() instanceof SearchResultActivity) {
			setOnClickListener(new GameItemClickListener(this, gameInfo));
		}

		ImageLoaderHelper.displayImage(gameInfo.logo, icon);
		nameText.setText(gameInfo.name);
		infoText.setText(getResources().getString(R.string.game_category_format, gameInfo.type));
		countText.setText(getResources().getString(R.string.subscribe_format, gameInfo.subscribe));
		// A new listener is attached per call; it reads downloadCallback when clicked, so
		// setCallback may come before or after this.
		downloadButton.setOnClickListener(new GameItemDownloadListener(this));
	}
}
