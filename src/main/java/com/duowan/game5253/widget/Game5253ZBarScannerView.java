/*
 * A ZBarScannerView whose setupLayout builds a camera preview with Game5253ViewFinderView as its
 * overlay.
 */
package com.duowan.game5253.widget;

import android.content.Context;
import android.util.AttributeSet;

import me.dm7.barcodescanner.duowan.core.CameraPreview;
import me.dm7.barcodescanner.duowan.zbar.ZBarScannerView;

/**
 * 使用自定义viewfinderview的扫描视图
 * 
 */
public class Game5253ZBarScannerView extends ZBarScannerView {

	public Game5253ZBarScannerView(Context context) {
		super(context);
	}

	public Game5253ZBarScannerView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	@Override
	public void setupLayout() {
		mPreview = new CameraPreview(getContext());
		mViewFinderView = new Game5253ViewFinderView(getContext());
		// The preview is added before the viewfinder, so the viewfinder is drawn on top of it.
		addView(mPreview);
		addView(mViewFinderView);
	}

}
