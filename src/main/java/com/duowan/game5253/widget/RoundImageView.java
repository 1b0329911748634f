package com.duowan.game5253.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

	private final RectF roundRect = new RectF();
	private final Paint bitmapPaint = new Paint();
	private final Paint backgroundPaint = new Paint();
	/**
	 * Given in dp and scaled by density in initPaints. setRectRadius takes pixels and doesn't scale
	 * them.
	 */
	private float radius = 2;

	public RoundImageView(Context context) {
		super(context);
		initPaints();
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	private void initPaints() {
		bitmapPaint.setAntiAlias(true);
		// only keep the image where the rounded mask has been drawn
		bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setColor(Color.WHITE);

		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		radius = radius * metrics.density;
	}

	@Override
	public void draw(Canvas canvas) {
		{
			// The first layer holds a white rounded mask. The image layer is composited with
			// SRC_IN, so only pixels over the mask remain. roundRect is empty until the first
			// onLayout.
			canvas.saveLayer(roundRect, backgroundPaint, Canvas.ALL_SAVE_FLAG);
			// draw the rounded mask
			canvas.drawRoundRect(roundRect, radius, radius, backgroundPaint);

			// draw imageview on my own offscreen canvas
			canvas.saveLayer(roundRect, bitmapPaint, Canvas.ALL_SAVE_FLAG);
		}
		super.draw(canvas);

		// restore the layer holding the image, then the mask layer
		canvas.restore();
		canvas.restore();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		final int width = getWidth();
		final int height = getHeight();
		// Local coordinates, matching the canvas passed to draw.
		roundRect.set(0, 0, width, height);
	}

	public void setRectRadius(float radius) {
		this.radius = radius;
		invalidate();
	}

}
