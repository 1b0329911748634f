/*
 * Vertical tile that shows a recommended game's rounded logo and its name. The constructor
 * inflates the item layout and keeps both child views. setUpData loads the logo through
 * ImageLoaderHelper, sets the title, and attaches a RecommendGameClickListener built from this
 * view and the info.
 */
package com.duowan.game5253.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.game5253.R;
import com.duowan.game5253.util.ImageLoaderHelper;
import com.duowan.game5253.widget.RoundImageView;
import com.duowan.jce.GameBaseInfo;

public class RecommendGameView extends LinearLayout {
  private RoundImageView image;
  private TextView title;

  public RecommendGameView(Context context) {
    this(context, null);
  }

  public RecommendGameView(Context context, AttributeSet attrs) {
    super(context, attrs);

    setOrientation(LinearLayout.VERTICAL);
    LayoutInflater.from(getContext()).inflate(R.layout.game_recommend_item, this, true);
    image = (RoundImageView) findViewById(R.id.image);
    title = (TextView) findViewById(R.id.title);
  }

  public void setUpData(GameBaseInfo info) {
    // A null info is ignored, so any earlier logo, title and click listener stay in place.
    if (info != null) {
      setOnClickListener(new RecommendGameClickListener(this, info));
      ImageLoaderHelper.displayImage(info.logo, image);
      title.setText(info.name);
    }
  }
}
