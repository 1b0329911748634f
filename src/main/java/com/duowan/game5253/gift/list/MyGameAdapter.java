/*
 * Shows the user's games, each with a button to book it, and runs the confirm dialog for that
 * booking. setBookedIds supplies the ids already booked and redraws the list. Each row then shows
 * a disabled "booked" label or an active book button. The book button calls showBookDialog, which
 * records the chosen game in pendingGame. BookConfirmListener then reads pendingGame and fragment
 * from this adapter when the user confirms.
 */
package com.duowan.game5253.gift.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.R;
import com.duowan.game5253.common.CustomDialog;
import com.duowan.game5253.gift.fragment.MyGameFragment;
import com.duowan.game5253.util.ImageLoaderHelper;
import com.duowan.jce.GameBaseInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 我的游戏列表
 */
public class MyGameAdapter extends BaseListAdapter {
	/**
	 * Created lazily on first use and reused, with its texts reset each time it is shown.
	 */
	private CustomDialog bookDialog;
	MyGameFragment fragment;
	/**
	 * Null means the booked ids have not been supplied yet. An empty set means none of the games
	 * are booked.
	 */
	private Set bookedIds;
	GameBaseInfo pendingGame;

	public MyGameAdapter(MyGameFragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}

	/**
	 * Called from a row's book button to ask for confirmation before booking the given game.
	 */
	void showBookDialog(GameBaseInfo game) {
		if(bookDialog == null) {
			createBookDialog();
		}
		// A second tap while the dialog is open is ignored, so pendingGame is not replaced under a
		// dialog the user is still answering.
		if(bookDialog.isShowing()) {
			return;
		}
		pendingGame = game;
		bookDialog.setModeAndPanel(0, 0);
		bookDialog.setTitleText(context.getString(R.string.action_booking));
		bookDialog.setMessage(context.getString(R.string.book_confirm, pendingGame.name));
		bookDialog.setPositiveText(context.getString(R.string.confirm));
		bookDialog.setNegativeText(context.getString(R.string.cancel));
		bookDialog.show();
	}

	private void createBookDialog() {
		bookDialog = new CustomDialog(context, new BookConfirmListener(this));
	}

	/**
	 * The set is created on first call and then cleared and refilled, so each call replaces the
	 * previous ids rather than adding to them. Passing null leaves an empty, non-null set, so
	 * every game shows an active book button.
	 */
	public void setBookedIds(ArrayList bookedGameIds) {
		if(bookedIds == null) {
			bookedIds = new HashSet();
		}
		bookedIds.clear();
		if(bookedGameIds != null) {
			bookedIds.addAll(bookedGameIds);
		}
		// Rows are rebuilt so that each button reflects the new set.
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.mygame_item, parent, false);
			MyGameViewHolder holder = new MyGameViewHolder();
			holder.rootView = convertView.findViewById(R.id.mygame_item_root);
			holder.iconView = (ImageView)convertView.findViewById(R.id.mygame_item_icon);
			holder.bookButton = (TextView)convertView.findViewById(R.id.mygame_item_book);
			holder.titleView = (TextView)convertView.findViewById(R.id.mygame_item_title);
			holder.subtitleView = (TextView)convertView.findViewById(R.id.mygame_item_subtitle);
			holder.priceView = (TextView)convertView.findViewById(R.id.mygame_item_price);
			convertView.setTag(holder);
		}
		MyGameViewHolder holder = (MyGameViewHolder)convertView.getTag();
		GameBaseInfo info = (GameBaseInfo)getItem(position);

		// The row listener is replaced on each bind because recycled rows change items.
		holder.rootView.setOnClickListener(new MyGameClickListener(this, info));

		ImageLoaderHelper.displayImage(info.logo, holder.iconView);

		holder.titleView.setText(info.name);
		holder.subtitleView.setText(context.getString(R.string.game_category, info.type));
		holder.priceView.setText(context.getString(R.string.gift_booking_count, info.subscribe));

		// While the ids are unknown, the button is disabled and blank, so a game cannot be booked
		// before its state is known.
		if(bookedIds == null) {
			holder.bookButton.setEnabled(false);
			holder.bookButton.setText(null);
			holder.bookButton.setOnClickListener(null);
		} else if(bookedIds.contains(info.id)) {
			holder.bookButton.setEnabled(false);
			holder.bookButton.setText(R.string.booked);
			// Text color and listener are set in each branch because a recycled row keeps whatever
			// the previous item left on the button.
			holder.bookButton.setTextColor(context.getResources().getColor(R.color.subtitle_text));
			holder.bookButton.setOnClickListener(null);
		} else {
			holder.bookButton.setEnabled(true);
			holder.bookButton.setText(R.string.book_action);
			holder.bookButton.setTextColor(context.getResources().getColor(R.color.my_gift_snbtn));
			// Only games not yet booked get a click listener. That listener opens the confirm
			// dialog with this game.
			holder.bookButton.setOnClickListener(new MyGameBookListener(this, info));
		}
		return convertView;
	}
}
