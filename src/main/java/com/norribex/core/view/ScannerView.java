/*
 * Draws a radar-style scanner made of four concentric filled circles in grey shades, plus a wedge
 * with a sweep gradient that rotates. onMeasure forces the view to be square. startScan animates
 * startAngle from -90 to 270, repeating forever, and each update invalidates the view so onDraw
 * redraws the rings and the wedge at the new angle. stopScan cancels the animation and leaves the
 * wedge where it stopped.
 */
package com.norribex.core.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

public class ScannerView extends View {
    public Paint ringPaint; // 画四个圆环
    public int outerRingColor = Color.parseColor("#ecedef");
    public int middleOuterRingColor = Color.parseColor("#e9eaec");
    public int middleInnerRingColor = Color.parseColor("#e2e3e5");
    public int innerRingColor = Color.parseColor("#dedfe1");

    public Paint sweepPaint; // 扇形渐变
    public float sweepAngle = 20; // 扇形范围
    public float startAngle = -90; // 起始角度
    /**
     * Created once on the first startScan and reused on later calls.
     */
    public ValueAnimator animator;
    /**
     * One full turn takes this long. The value is applied only when the animator is first built,
     * so changing it after the first startScan has no effect.
     */
    public long duration = 3000;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    public final void initPaints() {
        // init ring paint
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStrokeWidth(1);
        // This starting colour is overwritten for each ring in drawRings.
        ringPaint.setColor(outerRingColor);
        ringPaint.setStyle(Paint.Style.FILL);

        // init sweep paint
        sweepPaint = new Paint();
        sweepPaint.setAntiAlias(true);
        sweepPaint.setStrokeWidth(1);
        sweepPaint.setColor(Color.parseColor("#eed3c8"));
        sweepPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawRings(canvas);
        drawSweep(canvas);
    }

    public final void drawRings(Canvas canvas) {
        // getWidth() / 2 is integer division, so a width of 201 gives 100. Rings are drawn largest
        // first so smaller ones paint on top; a width of 200 gives radii 100, 80, 50 and 25.
        float maxRadius = getWidth() / 2;

        // Outer ring
        ringPaint.setColor(outerRingColor);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, maxRadius, ringPaint);

        // Middle outer ring
        ringPaint.setColor(middleOuterRingColor);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, maxRadius * 0.8f, ringPaint);

        // Middle inner ring
        ringPaint.setColor(middleInnerRingColor);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, maxRadius * 0.5f, ringPaint);

        // Inner ring
        ringPaint.setColor(innerRingColor);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, maxRadius * 0.25f, ringPaint);
    }

    public final void drawSweep(Canvas canvas) {
        // The gradient runs from fully transparent to opaque in the same hue. It stops at
        // sweepAngle/360 (20/360, about 0.056), so the whole fade fits inside the wedge.
        int[] colors = {Color.parseColor("#00eed3c8"), Color.parseColor("#ffeed3c8")};
        // The centre uses the width for both coordinates, which matches the square size enforced
        // by onMeasure.
        Shader shader = new SweepGradient(getWidth() / 2, getWidth() / 2, colors, new float[]{0f, sweepAngle / 360});
        // A SweepGradient starts at 0 degrees, so it is rotated by startAngle. This makes the
        // transparent end sit at the wedge's trailing edge and the opaque end at its leading edge.
        Matrix matrix = new Matrix();
        matrix.setRotate(startAngle, getWidth() / 2, getWidth() / 2); // 这里起始角度要先设置一下记得
        shader.setLocalMatrix(matrix);
        sweepPaint.setShader(shader);
        // With useCenter set to true, drawArc fills a pie slice from the centre, using the full
        // view bounds as the oval.
        canvas.drawArc(new RectF(0, 0, getWidth(), getHeight()), startAngle, sweepAngle, true, sweepPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Uses the smaller of the two sizes, so a 300 by 200 spec becomes 200 by 200.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    public void startScan() {
        if (animator == null) {
            // From -90 to 270 is one full turn starting at the top. With a linear interpolator and
            // 3000 ms, the wedge moves at a steady 120 degrees per second.
            animator = ValueAnimator.ofFloat(-90, 270);
            animator.setDuration(duration);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ScannerView.this.startAngle = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }

        // Calling startScan while a scan is running cancels and restarts it, which puts the wedge
        // back at the top.
        if (animator.isRunning()) {
            animator.cancel();
        }

        animator.start();
    }

    /**
     * cancel leaves startAngle at its last animated value, so the wedge stays drawn at that
     * position.
     */
    public void stopScan() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }
}
