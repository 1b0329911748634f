/*
 * Grid view that measures its height from all its rows instead of a fixed bound, so it can sit
 * inside a scrolling parent and lay out every item at full height.
 */
package com.duowan.game5253.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView {

  public ExpandableHeightGridView(Context context) {
    super(context);
  }

  public ExpandableHeightGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ExpandableHeightGridView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Integer.MAX_VALUE >> 7 is 16777215, a large AT_MOST limit that still fits in the MeasureSpec
    // size bits, so the grid grows to whatever height its rows need.
    int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 7, View.MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, expandSpec);
  }
}
