/*
 * Draws a barcode-scanner viewfinder: corner brackets, a frame, a hint string below it, and a
 * scan-line image that reveals itself downwards frame by frame. initFramingRect works out a
 * centred square from the screen size and decodes the scan bitmap. drawViewFinderBorder and
 * drawLaser both read mFramingRect, and drawViewFinderBorder also needs the bitmap that
 * initFramingRect loads. calculateHintX runs once in each constructor to place the hint text.
 */
package com.duowan.game5253.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.duowan.game5253.R;

import me.dm7.barcodescanner.duowan.core.DisplayUtils;
import me.dm7.barcodescanner.duowan.core.ViewFinderView;

/**
 * 添加提示语字体的viewfinderview
 * 
 */
public class Game5253ViewFinderView extends ViewFinderView {
	private static final int LINE_COUNT = 5;
	private Bitmap scanning;
	private float linesHeight;
	private float partitionCount;
	/**
	 * Height in pixels of the part of the scan image shown now. It grows by 10 on each draw and
	 * returns to 0 once it passes the frame height.
	 */
	private int index = 0;
	/**
	 * Size of the decoded scan bitmap, used for the source rectangle when drawing.
	 */
	private int scanningWidth;
	private int scanningHeight;
	private float lineHeight;
	private float density;
	/**
	 * Left x of the hint text, measured from the screen width rather than from the view's own
	 * width.
	 */
	private float hintX;

	public Game5253ViewFinderView(Context context) {
		super(context);
		calculateHintX();
	}

	public Game5253ViewFinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		calculateHintX();
	}

	private void calculateHintX() {
		Resources resources = getResources();
		String hint = resources.getString(R.string.hint_scanner);
		float textSize = resources.getDimension(R.dimen.viewfinderview_hintTextSize);
		Point screenResolution = DisplayUtils.getScreenResolution(getContext());
		// Estimates the text width as textSize per character and centres it. Example: screen 1080,
		// textSize 40, 10 characters gives 540 - 200 = 340. The halving of screenResolution.x is
		// integer division.
		hintX = screenResolution.x / 2 - textSize * hint.length() / 2.0f;
	}

	@Override
	public void drawLaser(Canvas canvas) {
		Resources resources = getResources();

		Paint laserPaint = new Paint();
		laserPaint.setStyle(Paint.Style.STROKE);
		float frameStroke = resources.getDimension(R.dimen.viewfinderview_frameStroke);
		float lineLength = resources.getDimension(R.dimen.viewfinderview_lineLength);
		float lineWidth = resources.getDimension(R.dimen.viewfinderview_lineWidth);
		// halfFS puts a line's start on the centre of the frame stroke. halfLS offsets the centre
		// of a corner line so the line covers lineWidth inward from that point. Example:
		// frameStroke 4 and lineWidth 6 give a centre at left+5, so the line spans left+2 to
		// left+8.
		float halfFS = frameStroke / 2.0f;
		float halfLS = (frameStroke + lineWidth) / 2.0f;

		// 四角的线
		laserPaint.setColor(resources.getColor(R.color.viewfinderview_linesColor));
		laserPaint.setStrokeWidth(lineWidth);
		// 左上角的竖线
		canvas.drawLine(mFramingRect.left + halfLS, mFramingRect.top + halfFS, mFramingRect.left + halfLS, mFramingRect.top + halfFS
				+ lineLength, laserPaint);
		// 左上角的横线
		canvas.drawLine(mFramingRect.left + halfFS, mFramingRect.top + halfLS, mFramingRect.left + halfFS + lineLength, mFramingRect.top
				+ halfLS, laserPaint);
		// 左下角的竖线
		canvas.drawLine(mFramingRect.left + halfLS, mFramingRect.bottom - halfFS, mFramingRect.left + halfLS, mFramingRect.bottom
				+ -halfFS - lineLength, laserPaint);
		// 左下角的横线
		canvas.drawLine(mFramingRect.left + halfFS, mFramingRect.bottom - halfLS, mFramingRect.left + halfFS + lineLength, mFramingRect.bottom
				- halfLS, laserPaint);
		// 右上角的竖线
		canvas.drawLine(mFramingRect.right - halfLS, mFramingRect.top + halfFS, mFramingRect.right - halfLS, mFramingRect.top + halfFS
				+ lineLength, laserPaint);
		// 右上角的横线
		canvas.drawLine(mFramingRect.right - halfFS, mFramingRect.top + halfLS, mFramingRect.right - halfFS - lineLength, mFramingRect.top
				+ halfLS, laserPaint);
		// 右下角的竖线
		canvas.drawLine(mFramingRect.right - halfLS, mFramingRect.bottom - halfFS, mFramingRect.right - halfLS, mFramingRect.bottom
				- halfFS - lineLength, laserPaint);
		// 右下角的横线
		canvas.drawLine(mFramingRect.right - halfFS, mFramingRect.bottom - halfLS, mFramingRect.right - halfFS - lineLength, mFramingRect.bottom
				- halfLS, laserPaint);

		// 中间的框框
		laserPaint.setColor(resources.getColor(R.color.viewfinderview_frameColor));
		laserPaint.setStrokeWidth(frameStroke);
		canvas.drawRect(mFramingRect, laserPaint);

		String hint = resources.getString(R.string.hint_scanner);
		float hintTextSize = resources.getDimension(R.dimen.viewfinderview_hintTextSize);
		float hintTextPad = resources.getDimension(R.dimen.viewfinderview_hintTextPad);

		// 文字
		laserPaint.setStyle(Paint.Style.FILL);
		laserPaint.setColor(Color.parseColor("#666666"));
		laserPaint.setTextSize(hintTextSize);
		laserPaint.setAntiAlias(true);
		laserPaint.setSubpixelText(true);
		// drawText's y is the baseline, so adding textSize puts the glyphs below the frame bottom
		// with hintTextPad between them.
		canvas.drawText(hint, hintX, hintTextSize + mFramingRect.bottom + hintTextPad, laserPaint);

	}

	@Override
	public void drawViewFinderBorder(Canvas canvas) {
		Paint paint = new Paint();
		// Restarts the reveal once it has grown past the frame.
		if (index > mFramingRect.height()) {
			index = 0;
		}
		// 画扫描图,图片要裁剪
		Rect src = new Rect(0, scanningHeight / 8, scanningWidth, scanningHeight);
		Rect dst = new Rect(mFramingRect.left, mFramingRect.top, mFramingRect.right, mFramingRect.top + index);
		canvas.drawBitmap(scanning, src, dst, paint);
		index += 10;

		// Asks for another draw after 10 ms, so the animation keeps stepping while the view keeps
		// being drawn.
		this.postInvalidateDelayed(10);

	}

	@Override
	public synchronized void initFramingRect() {
		Point screenResolution = DisplayUtils.getScreenResolution(getContext());
		// Without a screen size no frame or bitmap is set up.
		if (screenResolution == null) {
			return;
		}
		int width = screenResolution.x;
		int height = screenResolution.y;

		// Example for 1080x1920: the side is 540, left is 540 - 270 = 270 and top is 480, which
		// gives the rectangle (270, 480, 810, 1020).
		int smallerDimension = Math.min(width, height) / 2;

		// Calculate top and bottom for view frame
		float leftOffset = width / 2 - smallerDimension / 2.0f;
		float topOffset = height / 4;
		mFramingRect = new Rect((int) leftOffset, (int) topOffset, (int) (leftOffset + smallerDimension), (int) (topOffset + smallerDimension));

		BitmapFactory.Options opts = new BitmapFactory.Options();
		// Example: a frame width of 540 gives round(0.59) = 1, and a width of 160 gives 2, which
		// halves the bitmap. BitmapFactory treats values below 1 as 1.
		opts.inSampleSize = Math.round(320.0f / mFramingRect.width());// 图片放大到320宽
		scanning = BitmapFactory.decodeResource(getResources(), R.drawable.scan_line, opts);
		scanningWidth = scanning.getWidth();
		scanningHeight = scanning.getHeight();
		density = getResources().getDisplayMetrics().density;
	}
}
