/*
 * Widens an ImageSpan by fixed margins and draws its drawable vertically centred on the text.
 * getSize adds the margins so that text layout leaves room for them. draw then shifts the canvas
 * by the left margin and by an offset taken from the paint's font metrics.
 */
package com.duowan.game5253.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * ImageSpan drawn centred on the text line, with extra space left and right of the image.
 */
public class CenteredImageSpan extends ImageSpan {
	private final int leftMargin;
	private final int rightMargin;

	public CenteredImageSpan(Context context, Drawable drawable, int verticalAlignment, int leftMargin,
			int rightMargin) {
		// verticalAlignment goes to ImageSpan, but draw here positions the image itself.
		super(drawable, verticalAlignment);
		this.leftMargin = leftMargin;
		this.rightMargin = rightMargin;
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		return leftMargin + super.getSize(paint, text, start, end, fm) + rightMargin;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
			int bottom, Paint paint) {
		Drawable drawable = getDrawable();
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		// The middle of the text between ascent and descent, less half the image height.
		int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
		// save and restore keep the translation from moving later drawing on the same canvas.
		canvas.save();
		canvas.translate(x + leftMargin, transY);
		drawable.draw(canvas);
		canvas.restore();
	}
}
