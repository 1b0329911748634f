package me.dm7.barcodescanner.duowan.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the barcode scanner library's finder (the library's fork is not served by any
 * registry): the frame where a code is to be held, worked out from the screen once the view has
 * its size, drawn as a border with a laser line that subclasses may draw their own way.
 */
public class ViewFinderView extends View {
    protected Rect mFramingRect;

    public ViewFinderView(Context context) {
        super(context);
    }

    public ViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A centred square, five eighths of the shorter screen side. */
    public synchronized void initFramingRect() {
        android.graphics.Point screen = DisplayUtils.getScreenResolution(getContext());
        int side = Math.min(screen.x, screen.y) * 5 / 8;
        int left = (screen.x - side) / 2;
        int top = (screen.y - side) / 2;
        mFramingRect = new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initFramingRect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mFramingRect == null) {
            return;
        }
        drawViewFinderBorder(canvas);
        drawLaser(canvas);
    }

    public void drawViewFinderBorder(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        canvas.drawRect(mFramingRect, paint);
    }

    public void drawLaser(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        int middle = mFramingRect.centerY();
        // The line is drawn once and stands still, whereas the library's laser fades in and out by
        // redrawing itself after a delay.
        canvas.drawRect(mFramingRect.left + 2, middle - 1, mFramingRect.right - 1, middle + 2, paint);
    }
}
