/*
 * Draws a filled, anti-aliased circle in fillColor, centred in the view, with a radius of half the
 * view's width. setFillColor stores the new colour and invalidates, so the next onDraw applies it
 * to the paint.
 */
package com.norribex.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * An simple icon which draw a circle.
 */
public class CircleColorView extends View {

    public Paint paint;
    /**
     * Defaults to 0, which is fully transparent, so nothing visible is drawn until setFillColor is
     * called.
     */
    public int fillColor;

    public CircleColorView(Context context) {
        super(context);
        initPaint();
    }

    public CircleColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircleColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(fillColor);
        // The radius comes from the width only; in a 100 by 60 view the circle has radius 50 at
        // (50, 30) and extends past the top and bottom edges.
        canvas.drawCircle((int) (getWidth() / 2), (int) (getHeight() / 2), (int) (getWidth() / 2), paint);
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
    }
}
