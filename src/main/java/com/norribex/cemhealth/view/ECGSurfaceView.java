/*
 * Renders a list of float samples as an ECG-style trace on a SurfaceView, over a millimetre grid,
 * in one of three modes: a right-anchored scrolling window, a sweep that overwrites the previous
 * pass, or a pannable, pinch-zoomable view with a scrollbar. Surface callbacks size the view and
 * start a render thread that repaints about every 16 ms, drawing the waveform while holding the
 * lock of the shared synchronized sample list. Producers append samples or replace the whole list
 * through the public methods. Touch gestures change scrollOffset and zoomScale, which the next
 * frame reads. Pixel sizes come from the display's millimetre density, so at zoom 1 ten samples
 * span one millimetre, and a separate method renders the full list into a bitmap of 2000-sample
 * rows.
 */
package com.norribex.cemhealth.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registers itself as its own SurfaceHolder callback in initView, so the surface lifecycle methods
 * below start and stop rendering.
 */
public class ECGSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public String logTag = ECGSurfaceView.class.getSimpleName();
    public SurfaceHolder holder;
    public Paint gridPaint, wavePaint, scrollbarPaint;
    public Path wavePath, sweepPath;
    public List<Float> samples;
    public RenderThread renderThread;
    /**
     * Read by the render loop on its own thread and written by the surface callbacks on the UI
     * thread; volatile so that clearing it in surfaceDestroyed is seen at the loop's next check.
     */
    public volatile boolean running = false;

    public final int capacity = 100;

    /**
     * Horizontal pixels per sample at zoom 1, set in initView to a tenth of a millimetre, e.g. 1.0
     * px on a display with 10 px per mm.
     */
    public float pointSpacing;
    /**
     * Y of the zero level, set to half the surface height in surfaceChanged; samples are drawn
     * upward from it because canvas y grows downward.
     */
    public float baselineY;
    /**
     * Minor grid spacing in pixels; surfaceChanged replaces the 50 with minorGridPx, one
     * millimetre.
     */
    public float gridStep = 50.0f;

    public float viewWidth, viewHeight;
    /**
     * Whole millimetres across the surface, truncated; times ten it gives visibleSampleCount.
     */
    public int mmColumns;
    /**
     * 25 minor squares split into 250 sample steps, which initView uses to make pointSpacing a
     * tenth of minorGridPx.
     */
    public static final int SAMPLES_PER_WIDTH = 250;

    public float[] floatBuffer;
    /**
     * Samples that fit across the width at zoom 1: 1000 px at 10 px/mm gives 100 mm columns and
     * 1000 samples, and the scroll and sweep modes draw this many plus one.
     */
    public int visibleSampleCount;

    /**
     * Sample columns left blank in sweep mode between the newest point and the resumed trace of
     * the previous pass, which marks the sweep position.
     */
    public int sweepGap = 20;


    // 绘制模式
    public static final int MODE_SCROLL = 0;
    public static final int MODE_SWEEP = 1;
    /**
     * MODE_SCROLLABLE is the initial mode and the only one in which panning, pinch zoom and the
     * scrollbar act.
     */
    public static final int MODE_SCROLLABLE = 2;//支持平移操作

    // 全局配置参数
    public float pxPerMm;
    /**
     * Both come from TypedValue's millimetre conversion in initView, so one minor grid square is
     * one physical millimetre as the display metrics report it.
     */
    public float minorGridPx;
    public float scrollRatio = 0.1f;
    public float sweepRatio = 0.04f;

    /**
     * Pixels per unit of sample value, ten millimetres; initView sets the working value once
     * pxPerMm is known, e.g. a sample of 0.5 at 10 px/mm is drawn 50 px above baselineY.
     */
    public float amplitudeScale = pxPerMm * 10;

    // 滚动偏移量
    public float scrollOffset = 0;

    // 滚动/扫描模式设置
    public int mode = MODE_SCROLLABLE;
    // 缩放系数
    public float zoomScale = 1.0f;

    // 网格颜色
    public int gridColor = Color.parseColor("#20000000"); // 半透明黑色

    // 可平移模式字段
    public float maxOffset;
    // 网格离屏位图（滚动优化）
    public Bitmap gridBitmap;
    /**
     * Zoom and offset the grid bitmap was last drawn with; drawCachedGrid compares them with the
     * current values to decide whether to redraw.
     */
    public float cachedZoom = 1.0f;
    public float cachedOffset = 0;
    // 触摸控制
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public float scaleFocusX = 0;
    public float scaleFocusY = 0;

    // 惯性滚动动画相关字段
    public ValueAnimator flingAnimator;
    /**
     * Compared after onFling converts the velocity to pixels per millisecond, so a fling must
     * exceed 5000 px/s to start inertia.
     */
    public static final float MIN_FLING_VELOCITY = 5; // 最小惯性速度阈值
    public static final float DECELERATION_FACTOR = 0.015f; // 阻尼系数
    /**
     * Length of the fling animation, over which the per-frame offset step decays from the release
     * velocity to zero.
     */
    public int flingDurationMs = 500; // 惯性滚动动画总时长
    /**
     * Equals ln(0.78)/ln(0.9), the exponent that splineFlingDistance and splineFlingTime recompute
     * inline.
     */
    public static final float DECELERATION_RATE = 2.358f;
    public static final float INFLEXION = 0.35f; // 惯性拐点位置（0~1）
    /**
     * Read from ViewConfiguration once when the class loads; times SPLINE_GRAVITY it is the
     * denominator in splineDurationOf and the scale in splineFlingDistance.
     */
    public static final float SCROLL_FRICTION = ViewConfiguration.getScrollFriction();
    public static final float SPLINE_GRAVITY = 2500;

    // 滚动条样式配置
    public float scrollbarHeight = 10f; // 滚动条高度
    public float scrollbarMargin = 0f; // 底部边距
    public int scrollbarTrackColor = Color.parseColor("#00000000");  // 轨道颜色(#00000000为默认不绘制轨道)
    public int scrollbarThumbColor = Color.parseColor("#999999"); // 凸起部分颜色

    // 默认样式
    public int defaultStyle = 1;

    /**
     * 滚动时只绘制可视区域数据
     */
    public final void drawVisibleWave(Canvas canvas) {
        // An empty list has no sample to move the path to, so this returns before any index
        // arithmetic.
        if (samples.isEmpty()) return;

        // Start is the first sample at or left of the left edge and end the first past the right
        // edge, both clamped to the list, e.g. offset -500, 2 px per sample and a 1000 px view
        // give samples 250 to 749.
        int start = Math.max(0, (int) (-scrollOffset / (pointSpacing * zoomScale)));
        int end = Math.min(samples.size(), (int) ((viewWidth - scrollOffset) / (pointSpacing * zoomScale)));
        // Bounds meet when the offset lies past the data, and then nothing is drawn.
        if (start >= end) return;

        wavePath.reset();
        float effectiveSpacing = pointSpacing * zoomScale;
        // x starts at the start sample's content position shifted by the offset, so it falls on or
        // just left of 0 and frames line up as the offset changes.
        float x = scrollOffset + start * effectiveSpacing;
        // Amplitude is multiplied by zoomScale as well as the spacing, so pinching enlarges the
        // trace in both directions around baselineY.
        float currentY = baselineY - (samples.get(start) * amplitudeScale * zoomScale);
        wavePath.moveTo(x, currentY);

        for (int i = start + 1; i < end; i++) {
            currentY = baselineY - (samples.get(i) * amplitudeScale * zoomScale);
            wavePath.lineTo(x += effectiveSpacing, currentY);
        }
        canvas.drawPath(wavePath, wavePaint);
    }


    /**
     * 绘制滚动模式（无 skip）
     */
    public final void drawScrollMode(Canvas canvas) {
        if (samples.isEmpty()) return;

        long startTime = System.currentTimeMillis();
        wavePath.reset();
        float x = 0f;
        // The path opens at the left edge on the baseline, so the first lineTo draws a vertical
        // stroke from the baseline up or down to the first visible sample.
        wavePath.moveTo(x, baselineY);

        int totalSamples = samples.size();
        // Keeps the newest visibleSampleCount + 1 samples so the latest one sits at the right
        // edge, e.g. 1200 samples with 1000 visible start at index 199 and end at x = 1000 *
        // pointSpacing; with fewer samples all are drawn from x = 0 and the trace stops short of
        // the edge.
        int startIndex = (totalSamples > visibleSampleCount + 1)
                ? totalSamples - (visibleSampleCount + 1)
                : 0;// 绘制完整缓存（visibleSampleCount + 1个样本）

        for (int i = startIndex; i < totalSamples; i++) {
            float y = baselineY - (samples.get(i) * amplitudeScale);
            wavePath.lineTo(x, y);
            x += pointSpacing;
        }
        canvas.drawPath(wavePath, wavePaint);

        long elapsedTime = System.currentTimeMillis() - startTime;
        Log.d(logTag, "drawScrollMode: " + elapsedTime);
    }

    /**
     * 扫描模式部分逻辑：
     * - 从当前扫描周期的起始位置绘制新数据
     * - 与上一周期的最后一点相连
     * - 在扫描位置之后绘制上一周期的剩余数据
     */
    public final void drawSweepMode(Canvas canvas) {
        if (samples.isEmpty()) return;

        long startTime = System.currentTimeMillis();
        int totalSamples = samples.size();
        int sweepCycleCount = 1;
        // One pass holds visibleSampleCount + 1 samples, and sweepStep counts the complete passes
        // before the current one by integer division, e.g. 1200 samples with 500 visible give 1199
        // / 501 = 2.
        int sweepStep = (totalSamples - 1) / (visibleSampleCount + sweepCycleCount);
        // The current pass begins after sweepStep full passes, here 501 * 2 = 1002, so samples
        // 1002 to 1199 are drawn from x = 0; startIndex never exceeds totalSamples - 1, so at
        // least one point is drawn. Below visibleSampleCount + 2 samples sweepStep is 0 and the
        // whole list is drawn from the left.
        int startIndex = (visibleSampleCount + 1) * sweepStep;// 绘制完整缓存（visibleSampleCount + 1个样本）
        //从0开始绘制，无间断
        wavePath.reset();
        float x = 0f, currentY;
        for (int i = startIndex; i < totalSamples; i++) {
            currentY = baselineY - (samples.get(i) * amplitudeScale);
            // On a later pass the first point is joined from sample startIndex - 1, which exists
            // because this branch requires sweepStep of at least 1; both points share x = 0, so
            // the joint is a vertical stroke.
            if (i == startIndex && sweepStep >= 1) {
                // 绘制每次扫过时，圈之间的连接线
                float previousY = baselineY - (samples.get(startIndex - 1) * amplitudeScale);
                wavePath.moveTo(0, previousY);//移动到循环前的前一点
                wavePath.lineTo(x, currentY);
            } else if (startIndex == i) {
                wavePath.moveTo(x, currentY);
            } else {
                wavePath.lineTo(x, currentY);
            }
            x += pointSpacing;
        }
        wavePaint.setColor(Color.BLACK);
        canvas.drawPath(wavePath, wavePaint);

        //绘制跟随线
        sweepPath.reset();
        if (sweepStep >= 1) {
            // The old-pass trace resumes sweepGap columns after the newest point: with 198 new
            // samples and a gap of 20 it starts at column 218 using sample 1002 - 501 + 218 = 719,
            // so each old sample keeps its own column.
            int sweepPathBufSize = totalSamples - startIndex + sweepGap;
            int sweepStartIndex = startIndex - (visibleSampleCount + 1) + sweepPathBufSize;
            float sweepX = sweepPathBufSize * pointSpacing;
            if (sweepStartIndex >= 0) {
                // The loop is empty once the new samples plus the gap fill the width, so no old
                // trace remains near the right edge.
                for (int i = sweepStartIndex; i < startIndex; i++) {
                    float sweepCurrentY = baselineY - (samples.get(i) * amplitudeScale);
                    if (i == sweepStartIndex) {
                        sweepPath.moveTo(sweepX, sweepCurrentY);
                    }
                    sweepPath.lineTo(sweepX, sweepCurrentY);
                    sweepX += pointSpacing;
                }
                wavePaint.setColor(Color.BLACK);
                canvas.drawPath(sweepPath, wavePaint);
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        Log.d(logTag, "drawSweepMode: " + elapsedTime);
    }


    // 创建 Bitmap 并在其中绘制完整的 ECG 波形
    public Bitmap createWaveBitmap() {
        // Draws the whole list at zoom 1, independent of mode, scrollOffset and zoomScale; null
        // means there was nothing to draw.
        if (samples == null || samples.isEmpty()) {
            return null;
        }

        // px単位の余白
        float paddingLeft = 2 * pxPerMm;
        float topAndBottomPadding = 2 * pxPerMm;

        // Each row is a 50 by 200 millimetre grid block, since minorGridPx is one millimetre.
        float gridBlockHeight = minorGridPx * 5 * 10; //（10個グリッド）
        float gridBlockWidth = minorGridPx * 25 * 8;
        float beatSamples = 2000;

        // 波形を2000サンプルごとに1行に分割
        float verticalGap = 0.0f * pxPerMm;
        // Rows of 2000 samples, rounded up: 4500 samples make three rows, the last holding 500.
        int beatRows = (int) Math.ceil((double) samples.size() / beatSamples);

        // Width adds the 2 mm left padding and 2 mm on the right; the height likewise adds 2 mm
        // above and below the stacked rows.
        int totalWidth = (int) (gridBlockWidth + paddingLeft + 2 * pxPerMm);
        int totalHeight = (int) (beatRows * gridBlockHeight + (beatRows - 1) * verticalGap + topAndBottomPadding + 2 * pxPerMm);

        Bitmap bitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE); // 背景白色

        // A copy is used so the per-line stroke widths set below do not change the shared
        // gridPaint that the render thread uses.
        Paint gridPaint2 = new Paint(gridPaint);

        // 格子を描画: 縦線・横線の描画
        for (int row = 0; row < beatRows; row++) {
            float topY = topAndBottomPadding + row * (gridBlockHeight + verticalGap);

            // 格子の横線を描画
            for (float y = 0; y <= gridBlockHeight; y += minorGridPx) {
                // y accumulates in floats, so the line number is rounded before testing for every
                // fifth, thicker line.
                boolean isMajor = (Math.round(y / minorGridPx) % 5) == 0; // 5グリッドごとに太線
                gridPaint2.setStrokeWidth(isMajor ? 2.5f : 1f);
                canvas.drawLine(paddingLeft, topY + y, paddingLeft + gridBlockWidth, topY + y, gridPaint2);
            }

            // 格子の縦線を描画
            for (float x = 0; x <= gridBlockWidth; x += minorGridPx) {
                boolean isMajor = (Math.round(x / minorGridPx) % 5) == 0;
                gridPaint2.setStrokeWidth(isMajor ? 2.5f : 1f);
                canvas.drawLine(paddingLeft + x, topY, paddingLeft + x, topY + gridBlockHeight, gridPaint2);
            }
        }

        // ECG波形を描画
        Paint paint = new Paint(wavePaint);
        Path waveformPath = new Path();

        // A tenth of a millimetre per sample, so 2000 samples fill exactly the 200 mm row width.
        float samplePixelSpacing = (minorGridPx / 10.0f); // 1サンプルあたりの横間隔

        for (int row = 0; row < beatRows; row++) {
            int startIndex = row * (int) beatSamples;
            int endIndex = Math.min(startIndex + (int) beatSamples, samples.size());

            if (startIndex >= endIndex) continue;

            // Each row's zero level is the vertical middle of its own grid block.
            float centerY = gridBlockHeight / 2f + row * (gridBlockHeight + verticalGap) + topAndBottomPadding;

            waveformPath.reset();
            float currentX = paddingLeft;
            float firstY = centerY - (samples.get(startIndex) * amplitudeScale);
            waveformPath.moveTo(currentX, firstY);

            for (int i = startIndex; i < endIndex; i++) {
                float y = centerY - (samples.get(i) * amplitudeScale);
                currentX = paddingLeft + samplePixelSpacing * (i - startIndex);
                waveformPath.lineTo(currentX, y);
            }

            canvas.drawPath(waveformPath, paint);
        }

        return bitmap;
    }


    /**
     * Thumb size and position mirror the visible share of the content: 4000 px of content on a
     * 1000 px view give a 250 px thumb, and an offset of -1000 puts it at x = 250. The thumb is
     * never narrower than 50 px, and the clamps below keep it inside the view when that minimum
     * makes it overhang.
     */
    public final void drawScrollbar(Canvas canvas) {
        if (mode != MODE_SCROLLABLE || samples.isEmpty()) return;

        float scrollbarTop = viewHeight - scrollbarHeight - scrollbarMargin;

        // 绘制轨道
        scrollbarPaint.setColor(scrollbarTrackColor);
        canvas.drawRect(0, scrollbarTop, viewWidth,
                scrollbarTop + scrollbarHeight, scrollbarPaint);

        // 计算滚块参数
        float totalContentWidth = samples.size() * pointSpacing * zoomScale;
        float thumbWidth = Math.max(50, (viewWidth / totalContentWidth) * viewWidth);
        float thumbPosition = (-scrollOffset / totalContentWidth) * viewWidth;

        // 边界校正
        if (thumbPosition + thumbWidth > viewWidth) {
            thumbPosition = viewWidth - thumbWidth;
        }
        if (thumbPosition < 0) thumbPosition = 0;

        // 绘制滚块
        scrollbarPaint.setColor(scrollbarThumbColor);
        canvas.drawRect(thumbPosition, scrollbarTop,
                thumbPosition + thumbWidth, scrollbarTop + scrollbarHeight, scrollbarPaint);
    }

    /**
     * Draws the grid straight onto each frame, with horizontal lines fixed and vertical lines
     * moving with scrollOffset.
     */
    public final void drawGrid(Canvas canvas) {
        float effectiveGridStep = gridStep * zoomScale;

        // 计算可见区域
        float startX = (float) Math.floor(-scrollOffset / effectiveGridStep);
        float startY = 0;

        // 绘制水平线
        int vLines = (int) Math.ceil(viewHeight / effectiveGridStep) + 1;
        for (int i = 0; i <= vLines; i++) {
            float y = startY + i * effectiveGridStep;
            // Every fifth horizontal line from the top is major and drawn thicker.
            boolean isMajor = (i % 5) == 0;
            gridPaint.setStrokeWidth(isMajor ? 2.5f : 1f);
            canvas.drawLine(0, y, viewWidth, y, gridPaint);
        }

        // 绘制垂直线
        startX = (float) Math.floor(-scrollOffset / effectiveGridStep);
        int hLines = (int) Math.ceil(viewWidth / effectiveGridStep) + 2;
        // Vertical lines are numbered by content position, starting at or left of the left edge
        // and drawn at i * step + offset, e.g. step 10 and offset -37 start at i = 3, drawn at x =
        // -7; testing i for major lines keeps them attached to the same content while panning.
        for (int i = (int) startX; i <= startX + hLines; i++) {
            float x = i * effectiveGridStep + scrollOffset;
            boolean isMajor = (i % 5) == 0;
            gridPaint.setStrokeWidth(isMajor ? 2.5f : 1f);
            canvas.drawLine(x, 0, x, viewHeight, gridPaint);
        }
    }

    /**
     * Runs the frame loop until running is cleared; a new one is created in each surfaceCreated
     * and joined in surfaceDestroyed.
     */
    public class RenderThread extends Thread {
        @Override
        public void run() {
            while (running) {
                try {
                    // lockCanvas can return null while the surface is not ready; that frame is
                    // skipped but the loop still sleeps.
                    Canvas canvas = holder.lockCanvas();
                    if (canvas != null) try {
                        canvas.drawColor(Color.WHITE);
                        drawGrid(canvas);

                        // Drawn under the list lock, so setData cannot empty the list mid-frame.
                        synchronized (samples) {
                            switch (mode) {
                                case MODE_SCROLL:
                                    drawScrollMode(canvas);
                                    break;
                                case MODE_SWEEP:
                                    drawSweepMode(canvas);
                                    break;
                                case MODE_SCROLLABLE:
                                    drawVisibleWave(canvas);
                                    break;
                            }
                        }
                        // 确保滚动条在最上层绘制
                        drawScrollbar(canvas);
                    } finally {
                        // Posting in finally releases the canvas even when a draw throws, so the
                        // surface is not left locked.
                        holder.unlockCanvasAndPost(canvas);
                    }
                    // A fixed sleep after each frame, so the real rate falls below 60 fps by the
                    // drawing time.
                    Thread.sleep(16); // 60FPS
                } catch (Exception e) {
                    // Any exception, including an interrupt during the sleep, is printed and the
                    // loop goes on with the next frame.
                    e.printStackTrace();
                }
            }
        }
    }

    public ECGSurfaceView(Context context) {
        this(context, null);
    }

    public ECGSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor funnels here, so initView runs once per instance whichever constructor
     * inflation uses.
     */
    public ECGSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Builds the paints, paths, sample list and gesture detectors and converts millimetres and dp
     * to pixels from the display metrics; the draw and data methods dereference these objects, so
     * this must run first.
     */
    public final void initView() {
        setLayerType(LAYER_TYPE_HARDWARE, null);
        holder = getHolder();
        holder.addCallback(this);

        gridPaint = new Paint();
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(1);
        gridPaint.setStyle(Paint.Style.STROKE);

        wavePaint = new Paint();
        wavePaint.setColor(Color.BLACK);
        wavePaint.setStrokeWidth(2);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setAntiAlias(true); // 启用抗锯齿
        CornerPathEffect pathEffect = new CornerPathEffect(10);
        wavePaint.setPathEffect(pathEffect); // 应用拐角缓冲效果
        wavePaint.setStrokeJoin(Paint.Join.ROUND); // 设置连接处为圆角
        wavePaint.setStrokeCap(Paint.Cap.ROUND); // 设置端点为圆角

        // 滚动条画笔初始化
        scrollbarPaint = new Paint();
        scrollbarPaint.setColor(scrollbarTrackColor);
        scrollbarPaint.setStyle(Paint.Style.FILL);
        scrollbarPaint.setAntiAlias(true);

        wavePath = new Path();
        sweepPath = new Path();
        // The synchronized wrapper locks on itself, so each add from a producer waits while the
        // render thread holds the same lock during a frame.
        samples = Collections.synchronizedList(new ArrayList<>());
        // 初始化dp→px和像素计算参数
        scrollbarHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        pxPerMm = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_MM, 1, getResources().getDisplayMetrics());
        minorGridPx = pxPerMm;
        // 25 minor squares over 250 samples gives a tenth of pxPerMm per sample, e.g. 1.0 px at 10
        // px/mm.
        pointSpacing = 25.0f * minorGridPx / SAMPLES_PER_WIDTH;// 根据设备DPI调整
        amplitudeScale = pxPerMm * 10;

        // 可平移模式配置
        gestureDetector = new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        if (mode == MODE_SCROLLABLE) {
                            Log.d(logTag, "onScroll: distanceX:" + distanceX + ",maxOffset:" + maxOffset);
                            // distanceX is the finger's movement since the last event with the
                            // sign reversed, so subtracting it moves the content with the finger;
                            // the result is then clamped between -maxOffset and 0.
                            scrollOffset -= distanceX;
                            if (scrollOffset > 0) {
                                scrollOffset = 0;
                            } else if (scrollOffset < -maxOffset) {
                                scrollOffset = -maxOffset;
                            }
                            Log.d(logTag, "onScroll: offsetX:" + scrollOffset);
                            // Recomputes maxOffset from the current length and zoom and clamps
                            // again, which takes in samples appended since the last update.
                            updateOffsetBounds();
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public boolean onFling(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {

                        // 判断是否为可滚动模式
                        if (mode == MODE_SCROLLABLE) {
                            Log.d(logTag, "onFling: e1 x:" + (e1 == null ? "null" : e1.getX() + ",y:" + e1.getY()) + " ,e2 x:" + e2.getX() + ",y:" + e2.getY() + ",velocityX:" + velocityX + ",velocityY:" + velocityY);
                            // 取消正在进行的惯性滚动
                            if (flingAnimator !=null && flingAnimator.isRunning()) {
                                flingAnimator.cancel();
                            }

                            // 速度低于阈值时不触发惯性滚动
                            float initialVelocity = velocityX / 1000;
                            if (Math.abs(initialVelocity) < MIN_FLING_VELOCITY) return false;
                            Log.d(logTag, "onFling: initialVelocity:" + initialVelocity);

                            // The animated value decays from the release velocity to 0 and serves
                            // as the per-frame step multiplier.
                            flingAnimator = ValueAnimator.ofFloat(initialVelocity, 0);
                            flingAnimator.setDuration(flingDurationMs);
                            flingAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
                            flingAnimator.addUpdateListener((ValueAnimator animation) -> onFlingAnimationUpdate(animation));
                            flingAnimator.start();
                            return true;
                        } else {
                            return super.onFling(e1, e2, velocityX, velocityY);
                        }
                    }

                    private void onFlingAnimationUpdate(ValueAnimator animation) {
                        // 1. 获取当前速度
                        float velocity = (float) animation.getAnimatedValue();
                        // Each animation frame moves the offset by eight times the current value,
                        // e.g. 80 px at a value of 10, so the distance depends on the number of
                        // frames, not on elapsed time.
                        float newOffset = scrollOffset + velocity * 8;
                        // 实时边界检查
                        if (newOffset > 0) {
                            newOffset = 0;
                            flingAnimator.cancel();
                        } else if (newOffset < -maxOffset) {
                            newOffset = -maxOffset;
                            flingAnimator.cancel();
                        }
                        Log.d(logTag, "onFling: addUpdateListener velocity:" + velocity + ",newOffsetX:" + newOffset + ",maxOffset:" + maxOffset + ",offsetX:" + scrollOffset);

                        // 2. 更新偏移量并校正边界
                        scrollOffset = newOffset;
                        updateOffsetBounds();
                    }
                });

        scaleDetector = new ScaleGestureDetector(getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        if (mode == MODE_SCROLLABLE) {
                            float pointerX = detector.getFocusX();
                            // Sample index under the pinch focus before zooming: offset -100,
                            // focus 200 and 1 px per sample give index 300.
                            float oldTargetX = (-scrollOffset + pointerX) / (pointSpacing * zoomScale);

                            float scaleFactor = detector.getScaleFactor();
                            zoomScale *= scaleFactor;
                            zoomScale = Math.max(1.0f, Math.min(zoomScale, 3.0f));

                            float newTargetX = oldTargetX * pointSpacing * zoomScale;
                            // The offset keeps that sample under the focus: at zoom 2 index 300
                            // lies 600 px into the content, so the offset becomes -400 and -400 +
                            // 600 = 200; updateOffsetBounds may still clamp it at the ends.
                            scrollOffset = -(newTargetX - pointerX);
                            updateOffsetBounds();
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public boolean onScaleBegin(ScaleGestureDetector detector) {
                        // Returning false outside MODE_SCROLLABLE makes the detector ignore the
                        // rest of this pinch.
                        if (mode == MODE_SCROLLABLE) {
                            scaleFocusX = detector.getFocusX();
                            scaleFocusY = detector.getFocusY();
                            return true;
                        }
                        return false;
                    }
                });
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A width change alters maxOffset, so the bounds are rechecked with the new size.
        viewWidth = w;
        viewHeight = h;
        updateOffsetBounds();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Outside MODE_SCROLLABLE neither detector sees the event, so pans and pinches have no
        // effect.
        if (mode != MODE_SCROLLABLE) {
            return super.onTouchEvent(event);
        }
        // 两个检测器都要收到事件，因此不使用短路运算
        boolean scaleHandled = scaleDetector.onTouchEvent(event);
        return gestureDetector.onTouchEvent(event) | scaleHandled;
    }

    // 使用离屏位图缓存网格，缩放或偏移变化超过一个网格时才重绘
    public final void drawCachedGrid(Canvas canvas) {
        // Redraws only when there is no bitmap, zoom moved by more than 0.01, or the offset moved
        // more than one grid step since the last redraw; otherwise the cached image is drawn
        // unchanged at the origin, so smaller pans do not move its vertical lines.
        float effectiveGridStep = gridStep * zoomScale;
        if (gridBitmap == null || Math.abs(cachedZoom - zoomScale) > 0.01f
                || Math.abs(cachedOffset - scrollOffset) > effectiveGridStep) {
            // A new bitmap is made only when the view size differs, and the old one is recycled
            // first to release its pixels.
            if (gridBitmap == null || gridBitmap.getWidth() != viewWidth || gridBitmap.getHeight() != viewHeight) {
                if (gridBitmap != null) {
                    gridBitmap.recycle();
                }
                gridBitmap = Bitmap.createBitmap((int) viewWidth, (int) viewHeight, Bitmap.Config.ARGB_8888);
            }
            Canvas gridCanvas = new Canvas(gridBitmap);
            gridCanvas.drawColor(Color.WHITE);
            int startColumn = (int) Math.floor((-scrollOffset - 100) / effectiveGridStep);

            // 绘制水平线
            for (float y = 0; y <= viewHeight; y += effectiveGridStep) {
                boolean isMajor = (Math.round(y / effectiveGridStep) % 5) == 0;
                gridPaint.setStrokeWidth(isMajor ? 2.5f : 1f);
                gridCanvas.drawLine(0, y, viewWidth, y, gridPaint);
            }

            // 绘制垂直线（左右各多绘制一段）
            int endColumn = startColumn + (int) Math.ceil((viewWidth + 200) / effectiveGridStep);
            for (int i = startColumn; i <= endColumn; i++) {
                float x = i * effectiveGridStep + scrollOffset;
                boolean isMajor = (i % 5) == 0;
                gridPaint.setStrokeWidth(isMajor ? 2.5f : 1f);
                gridCanvas.drawLine(x, 0, x, viewHeight, gridPaint);
            }
            // Storing the values the bitmap now reflects resets the thresholds tested above.
            cachedZoom = zoomScale;
            cachedOffset = scrollOffset;
        }
        canvas.drawBitmap(gridBitmap, 0, 0, null);
    }

    // 更新偏移边界的辅助方法
    public final void updateOffsetBounds() {
        // With an empty list maxOffset keeps its previous value and the offset is not clamped.
        if (samples == null || samples.isEmpty()) return;
        // Content width beyond the view, zero when everything fits: 3000 samples at 1 px and zoom
        // 2 on a 1000 px view give 5000, so scrollOffset may range from -5000 to 0.
        maxOffset = Math.max(0, samples.size() * pointSpacing * zoomScale - viewWidth);
        // 边界实时校验（方向感知）
        if (scrollOffset > 0) {
            scrollOffset = 0; // 禁止向右超过初始位置
        } else if (scrollOffset < -maxOffset) {
            scrollOffset = -maxOffset; // 禁止向左超过最大偏移量
        }
    }

    //计算拟合距离
    public final double splineFlingDistance(double splineDuration) {
        // r is ln(0.78)/ln(0.9), about 2.358 as in DECELERATION_RATE; the distance is friction
        // times gravity times exp(r / (r - 1) * l), with l the log value from splineDurationOf.
        double decelerationRate = Math.log(0.78) / Math.log(0.9);
        return SCROLL_FRICTION * SPLINE_GRAVITY * Math.exp(decelerationRate / (decelerationRate - 1.0) * splineDuration);
    }

    //计算拟合滚动时间
    public final int splineFlingTime(double splineDuration) {
        // Time is exp(l / (r - 1)) seconds, truncated to whole milliseconds; zero velocity gives l
        // of negative infinity and a time of 0.
        double result = Math.exp(splineDuration / (Math.log(0.78) / Math.log(0.9) - 1.0));
        return (int) (1000 * result);
    }

    //拟合 Fling 滚动后花费的时间，返回特定的插值
    public final double splineDurationOf(float velocity) {
        // The sign of the velocity is dropped, and a zero velocity yields negative infinity, which
        // the two methods above turn into zero distance and time.
        return Math.log(INFLEXION * Math.abs(velocity) / (SCROLL_FRICTION * SPLINE_GRAVITY));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Size is read from the view here because surfaceChanged, which sets baselineY and
        // visibleSampleCount, comes after this callback.
        viewWidth = getWidth();
        viewHeight = getHeight();
        running = true;
        renderThread = new RenderThread();
        renderThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        // At 1000 px wide and 10 px/mm this gives 100 columns and 1000 visible samples; the grid
        // step becomes one millimetre and the baseline sits at mid-height.
        mmColumns = (int) (viewWidth / pxPerMm);
        visibleSampleCount = mmColumns * 10;//index based;
        gridStep = minorGridPx;
        baselineY = viewHeight / 2;

        updateOffsetBounds();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (flingAnimator != null && flingAnimator.isRunning()) {
            flingAnimator.cancel();
        }
        // The grid bitmap is released, and drawCachedGrid makes a new one when it finds null.
        if (gridBitmap != null) {
            gridBitmap.recycle();
            gridBitmap = null;
        }
        // Cleared before the join so the loop exits after its current frame or sleep; the join
        // then waits, so no frame is drawn after this callback returns.
        running = false;
        try {
            renderThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    // 设置Float类型数据
    public void setData(List<Float> data) {
        // A null list is ignored, while an empty list clears the trace.
        if (data == null) return;
        // Clearing and refilling under one lock means a frame sees either the old or the new list,
        // never the empty state in between.
        synchronized (samples) {
            samples.clear(); // 清空原有数据
            samples.addAll(data); // 一次性添加所有新数据
            updateOffsetBounds(); // 统一更新偏移边界
            // updateOffsetBounds runs with the old offset first; this reset then shows the new
            // data from its start whatever the bounds.
            scrollOffset = 0; // 重置滚动位置
        }
    }

    /**
     * Returns the live synchronized list, not a copy: iterating it needs a synchronized block on
     * the list, and writes through it reach the next frame.
     */
    public List<Float> getData() {
        return samples;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Only MODE_SCROLL and MODE_SWEEP are accepted; any other value, MODE_SCROLLABLE included,
     * leaves the mode as it is.
     */
    public void setMode(int mode) {
        if (mode != MODE_SCROLL && mode != MODE_SWEEP) return;
        this.mode = mode;
    }

    // 批量追加数据
    public void appendSamples(List<Float> batchData) {
        // Appending does not recompute maxOffset, so the pannable range grows only on the next
        // gesture, size change or updateOffsetBounds call.
        if (batchData == null || batchData.isEmpty()) {
            return;
        }
        // 直接追加到尾部
        samples.addAll(batchData);
    }

    /**
     * Each converted value is added separately, so a frame may draw part of a batch, unlike
     * appendSamples, whose addAll takes the lock once.
     */
    public void addDoubleSamples(List<Double> batchData) {
        if (batchData == null || batchData.isEmpty()) {
            return;
        }
        // 直接追加到尾部
        for (int i = 0; i < batchData.size(); i++) {
            Double data = batchData.get(i);
            samples.add(data.floatValue());
        }
    }

    /**
     * Nothing here removes samples, so the list grows with every call until setData replaces it.
     */
    public void addSample(Float data) {
        if (data == null) {
            return;
        }
        // 直接追加到尾部
        samples.add(data);
    }
}
