/*
 * Draws a square countdown ring with the remaining seconds in the centre and drives it with a
 * ValueAnimator through a small state machine. startCountDown stores the total duration and resets
 * to IDLE without animating. startPreparation can then run a lead-in that drains the ring and
 * reports onPrepared. startCounting fills the ring over the stored duration, reporting onTick on
 * each frame and onFinish at the end. cancelAnimator is the reset used by every path, and
 * detaching from the window also cancels.
 */
package com.norribex.cemhealth.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.norribex.cemhealth.R;

public class CountDownProgressView extends View {

    public static final int DEFAULT_STROKE_WIDTH_DP = 10;
    public static final int DEFAULT_TEXT_SIZE_SP = 48;
    public static final float DEFAULT_PROGRESS_RATIO = 0.7f;
    public static final int DEFAULT_RING_COLOR = Color.parseColor("#999999");
    public static final int DEFAULT_TEXT_COLOR = Color.parseColor("#000000");
    public static final String SIMPLE_NAME = CountDownProgressView.class.getSimpleName();
    public Paint ringPaint;
    public Paint textPaint;
    public ValueAnimator animator;
    public RectF arcBounds;

    public float progress = 0;
    public String displayText = "0";
    public int ringColor;
    public float strokeWidth;
    public int textColor;
    public float textSize;
    public CountDownListener listener;
    public long durationMillis;
    public CountDownState state = CountDownState.IDLE;

    /**
     * startCounting proceeds only from IDLE; PREPARING and COUNTING hold while the matching
     * animator runs, and each end listener acts only if its state is still current.
     */
    public enum CountDownState {
        IDLE,
        PREPARING,
        COUNTING,
    }

    /**
     * Holds the last preparation length and is the divisor in onPreparingUpdate; each
     * startPreparation call replaces it.
     */
    public int duration = 3500;

    public CountDownProgressView(Context context) {
        this(context, null);
    }

    public CountDownProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        arcBounds = new RectF();
        initFromAttributes(context, attrs);
    }

    public final void initFromAttributes(Context context, AttributeSet attrs) {
        // Each attribute falls back to the defaults above when unset, with the size defaults
        // converted through the current display metrics.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CountDownProgressView);
        ringColor = ta.getColor(1, DEFAULT_RING_COLOR);
        strokeWidth = ta.getDimension(2, dpToPx(DEFAULT_STROKE_WIDTH_DP));
        textColor = ta.getColor(3, DEFAULT_TEXT_COLOR);
        textSize = ta.getDimension(4, spToPx(DEFAULT_TEXT_SIZE_SP));
        ta.recycle();

        // 准备画笔
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(ringColor);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public final void cancelAnimator() {
        if (animator != null) {
            // Listeners are removed before cancel so that the end callback ValueAnimator sends on
            // cancel cannot change the state or call onPrepared or onFinish.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        state = CountDownState.IDLE;
        progress = 0;
    }

    public void startCountDown(long totalDuration) {
        cancelAnimator();
        durationMillis = totalDuration;
        state = CountDownState.IDLE;
        progress = 0;
        // Seconds are truncated: 5500 ms shows "5".
        displayText = String.valueOf((int) (totalDuration / 1000L));
        invalidate();
    }

    public void resume() {
        if (durationMillis > 0) {
            // Restarting resets progress and text to the full duration, so time already elapsed in
            // the previous run is not kept.
            startCountDown(durationMillis);
        } else {
            cancelAnimator();
            durationMillis = 0;
            displayText = "0";
            invalidate();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        cancelAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景圆环
        ringPaint.setAlpha(50); // 背景透明度
        // onMeasure forces a square, so the width serves as both centre coordinates; this faint
        // full circle is the track under the progress arc.
        canvas.drawCircle(getWidth() / 2f, getWidth() / 2f,
                arcBounds.width() / 2, ringPaint);

        ringPaint.setAlpha(255);
        // 绘制进度弧形
        float sweepAngle = 360 * progress;
        // Starting at -90 degrees puts zero at twelve o'clock, and the sweep runs clockwise:
        // progress 0.25 draws a quarter ring.
        canvas.drawArc(arcBounds, -90, sweepAngle, false, ringPaint);

        // 绘制中央文字
        float textY = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(displayText, getWidth()/2f, textY, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 强制保持正方形
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);

        // 计算弧形区域
        float padding = strokeWidth / 2;
        // Insetting by half the stroke keeps the stroke inside the view: size 300 with stroke 30
        // gives bounds from 15 to 285.
        arcBounds.set(padding, padding,
                size - padding,
                size - padding);
    }

    public void setOnCountDownListener(CountDownListener listener) {
        this.listener = listener;
    }

    // 辅助方法
    public final float spToPx(float sp) {
        // scaledDensity includes the user's font scale, unlike the density used in dpToPx.
        return sp * getResources().getDisplayMetrics().scaledDensity;
    }

    public final float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public void startPreparation(int preparationTime) {
        cancelAnimator();
        // cancelAnimator has just reset the state to IDLE, so this returns only when
        // startCountDown stored no positive duration.
        if (durationMillis <= 0 || state != CountDownState.IDLE) return;

        state = CountDownState.PREPARING;
        duration = preparationTime;

        // Counting from preparationTime down to 0 makes the ring shrink from full to empty over
        // the lead-in.
        animator = ValueAnimator.ofInt(preparationTime, 0);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this::onPreparingUpdate);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (state == CountDownState.PREPARING) {
                    state = CountDownState.IDLE;
                    progress = 0;
                    displayText = String.valueOf((int) (durationMillis / 1000L));
                    invalidate();
                    if (listener != null) {
                        listener.onPrepared();
                    }
                }
            }
        });
        animator.start();
    }

    public interface CountDownListener {
        void onPrepared();
        void onTick(long millisUntilFinished);
        void onFinish();
    }

    private void onPreparingUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        // Example: preparationTime 3000 and value 2500 give progress 0.83 and text "3", since
        // ceil(2.5) is 3.
        progress = (float) value / duration;
        displayText = String.valueOf((int) Math.ceil(value / 1000.0));
        invalidate();
    }

    public void startCounting() {
        // Ignored unless the view is idle with a stored duration, so calls during preparation or a
        // running count do nothing.
        if (state == CountDownState.IDLE && durationMillis > 0) {
            state = CountDownState.COUNTING;
            animator = ValueAnimator.ofInt(0, (int) durationMillis);
            animator.setDuration(durationMillis);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(this::onCountingUpdate);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (state == CountDownState.COUNTING) {
                        state = CountDownState.IDLE;
                        // Sets the full ring and "0" directly rather than relying on the last
                        // update frame.
                        progress = 1;
                        displayText = "0";
                        invalidate();
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                }
            });
            animator.start();
        }
    }

    private void onCountingUpdate(ValueAnimator animation) {
        int elapsed = (int) animation.getAnimatedValue();
        long remainingMs = durationMillis - elapsed;
        // Example: duration 5000 and elapsed 1200 give remaining 3800, progress 0.24 and text "4",
        // and onTick receives 3800.
        progress = (float) elapsed / durationMillis;
        displayText = String.valueOf((int) Math.ceil(remainingMs / 1000.0));
        invalidate();

        if (listener != null) {
            listener.onTick(remainingMs);
        }
    }
}
