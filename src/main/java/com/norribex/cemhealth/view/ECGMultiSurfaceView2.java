/*
 * Draws a multi-lead ECG trace on millimetre grid paper inside a SurfaceView, using a dedicated
 * render thread, and also builds offscreen bitmaps for print, preview, snapshot and strip reports.
 * The UI thread changes samples, scroll offset, zoom and lead geometry, mostly under drawLock, and
 * then calls signalFrame, which sets frameReady and wakes DrawThread through waitLock. For each
 * frame, DrawThread locks the surface canvas and paints the background grid, then every lead's
 * wave for the current mode, then labels and the scrollbar, and posts the result. Scroll mode
 * shows the newest screenful, sweep mode rewrites the screen from the left with a gap ahead of the
 * older trace, and normal mode shows the whole recording with drag, fling and pinch-zoom. The
 * surface callbacks start and stop the thread and recompute the per-screen point count and lead
 * centres.
 */
package com.norribex.cemhealth.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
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

import com.norribex.cemhealth.bean.EcgSample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Screen geometry follows ECG paper: gridUnit pixels make 1 mm, samples are placed 25 mm per
 * second at SAMPLE_RATE_HZ, and 1 mV spans 10 mm, all scaled by zoomScale in normal mode.
 */
public class ECGMultiSurfaceView2 extends SurfaceView implements SurfaceHolder.Callback {
    private String tag = ECGMultiSurfaceView2.class.getSimpleName();
    private final int pointCapacity = 100;
    /**
     * initPaints overwrites this with 3 dp in pixels, so the 10 only holds during construction.
     */
    private float scrollBarHeight = 10f;  // 滚动条高度
    private float scrollBarMargin = 0f;  // 距离波形底部距离
    /**
     * The alpha byte is zero, so the track rectangle is fully transparent and only the thumb
     * shows.
     */
    private int scrollTrackColor = Color.parseColor("#00000000");
    private int scrollThumbColor = Color.parseColor("#999999");
    private SurfaceHolder surfaceHolder;
    /**
     * allocateLeadBuffers replaces this with a synchronized copy; getData hands out whichever list
     * object is current at the time.
     */
    private List<EcgSample> samples = new ArrayList<>();
    private int lineCount = 1; // 测量导联数
    private Paint gridPaint, wavePaint, fillPaint, textPaint, rPeakPaint;
    /**
     * Arrays of per-lead paths, indexed by lead; reset and refilled each frame rather than
     * allocated per frame.
     */
    private Path[] dataPaths; // 预分配的Path
    /**
     * Holds, for each lead, the older sweep trace drawn behind the gap in sweep mode.
     */
    private Path[] prePaths; // 预分配的Path
    /**
     * Vertical baseline of each lead band in pixels, recomputed whenever lineCount or viewHeight
     * changes.
     */
    private float[] leadCenters;
    private int waveColor = Color.BLACK; //波形颜色
    private float waveWidth = 2.0f; //波形宽度
    /**
     * surfaceChanged sets this to gridSpacing (1 mm), so before that the 50 px default is in
     * effect.
     */
    private float gridStep = 50f; // 大小网格宽度 像素
    
    // 用于控制渲染线程的标志
    private volatile boolean running = false;
    private boolean debugLog = true;
    /**
     * Written by the draw thread at the start of each frame, and used only for the per-frame
     * timing log.
     */
    private long frameStartTime = 0L;

    // 走纸模式 静态 常驻就显示一屏
    // 扫描模式 动态 扫描显示
    public static final int MODE_SCROLL = 0;
    public static final int MODE_SWEEP = 1;
    // 常规模式
    public static final int MODE_NORMAL = 2;
    
    // 当前模式
    private int mode = MODE_NORMAL;
    
    // 扫描模式中的多点到之前多点的间距
    private int sweepGapPoints = 20;
    /**
     * Number of samples that fill one screen width: gridColumns * 10, since one sample spans 0.1
     * mm. A 60 mm wide view gives 600.
     */
    private int sweepPointCount; // 总点数
    private float viewWidth, viewHeight;
    // x坐标偏移量
    private float scrollOffsetX = 0;
    /**
     * Pinch zoom keeps this within [1, 3]; it scales both sample spacing and amplitude in normal
     * mode.
     */
    private float zoomScale = 1.0f;
    
    /**
     * At 25 mm per second this puts one sample every 0.1 mm.
     */
    public static final int SAMPLE_RATE_HZ = 250; // 每秒250个采样点
    public static final long FRAME_INTERVAL_MS = 16L; // 每帧间隔（毫秒）
    /**
     * Compared against velocityX / 1000, i.e. pixels per millisecond, so flings slower than 5000
     * px/s are ignored.
     */
    public static final float MIN_FLING_VELOCITY = 5f; // 触发滑行的最小速度
    public static final float DEFAULT_SCROLL_FRICTION = 0.015f; // 默认滚动摩擦系数
    public static final float FRICTION_CONST = 2.358f; // 物理常数（阻尼）
    public static final float PHYSICAL_COEFFICIENT = 0.35f; // 物理系数
    public static final float INFLECTION_SCALE = 2500f;
    /**
     * Platform scroll friction, which the spline helpers combine with PHYSICAL_COEFFICIENT and
     * INFLECTION_SCALE.
     */
    public static final float SCROLL_FRICTION = ViewConfiguration.getScrollFriction(); // 系统摩擦力
    
    // 缩放步长和平滑参数
    private float zoomStep = 0.1f;
    private float smoothFactor = 0.04f; // 平滑因子，值越小越平滑
    
    // 缓存相关变量
    private Bitmap cacheBitmap;
    /**
     * Zoom and offset at which cacheBitmap was last painted; drawCachedBackground compares them
     * against the current values to decide when to repaint.
     */
    private float lastZoom = 1.0f;
    private float lastOffset = 0f;
    
    // 刻度大小 像素
    private float gridUnit; // 1mm 对应像素
    /**
     * One small grid square, set equal to gridUnit so each square is 1 mm.
     */
    private float gridSpacing; // 网格间距
    /**
     * Low-alpha black, which gives a faint grey grid over the white background.
     */
    private int gridColor = Color.parseColor("#20000000");
    
    /**
     * Furthest the content may scroll left, in pixels; scrollOffsetX is kept within [-maxOffset,
     * 0].
     */
    private float maxOffset; // 最大偏移量
    // 相邻采样点之间相隔像素
    private float pointSpacing;
    /**
     * Field initialisers run before the constructor body, so gridUnit is still 0 here and this
     * evaluates to 0 until initPaints assigns the real value.
     */
    private float amplitudeScale = gridUnit * 10;
    private DrawThread drawThread;
    
    // 缩放焦点位置
    private float focusX = 0;
    /**
     * Recorded at scale start, while onScale reads the detector's current focus directly.
     */
    private float focusY = 0;
    
    // 手势识别
    ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    // 添加fling动画相关变量
    private ValueAnimator flingAnimator;
    /**
     * Length of the fling animation in milliseconds; the distance travelled comes from the
     * per-frame updates, not from this value.
     */
    private int flingDuration = 500; // 滑行动画持续时间(ms)
    
    // 网格列数（每列 1mm）
    private int gridColumns;
    
    // 标签文字边距
    private float labelMargin;

    /**
     * Full line height from font metrics; ascent is negative, so descent - ascent gives a positive
     * height covering any glyph.
     */
    public float getTextHeight(Paint textPaint) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    // 测量文字边界
    private float getTextBoundsHeight(Paint paint, String text) {
        // Tight ink bounds of this exact string, which is usually smaller than the font-metric
        // height.
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /**
     * Returns the advance width of the string in the paint's current text size.
     */
    private float measureTextWidth(Paint paint, String text) {
        return paint.measureText(text); // 精确测量文字宽度
    }
    
    public ECGMultiSurfaceView2(Context context) {
        this(context, null);
    }
    
    public ECGMultiSurfaceView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    /**
     * Every constructor ends here, so paints, the holder callback, the millimetre scale and the
     * gesture detectors all exist before any surface is created.
     */
    public ECGMultiSurfaceView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    // 初始化画笔
    private void initPaints() {
        log("isHardwareAccelerated:" + isHardwareAccelerated());
        // A hardware layer is only requested when the view is already hardware accelerated.
        if (isHardwareAccelerated()) {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }
        // Registering this view as the holder callback is what drives surfaceCreated,
        // surfaceChanged and surfaceDestroyed, which start, size and stop the draw thread.
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        // The grid drawing loops switch the stroke width of this shared paint between 1 and 2.5 on
        // every line, so its width reflects whichever line was drawn last.
        gridPaint = new Paint();
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(1);
        gridPaint.setStyle(Paint.Style.STROKE);
        // The sweep drawers reset this paint's colour on every frame; setWaveColor also updates it
        // directly.
        wavePaint = new Paint();
        wavePaint.setColor(waveColor);
        wavePaint.setStrokeWidth(waveWidth);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setAntiAlias(true);
        // Rounds the corners between consecutive sample segments with a 10 px radius, which
        // softens the polyline.
        CornerPathEffect pathEffect = new CornerPathEffect(10); // 10为平滑半径
        wavePaint.setPathEffect(pathEffect);
        wavePaint.setStrokeJoin(Paint.Join.ROUND);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);
        // Used for both parts of the scrollbar; drawScrollBar sets the track colour and then the
        // thumb colour before each rectangle.
        fillPaint = new Paint();
        fillPaint.setColor(scrollTrackColor); // 滚动条轨道颜色
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        // Label paint; its size is 12 sp, so labels follow the user's font scale.
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        // 设置字体大小
        textPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 12f, getResources().getDisplayMetrics()
        ));
        // Paints the R-peak ticks; the stroke is 1 dp wide.
        rPeakPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rPeakPaint.setColor(Color.BLACK);
        rPeakPaint.setStyle(Paint.Style.FILL);
        rPeakPaint.setStrokeWidth(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()
        ));

        // 左侧标签边距
        labelMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()
        );

        // 初始化滚动条 宽高
        scrollBarHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()
        );

        // 单位 1mm
        gridUnit = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_MM, 1, getResources().getDisplayMetrics()
        );
        // pointSpacing = gridUnit * 25 / 250 gives 0.1 mm per sample, for example 1.6 px when
        // gridUnit is 16 px, and amplitudeScale makes 1 mV span ten 1 mm squares.
        gridSpacing = gridUnit;
        // 相邻采样点之间相隔像素
        pointSpacing = gridUnit * 25 / SAMPLE_RATE_HZ;
        // 刻度大小 像素
        amplitudeScale = gridUnit * 10; // 1mV = 10mm
        
        // 初始化手势识别器
        initGestures();
    }

    /**
     * Both listeners act only in MODE_NORMAL: they change scrollOffsetX or zoomScale, clamp it,
     * and call signalFrame so the draw thread repaints.
     */
    private void initGestures() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            // distanceX is the previous x minus the current x, so dragging left gives a positive
            // value; subtracting it makes the offset more negative and reveals later samples.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // 仅常规模式响应手势
                if (mode == MODE_NORMAL) {
                    log("onScroll: distanceX:" + distanceX + ",maxOffset:" + maxOffset);
                    scrollOffsetX -= distanceX;
                    // This clamp uses the maxOffset from the last clamp; clampScrollOffset below
                    // recomputes maxOffset from the current sample count and zoom and clamps
                    // again.
                    if (scrollOffsetX > 0) scrollOffsetX = 0;
                    else if (scrollOffsetX < -maxOffset) scrollOffsetX = -maxOffset;
                    log("onScroll: offsetX:" + scrollOffsetX);
                    clampScrollOffset();
                    // Only wakes the draw thread; no drawing happens on the gesture thread.
                    signalFrame();
                    return true;
                }
                return false;
            }

            // Flings animate the offset rather than jumping; a new fling replaces any running one.
            @Override
            public boolean onFling(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                // 仅常规模式响应手势
                if (mode != MODE_NORMAL) {
                    return super.onFling(e1, e2, velocityX, velocityY);
                }
                
                log("onFling: e1 x:" + (e1 == null ? "null" : e1.getX() + ",y:" + e1.getY()) + " ,e2 x:" + e2.getX() + ",y:" + e2.getY() + ",velocityX:" + velocityX + ",velocityY:" + velocityY);
                // 取消之前的动画
                if (flingAnimator != null && flingAnimator.isRunning()) {
                    // Cancelling first means only one animator writes scrollOffsetX at a time.
                    flingAnimator.cancel();
                }

                // Converts px/s to px/ms. A fling of -6000 px/s gives -6 and passes the threshold;
                // -3000 px/s gives -3 and is dropped.
                float initialVelocity = velocityX / 1000f;

                if (Math.abs(initialVelocity) < MIN_FLING_VELOCITY){
                    return false;
                }

                log("onFling: initialVelocity:" + initialVelocity);

                // Animates the value from the initial velocity down to 0 over flingDuration with a
                // decelerating curve. Each update adds value * 8 px, so the first update at -6
                // moves the offset by 48 px, and the total distance depends on how many updates
                // run.
                flingAnimator = ValueAnimator.ofFloat(initialVelocity, 0f);
                flingAnimator.setDuration(flingDuration);
                flingAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
                flingAnimator.addUpdateListener(animation -> {
                    float offsetX = (float) animation.getAnimatedValue();
                    float newOffsetX = scrollOffsetX + offsetX * 8;
                    
                    // 确保偏移量在有效范围内
                    if (newOffsetX > 0) {
                        newOffsetX = 0;
                        flingAnimator.cancel(); // 停止动画
                    } else if (newOffsetX < -maxOffset) {
                        newOffsetX = -maxOffset;
                        flingAnimator.cancel(); // 停止动画
                    }
                    
                    log("onFling: addUpdateListener velocity:" + offsetX + ",newOffsetX:" + newOffsetX + ",maxOffset:" + maxOffset + ",offsetX:" + scrollOffsetX);
                    
                    scrollOffsetX = newOffsetX;
                    clampScrollOffset();
                    // Each animation frame requests exactly one redraw, after the offset has been
                    // stored.
                    signalFrame(); // 只在偏移量更新后绘制
                });
                flingAnimator.start();
                return true;
            }
        });

        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // 仅常规模式响应手势
                if (mode != MODE_NORMAL) return false;
                // 记录缩放焦点位置
                focusX = detector.getFocusX();
                focusY = detector.getFocusY();
                return true;
            }

            // Keeps the sample under the pinch focus fixed on screen. With offset -100, focus 200,
            // pointSpacing 1.6 and zoom 1, the focus lies at sample 187.5. A factor of 1.5 gives
            // zoom 1.5 and offset -(187.5*1.6*1.5 - 200) = -250, so sample 187.5 still lands at
            // -250 + 450 = 200. Zoom is held within [1, 3].
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // 仅常规模式响应手势
                if (mode != MODE_NORMAL) return false;
                // 焦点处对应的数据点位置
                float currentTime = (-scrollOffsetX + detector.getFocusX()) / (pointSpacing * zoomScale);
                // 计算新的缩放比例
                float newZoom = zoomScale * detector.getScaleFactor();
                // 限制缩放范围
                newZoom = Math.max(1.0f, Math.min(newZoom, 3.0f));
                // 应用缩放
                zoomScale = newZoom;
                // 更新偏移确保焦点对齐
                scrollOffsetX = -(currentTime * pointSpacing * zoomScale - detector.getFocusX());
                // 边界检查
                clampScrollOffset();
                // Clamping happens before the redraw, so zooming out near the right end pulls the
                // offset back into the new range.
                signalFrame();
                return true;
            }
        });
    }

    // 滑行速度对应的样条减速度（对数）
    private double getSplineDeceleration(float velocity) {
        // Natural log of the fling speed relative to friction * INFLECTION_SCALE, scaled by
        // PHYSICAL_COEFFICIENT; the two helpers below feed on this value.
        return Math.log(Math.abs(velocity) * PHYSICAL_COEFFICIENT / (SCROLL_FRICTION * INFLECTION_SCALE));
    }

    // 滑行距离
    private double getSplineFlingDistance(double splineD) {
        // ln(0.78)/ln(0.9) is about 2.358, the same value as FRICTION_CONST. Distance grows as
        // exp(2.358 / 1.358 * splineD) times friction * INFLECTION_SCALE.
        double decelerationRate = Math.log(0.78) / Math.log(0.9);
        return SCROLL_FRICTION * INFLECTION_SCALE * Math.exp(decelerationRate / (decelerationRate - 1.0) * splineD);
    }

    // 滑行时长（毫秒）
    private int getSplineFlingDuration(double splineD) {
        // Duration is exp(splineD / 1.358) seconds, converted to milliseconds and truncated to
        // int.
        return (int) (Math.exp(splineD / (Math.log(0.78) / Math.log(0.9) - 1.0)) * 1000.0);
    }
    
    /**
     * With no samples it returns at once, leaving maxOffset and scrollOffsetX as they were.
     * Otherwise maxOffset is the content width minus the view width, floored at 0. For example,
     * 2000 samples * 1.6 px * zoom 1 = 3200 px in a 1080 px view gives a range of [-2120, 0];
     * content narrower than the view pins the offset to 0.
     */
    private void clampScrollOffset() {
        if (samples == null || samples.size() <= 0) {
            return;
        }
        // 计算最大偏移量（确保不会过度滚动）
        maxOffset = Math.max(0, samples.size() * pointSpacing * zoomScale - viewWidth);

        if (scrollOffsetX > 0) scrollOffsetX = 0;
        else if (scrollOffsetX < -maxOffset) scrollOffsetX = -maxOffset;
    }

    /**
     * lineCount must be at least 1, since it sizes the per-lead arrays and divides viewHeight.
     */
    public void setEcgLineCount(int ecgLineCount) {
        this.lineCount = ecgLineCount;
        allocateLeadBuffers();
    }

    /**
     * Only MODE_SCROLL and MODE_SWEEP are accepted; any other value, MODE_NORMAL included, leaves
     * the current mode unchanged.
     */
    public void setMode(int mode) {
        if (mode != MODE_SCROLL &&
                mode != MODE_SWEEP) {
            return;
        }
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Returns the live list the draw thread reads, not a copy.
     */
    public List<EcgSample> getData() {
        return samples;
    }

    /**
     * The paint is updated at once, and the sweep drawers also reapply waveColor on each frame.
     */
    public void setWaveColor(int waveColor) {
        this.waveColor = waveColor;
        if (wavePaint != null) {
            wavePaint.setColor(waveColor);
        }
    }

    public void setWaveWidth(float waveWidth) {
        this.waveWidth = waveWidth;
        if (wavePaint != null) {
            wavePaint.setStrokeWidth(waveWidth);
        }
    }

    /**
     * Runs under drawLock so the draw thread never sees leadCenters and the path arrays with
     * different lengths. Bands are equal slices of the height with each centre in the middle:
     * height 600 with 6 leads gives spacing 100 and centres 50, 150, ... 550. Before the surface
     * has a size, viewHeight is 0 and all centres are 0 until surfaceChanged calls this again.
     */
    protected void allocateLeadBuffers() {
        synchronized (drawLock) {
            float candidateSpacing = viewHeight / lineCount;
            boolean firstAllocation = leadCenters == null;
            // Arrays are rebuilt only when the lead count changes; a pure height change falls to
            // the else branch and only moves the centres.
            if (leadCenters == null || leadCenters.length != lineCount) {
                leadCenters   = new float[lineCount];
                dataPaths = new Path[lineCount];
                prePaths = new Path[lineCount];
                // A change in lead count also puts in a fresh, empty synchronized list, so all
                // samples held so far are dropped. The first allocation keeps the samples.
                samples = Collections.synchronizedList(firstAllocation
                        ? new ArrayList<EcgSample>(samples) : new ArrayList<EcgSample>());
                for (int i = 0; i < lineCount; i++) {
                    leadCenters[i] = (i + 0.5f) * candidateSpacing;
                    dataPaths[i] = new Path();
                    prePaths[i] = new Path();
                }
            } else {
                // Same centre formula as the rebuild branch, reusing the existing paths and
                // samples.
                for (int i = 0; i < lineCount; i++) {
                    leadCenters[i] = (i + 0.5f) * candidateSpacing;
                }
            }
        }
    }

    /**
     * Replaces the contents of the current list in place. maxOffset is recomputed for the new size
     * before the offset returns to 0, showing the first sample. A null list is ignored.
     */
    public void setData(List<EcgSample> list) {
        if (list == null) {
            return;
        }
        synchronized (drawLock) {
            samples.clear();
            samples.addAll(list);
            clampScrollOffset();
            scrollOffsetX = 0;
        }
        signalFrame();
    }

    /**
     * With the list now empty, clampScrollOffset returns early and maxOffset keeps its previous
     * value; the offset still returns to 0.
     */
    public void clearSamples() {
        if (samples != null) {
            synchronized (drawLock) {
                samples.clear();
                clampScrollOffset();
                scrollOffsetX = 0;
            }
        }
        signalFrame();
    }

    /**
     * The scroll offset is left alone, so normal mode stays where it is while data grows; scroll
     * and sweep modes read the tail of the list and move with it. Null or empty input is ignored
     * without a redraw.
     */
    public void appendSamples(List<EcgSample> list) {
        synchronized (drawLock) {
            if (samples == null) {
                return;
            }
            if (list == null || list.isEmpty()) {
                return;
            }
            samples.addAll(list);
        }
        signalFrame();
    }

    // ==================== 绘制锁（确保UI线程写，绘制线程读安全）====================
    private final Object drawLock = new Object();
    /**
     * Monitor for the frame hand-off, separate from drawLock, so that signalFrame never waits for
     * a frame being drawn under drawLock.
     */
    private final Object waitLock = new Object();
    /**
     * Starts as true so the draw thread paints its first frame without waiting for a signal.
     */
    private volatile boolean frameReady = true;

    /**
     * Keeps the cached dimensions in step with layout and re-clamps the offset for the new width.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;  // 更新视图宽度
        viewHeight = h; // 更新视图高度
        clampScrollOffset();
        signalFrame();
    }

    /**
     * Both detectors see every event in normal mode; the scale detector runs first, and the event
     * counts as handled if either detector consumed it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 仅常规模式处理缩放和拖动
        if (mode != MODE_NORMAL) {
            return super.onTouchEvent(event);
        }
        boolean scaleHandled = scaleDetector.onTouchEvent(event);
        return gestureDetector.onTouchEvent(event) | scaleHandled;
    }

    /**
     * A new draw thread is started for each surface lifetime; surfaceDestroyed stops it.
     */
    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        log("surfaceCreated: ");
        viewWidth = getWidth();
        viewHeight = getHeight();
        running = true;
        drawThread = new DrawThread();
        drawThread.setName("drawThread");
        drawThread.start();
    }

    /**
     * Derives the per-screen sweep length from the width in whole millimetres. For 1080 px at 16
     * px/mm, gridColumns is 67 and sweepPointCount is 670, which is 2.68 s at 250 Hz. The cached
     * background is dropped so it is rebuilt at the new size.
     */
    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        log("surfaceChanged: width:" + width + ",height:" + height);
        viewWidth = width;
        viewHeight = height;
        // 网格列数
        gridColumns = (int) (viewWidth / gridUnit);
        // 扫描模式总点数
        sweepPointCount = gridColumns * 10;
        // 每条网格线 大小格 占用像素
        gridStep = gridSpacing;
        // Recomputes the lead centres for the new height; this is where they first become
        // non-zero.
        allocateLeadBuffers();
        clampScrollOffset(); // 重新计算偏移范围
        synchronized (drawLock) {
            cacheBitmap = null;
        }
        signalFrame();
    }

    /**
     * Ordering matters here: the fling stops first, the cache is freed under the lock the drawing
     * code uses, then running is cleared and the thread is interrupted and joined, so no canvas is
     * locked after the surface is gone.
     */
    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        log("surfaceDestroyed: ");
        // 停止fling动画
        if (flingAnimator != null && flingAnimator.isRunning()) {
            flingAnimator.cancel();
        }
        // 释放缓存
        synchronized (drawLock) {
            // Recycling under drawLock matches drawCachedBackground, which reads the bitmap under
            // the same lock.
            if (cacheBitmap != null) {
                cacheBitmap.recycle();
                cacheBitmap = null;
            }
        }
        running = false;
        try {
            if (drawThread!=null&&!drawThread.isInterrupted()) {
                drawThread.interrupt();
                drawThread.join();
                drawThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the data and stops the loop like surfaceDestroyed, but returns without joining the
     * thread and leaves the cache bitmap in place.
     */
    public void release() {
        log("destroy: ");
        samples.clear();
        running = false;
        if (this.drawThread != null && !this.drawThread.isInterrupted()){
            this.drawThread.interrupt();
            this.drawThread = null;
        }
    }

    /**
     * debugLog is true, so frame timings and gesture values are logged on every frame.
     */
    private void log(String msg) {
        if (debugLog) {
            Log.d(tag, msg);
        }
    }

    /**
     * Safe to call from any thread. Several calls before the draw thread wakes collapse into one
     * frame, because they only set a flag.
     */
    public void signalFrame() {
        synchronized (waitLock) {
            frameReady = true;
            waitLock.notifyAll();
        }
    }

    /**
     * Loop: wait for frameReady or running to clear, then draw one complete frame. The 20 s wait
     * timeout means an idle view still redraws at that interval. An interrupt during the wait
     * restores the interrupted flag, and the loop then exits through running or isInterrupted.
     */
    public class DrawThread extends Thread {
        @Override
        public void run() {
            while (running) {
                if (isInterrupted()) {
                    break;
                }
                log("DrawThread Sleep: ");
                synchronized (waitLock) {
                    // The wait sits in a while loop so that spurious wakeups and timeouts recheck
                    // the flag before drawing.
                    while (!frameReady && running) {
                        try {
                            waitLock.wait(20000);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            break;
                        }
                    }
                    // The flag is cleared while waitLock is still held, so a signal that arrives
                    // during drawing sets it again and causes one more frame.
                    frameReady = false;
                }
                if (!running) break;
                Canvas canvas = null;
                try {
                    // lockHardwareCanvas is only available on API 26 and above; if it throws
                    // IllegalStateException, the software canvas is used instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        try {
                            canvas = surfaceHolder.lockHardwareCanvas();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            canvas = surfaceHolder.lockCanvas();
                        }
                    } else {
                        canvas = surfaceHolder.lockCanvas();
                    }
                    // lockCanvas can return null when the surface is not ready; in that case the
                    // frame is skipped.
                    if (canvas != null) {
                        frameStartTime = System.currentTimeMillis();
                        // The whole surface is cleared to white because earlier frame contents are
                        // not preserved.
                        canvas.drawColor(Color.WHITE);

                        // Normal mode redraws its grid on every frame because it follows drag and
                        // zoom. A single lead gets horizontal lines anchored on its baseline;
                        // several leads get a uniform grid. Other modes copy the cached
                        // background.
                        if (mode == MODE_NORMAL) {
                            if (lineCount > 1) {
                                drawGrid(canvas);
                            } else {
                                drawGridAndLeadLines(canvas);
                            }
                        } else {
                            synchronized (drawLock) {
                                drawCachedBackground(canvas);
                            }
                        }
                        // The paint order sets the layering: grid, then waves, then labels, then
                        // the scrollbar on top.
                        drawAllLeads(canvas);
                        drawLeadLabels(canvas);
                        drawScrollBar(canvas);
                        long curTime = System.currentTimeMillis();
                        log("DrawThread: " + (curTime - frameStartTime));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Posting happens in finally so the surface is released even when drawing
                    // throws.
                    try {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * The background is rebuilt only when no bitmap exists, zoom has moved by more than 0.01, or
     * the offset has moved by more than one grid square; otherwise the existing bitmap is copied
     * as is. The gesture handlers do nothing outside normal mode, so in these modes the bitmap is
     * mostly reused.
     */
    private void drawCachedBackground(Canvas canvas) {
        float baseSpacing = gridStep * zoomScale;
        // 检查是否需要重建缓存（缩放变化或偏移变化超过一个网格间距）
        boolean needRecache = cacheBitmap == null ||
                Math.abs(lastZoom - zoomScale) > 0.01f ||
                Math.abs(lastOffset - scrollOffsetX) > baseSpacing;

        if (needRecache) {
            // A new bitmap is allocated only when the size has changed; a repaint for zoom or
            // offset reuses the old one.
            if (cacheBitmap == null || cacheBitmap.getWidth() != viewWidth
                    || cacheBitmap.getHeight() != viewHeight) {
                if (cacheBitmap != null) {
                    cacheBitmap.recycle();
                }
                cacheBitmap = Bitmap.createBitmap(
                        (int) viewWidth, (int)viewHeight,
                        Bitmap.Config.ARGB_8888);
            }

            Canvas cacheCanvas = new Canvas(cacheBitmap);
            cacheCanvas.drawColor(Color.WHITE);

            // 横线
            for (float y = 0; y <= viewHeight; y += baseSpacing) {
                // Math.round absorbs float drift from the repeated additions, so every fifth line
                // counted from y = 0 is thick.
                int majorCount = Math.round(y / baseSpacing);
                boolean isMajor = (majorCount % 5 == 0);
                gridPaint.setStrokeWidth(isMajor ? 2.5f : 1f);
                cacheCanvas.drawLine(0, y, viewWidth, y, gridPaint);
            }

            // 竖线 - 左右扩展绘制范围
            float extendedStartX = -100 - scrollOffsetX;
            // Lines are drawn from 100 px left of the view to about 200 px past its right edge.
            // With offset 0 and spacing 16, startLine is floor(-100/16) = -7, x starts at -112,
            // and 80 more lines reach 1168 px.
            float extendedEndX = viewWidth + 200;
            int startLine = (int) Math.floor(extendedStartX / baseSpacing);
            int endLine = startLine + (int) Math.ceil(extendedEndX / baseSpacing);

            for (int i = startLine; i <= endLine; i++) {
                float x = i * baseSpacing + scrollOffsetX;
                // Java's % gives -10 % 5 == 0, so thick lines stay every fifth even at negative
                // indices, while -7 % 5 = -2 stays thin.
                boolean isMajor = (i % 5 == 0);
                gridPaint.setStrokeWidth(isMajor ? 2.5f : 1f);
                cacheCanvas.drawLine(x, 0, x, viewHeight, gridPaint);
            }
            // 记录最后绘制的缩放和偏移
            lastZoom = zoomScale;
            // Recording these here lets the next frames skip the rebuild until zoom or offset
            // drift past the thresholds.
            lastOffset = scrollOffsetX;
        }
        canvas.drawBitmap(cacheBitmap, 0, 0, null);
    }


    // 在滚动和拖拽时绘制
    private void drawGrid(Canvas canvas) {
        // Horizontal lines start at y = 0 with one extra line below the bottom edge. Vertical
        // lines start at the first line at or left of the view edge: offset -100 with spacing 16
        // gives startLine 6 at x = -4, and the two extra lines cover the partial squares at the
        // right edge.
        long startTime = System.currentTimeMillis();
        // 每个大格/小格所占像素点
        float baseSpacing = gridStep * zoomScale;

        // 横线
        int startLine = (int) Math.floor(0f / baseSpacing);
        int endLine = startLine + (int) Math.ceil(viewHeight / baseSpacing) + 1;
        for (int i = startLine; i <= endLine; i++) {
            float y = i * baseSpacing;
            boolean isMajor = (i % 5 == 0);
            gridPaint.setStrokeWidth(isMajor ? 2.5f : 1f);
            canvas.drawLine(0, y, viewWidth, y, gridPaint);
        }

        // 竖线
        startLine = (int) Math.floor(-scrollOffsetX / baseSpacing);
        // Counting from startLine, not 0, keeps thick lines tied to content positions, so they
        // move with the data while scrolling.
        endLine = startLine + (int) Math.ceil(viewWidth / baseSpacing) + 2;
        for (int i = startLine; i <= endLine; i++) {
            float x = i * baseSpacing + scrollOffsetX;
            boolean isMajor = (i % 5 == 0);
            gridPaint.setStrokeWidth(isMajor ? 2.5f : 1f);
            canvas.drawLine(x, 0, x, viewHeight, gridPaint);
        }
        long endTime = (System.currentTimeMillis());
        log("drawGridTime: " + (endTime - startTime));
    }

    /**
     * All leads are drawn under drawLock, so appends, clears and buffer reallocation cannot change
     * the list or arrays partway through a frame. Returns before locking when there are no
     * samples.
     */
    private void drawAllLeads(Canvas canvas) {
        if (samples == null || samples.isEmpty()) return;
        // A view wider than it is tall is treated as the landscape layout.
        boolean isTabletLayout6Leads = getWidth() > getHeight();
        synchronized (drawLock) {
            for (int leadIndex = 0; leadIndex < lineCount; leadIndex++) {
                // 获取当前导联的数据
                Path wavePath0 = dataPaths[leadIndex];
                Path preWavePath = prePaths[leadIndex];
                float centerY = leadCenters[leadIndex];
                switch (mode) {
                    case MODE_SCROLL:
                        // 实时滚动模式
                        drawScrollWave(canvas, leadIndex, samples, wavePath0, centerY);
                        break;
                    case MODE_SWEEP:
                        // 扫描模式
                        {
                            // The two-column sweep layout is used only for exactly six leads in
                            // landscape.
                            boolean isDouble = isTabletLayout6Leads && lineCount == 6;
                            drawDoubleSweepWave(canvas, leadIndex, samples, wavePath0, preWavePath, centerY, isDouble);
                            break;
                        }
                    case MODE_NORMAL:
                        // 常规模式
                        drawNormalWave(canvas, leadIndex, samples, wavePath0, centerY);
                        break;
                }
            }
        }
    }

    /**
     * 扫描模式绘制
     * sweepXTotalPoint 每个扫描周期（一屏）总点数
     * sweepGapPoints 周期之间预留的间隔点数
     * page = (dataSize - 1) / (sweepXTotalPoint + 1) 页数
     * page * (sweepXTotalPoint + 1) 当前页起始点
     * 前页轨迹擦出：
     * gapCount = 已画点数 + sweepGapPoints
     * preStartIndex = currentPageStartIndex - (sweepXTotalPoint + 1) + gapCount
     */
    private void drawDoubleSweepWave(Canvas canvas, int leadIndex,
                                     List<EcgSample> dataList,
                                     Path thisPath, Path prePath, float centerY,
                                     boolean isDoubleColumns) {
        // Example used below: sweepPointCount 600 and 701 samples give canvasCount 601 and page =
        // 700 / 601 = 1. The current row starts at sample 601 and draws samples 601..700 from the
        // column's left edge, while the older row resumes 20 samples past the newest point.
        if (dataList.isEmpty() || thisPath == null) return;
        long startTime = System.currentTimeMillis();
        int dataSize = dataList.size();
        // 每页总点数
        int sweepXTotalPoint = sweepPointCount;
        // 6导联左1右1
        if (isDoubleColumns) {
            // 单次计算最大点数，含前路径清除空白点
            int singleMaxPointCount = (sweepXTotalPoint - sweepGapPoints * 2) / 2;
            // Each column gets half the screen minus two gaps: 600 becomes (600 - 40) / 2 = 280
            // points.
            sweepXTotalPoint = singleMaxPointCount;
        }
        // One row holds sweepXTotalPoint + 1 samples, so pages begin at multiples of canvasCount.
        int canvasCount = sweepXTotalPoint + 1;
        // 当前页数
        int page = (dataSize - 1) / canvasCount;
        // 当前页起始点
        int currentPageStartIndex = page * canvasCount;

        log("drawSweepMode: dataList:" + dataSize + ",sweepXTotalPoint:" + sweepXTotalPoint + ",page:" + page + ",currentPageStartIndex:" + currentPageStartIndex);

        // The path is reused from the lead buffers and must be cleared before each frame.
        thisPath.reset();
        float x = 0;
        float offsetX = 0;
        // Leads 3 to 5 go in the right column. Each row is twice the single-column band: height
        // 600 with 6 leads gives unitHeight 200 and centres at 100, 300 and 500 in both columns.
        if (isDoubleColumns) {
            // 布局偏移：左列 x=0，右列 x=viewWidth/2
            offsetX = (leadIndex >= 3) ? viewWidth / 2f : 0f;
            // 根据列调整心电单元中心点Y
            int leadOfRow = (leadIndex >= 3) ? leadIndex - 3 : leadIndex;
            float unitHeight = viewHeight / lineCount * 2f;
            centerY = unitHeight * (leadOfRow + 0.5f);
        }
        x = offsetX;
        for (int i = currentPageStartIndex; i < dataSize; i++) {
            EcgSample sample = dataList.get(i);
            float y = centerY - sample.getLeadValue(leadIndex) * amplitudeScale;
            // On later pages the first sample is both moved to and lined to at the column's left
            // edge, because x still equals offsetX at this point.
            if (i == currentPageStartIndex && page >= 1) {
                thisPath.moveTo(offsetX, centerY - dataList.get(currentPageStartIndex).getLeadValue(leadIndex) * amplitudeScale);
                thisPath.lineTo(x, y);
            } else {
                if (currentPageStartIndex == i) {
                    thisPath.moveTo(x, y);
                } else {
                    thisPath.lineTo(x, y);
                }
            }
            // Markers are drawn only for lead 0, so several leads do not stack several ticks at
            // the same x.
            if (leadIndex == 0) {
                drawRPeakMarker(canvas, sample, x, y);
            }
            x = x + pointSpacing;
        }
        // The colour is reapplied because wavePaint is shared with the other drawers.
        wavePaint.setColor(waveColor);
        canvas.drawPath(thisPath, wavePaint);

        prePath.reset();
        // The first page has no earlier row, so only the current trace is drawn. Once
        // preStartIndex reaches currentPageStartIndex, the gap covers the rest of the row and the
        // loop draws nothing.
        if (page >= 1) {
            // 已画点数 + 间隔点数
            int gapCount = dataSize - currentPageStartIndex + sweepGapPoints;
            // 前页到达当前页留空的gap
            int preStartIndex = currentPageStartIndex - canvasCount + gapCount;
            // In the example preStartIndex = 601 - 601 + 120 = 120, so samples 120..600 fill the
            // rest of the row behind the gap.
            if (preStartIndex >= 0) {
                // 左隔开点位 右画面显示点
                x = offsetX + gapCount * pointSpacing;
                // Each older sample lands at the same x it had on the previous sweep, offsetX + (i
                // - previous row start) * pointSpacing, so only the part ahead of the gap is
                // overwritten.
                for (int i = preStartIndex; i < currentPageStartIndex; i++) {
                    EcgSample sample = dataList.get(i);
                    float y = centerY - sample.getLeadValue(leadIndex) * amplitudeScale;
                    if (i == preStartIndex) {
                        prePath.moveTo(x, y);
                    } else {
                        prePath.lineTo(x, y);
                    }
                    if (leadIndex == 0) {
                        drawRPeakMarker(canvas, sample, x, y);
                    }
                    x = x + pointSpacing;
                }

                // This second pass is drawn with the same paint as the current row, so both rows
                // look identical.
                wavePaint.setColor(waveColor);
                canvas.drawPath(prePath, wavePaint);
            }
        }
        long endTime = (System.currentTimeMillis());
        log("drawSweepMode: " + (endTime - startTime));
    }

    /**
     * 扫描模式绘制（单列）
     * sweepXTotalPoint 每个扫描周期（一屏）总点数
     * sweepGapPoints 周期之间预留的间隔点数
     * page = (dataSize - 1) / (sweepXTotalPoint + 1) 页数
     * page * sweepXTotalPoint 当前页起始点
     * 前页轨迹擦出：
     * gapCount = 已画点数 + sweepGapPoints
     * preStartIndex = currentPageStartIndex - (sweepXTotalPoint + 1) + gapCount
     */
    private void drawSweepWave(Canvas canvas, int leadIndex, List<EcgSample> dataList,
                               Path thisPath, Path prePath, float centerY) {
        // Uses the same page arithmetic as the two-column drawer, except the current page begins
        // at page * sweepPointCount: with 600 and 701 samples it begins at 600. It paints in black
        // and marks R peaks on every lead.
        if (dataList.isEmpty() || thisPath == null) return;
        long startTime = System.currentTimeMillis();
        int dataSize = dataList.size();
        int sweepXTotalPoint = sweepPointCount;
        // 当前页数
        int page = (dataSize - 1) / (sweepXTotalPoint + 1);
        // 当前页起始点
        int currentPageStartIndex = page * sweepXTotalPoint;
        log("drawSweepMode: dataList:" + dataSize + ",xTotalPoint:" + this.sweepPointCount + ",page:" + page + ",currentPageStartIndex:" + currentPageStartIndex);
        thisPath.reset();
        float x = 0;
        for (int i = currentPageStartIndex; i < dataSize; i++) {
            EcgSample sample = dataList.get(i);
            float y = centerY - sample.getLeadValue(leadIndex) * amplitudeScale;
            if (i == currentPageStartIndex && page >= 1) {
                thisPath.moveTo(0, centerY - dataList.get(currentPageStartIndex).getLeadValue(leadIndex) * amplitudeScale);
                thisPath.lineTo(x, y);
            } else {
                if (currentPageStartIndex == i) {
                    thisPath.moveTo(x, y);
                } else {
                    thisPath.lineTo(x, y);
                }
            }
            drawRPeakMarker(canvas, sample,x, y);
            x = x + pointSpacing;
        }
        wavePaint.setColor(Color.BLACK);
        canvas.drawPath(thisPath, wavePaint);

        prePath.reset();
        if (page >= 1) {
            // The gap counts the drawn points plus sweepGapPoints; older samples resume that many
            // spacings from the left edge.
            int gapCount = dataSize - currentPageStartIndex + sweepGapPoints;
            int preStartIndex = currentPageStartIndex - (sweepXTotalPoint + 1) + gapCount;
            if (preStartIndex >= 0) {
                int preEndIndex = currentPageStartIndex;
                // Here x advances only after a lineTo, so the first two older samples share one x
                // position.
                x = gapCount * pointSpacing;
                for (int i = preStartIndex; i < preEndIndex; i++) {
                    EcgSample sample = dataList.get(i);
                    float y = centerY - sample.getLeadValue(leadIndex) * amplitudeScale;
                    if (i == preStartIndex) {
                        prePath.moveTo(x, y);
                    } else {
                        prePath.lineTo(x, y);
                        x = x + pointSpacing;
                    }
                    drawRPeakMarker(canvas, sample,x, y);
                }
                wavePaint.setColor(Color.BLACK);
                canvas.drawPath(prePath, wavePaint);
            }
        }
        long endTime = (System.currentTimeMillis());
        log("drawSweepMode: " + (endTime - startTime));
    }

    // 滚动模式：只绘制最近一屏的数据
    private void drawScrollWave(Canvas canvas, int leadIndex, List<EcgSample> dataList, Path thisPath, float centerY) {
        // Shows the newest sweepPointCount + 1 samples with the last one at the right. With 600
        // and 1000 samples, drawing starts at 399 and covers 601 samples. Until the screen fills,
        // the trace grows from x = 0, and the path starts with a segment from the baseline at x =
        // 0.
        if (dataList.isEmpty() || thisPath == null) return;
        long startTime = System.currentTimeMillis();
        thisPath.reset();
        float x = 0;
        float y = centerY;
        thisPath.moveTo(x, y);
        int dataSize = dataList.size();
        // The start index is floored at 0, so short lists are drawn from their first sample.
        int xFrameStart = dataSize > sweepPointCount + 1 ? dataSize - sweepPointCount - 1 : 0;
        // 绘制波形
        for (int i = xFrameStart; i < dataSize; i++) {
            EcgSample sample = dataList.get(i);
            y = centerY - sample.getLeadValue(leadIndex) * amplitudeScale;
            thisPath.lineTo(x, y);
            drawRPeakMarker(canvas, sample,x, y);
            x = x + pointSpacing;
        }
        // Uses wavePaint's current colour, which the sweep drawers may have set.
        canvas.drawPath(thisPath, wavePaint);
        long endTime = (System.currentTimeMillis());
        log("drawScrollMode: " + (endTime - startTime));
    }


    /**
     * Draws only the samples inside the view. With offset -320, spacing 1.6 and zoom 2 (3.2 px per
     * sample), the window starts at sample 100 at x = 0 and ends at (1080 + 320) / 3.2 = 437,
     * capped at the list size. Amplitude is also multiplied by zoomScale, matching the grid, which
     * scales both ways.
     */
    private void drawNormalWave(Canvas canvas, int leadIndex, List<EcgSample> dataList, Path thisPath, float centerY) {
        if (dataList.isEmpty() || thisPath == null) return;
        int startPointIndex = Math.max(0,
                (int)((0 - scrollOffsetX) / (pointSpacing * zoomScale)));
        int endPointIndex = Math.min(dataList.size(),
                (int)((viewWidth - scrollOffsetX) / (pointSpacing * zoomScale)));
        // An empty window returns without resetting the path, so nothing is drawn for this lead.
        if (startPointIndex >= endPointIndex) {
            return;
        }
        thisPath.reset();
        // 按缩放比例计算点间距
        float waveSpacing = pointSpacing * zoomScale;
        float y = 0;
        float x = startPointIndex * waveSpacing + scrollOffsetX;
        // The loop starts after the first visible sample, so an R peak on that sample is not
        // marked.
        thisPath.moveTo(x, centerY - dataList.get(startPointIndex).getLeadValue(leadIndex) * amplitudeScale * zoomScale);
        for (int i = startPointIndex + 1; i < endPointIndex; i++) {
            EcgSample sample = dataList.get(i);
            y = centerY - sample.getLeadValue(leadIndex) * amplitudeScale * zoomScale;
            float nextX = x + waveSpacing;
            thisPath.lineTo(nextX, y);
            if (leadIndex == 0) {
                drawRPeakMarker(canvas, sample ,nextX, y);
            }
            x = nextX;
        }
        canvas.drawPath(thisPath, wavePaint);
    }

    /**
     * The tick is 25 px tall at the bottom of the whole view, at the sample's x; the sample's y
     * does not affect it.
     */
    private void drawRPeakMarker(Canvas canvas, EcgSample ecgPointValue,  float x, float y) {
        // ----------- 绘制 R 波峰 ----------
        if (ecgPointValue.isRPeak()) {
            // 画一条竖线
            canvas.drawLine(x, viewHeight - 25f, x, viewHeight, rPeakPaint);
        }
    }

    // 单导联常规模式网格：横线以各导联中心线为基准向上、向下绘制
    private void drawGridAndLeadLines(Canvas canvas) {
        // Vertical lines work as in drawGrid. Horizontal lines grow outward from each lead centre,
        // so the baseline itself is a thick line and every fifth square above or below is thick.
        // Centre 300 with spacing 16 gives lines at 300, 284, ... up to y >= 0 and 316, 332, ...
        // down to viewHeight.
        long startTime = System.currentTimeMillis();
        // 每个大格/小格所占像素点
        float baseSpacing = gridStep * zoomScale;
        // Resets the grid colour on every call.
        gridPaint.setColor(gridColor);

        // 竖线
        int startLine = (int) Math.floor(-scrollOffsetX / baseSpacing);
        int endLine = startLine + (int) Math.ceil(viewWidth / baseSpacing) + 2;
        for (int i = startLine; i <= endLine; i++) {
            float x = i * baseSpacing + scrollOffsetX;
            boolean isMajor = (i % 5 == 0);
            gridPaint.setStrokeWidth(isMajor ? 2.5f : 1f);
            canvas.drawLine(x, 0, x, viewHeight, gridPaint);
        }

        // A local copy keeps this loop on a single array even if allocateLeadBuffers swaps in a
        // new one.
        float[] centers = this.leadCenters;
        if (centers == null) return;
        // 横线
        for (float centerY : centers) {
            // 中心线及其上方
            for (int i = 0; ; i++) {
                float y = centerY - i * baseSpacing;
                if (y < 0) break;
                boolean isMajor = (i % 5 == 0);
                gridPaint.setStrokeWidth(isMajor ? 2.5f : 1f);
                canvas.drawLine(0, y, viewWidth, y, gridPaint);
            }
            // 中心线下方
            for (int i = 1; ; i++) {
                float y = centerY + i * baseSpacing;
                if (y > viewHeight) break;
                boolean isMajor = (i % 5 == 0);
                gridPaint.setStrokeWidth(isMajor ? 2.5f : 1f);
                canvas.drawLine(0, y, viewWidth, y, gridPaint);
            }
        }
        long endTime = (System.currentTimeMillis());
        log("drawGridTime: " + (endTime - startTime));
    }


    // 绘制导联名称
    private void drawLeadLabels(Canvas canvas) {
        // Single-lead displays get no label.
        if (lineCount <= 1) return;
        // The two-column positions apply only to landscape six-lead sweep mode, matching
        // drawDoubleSweepWave; every other case labels each band at its centre.
        boolean isLeads6Layout = (getWidth() > getHeight()) && (lineCount == 6) && (mode == MODE_SWEEP);
        // Loops over the allocated centres; indices above 5 get an empty name from getLeadName.
        int leadCount = leadCenters.length;
        float textH = getTextHeight(textPaint);
        float interval = viewHeight / lineCount;
        // 每导联区块高度 = interval * 2.0f
        float unitHeight = interval * 2.0f;
        float leadLabelCenterX = 0;
        for (int i = 0; i < leadCount; i++) {
            float leadLabelCenterY = leadCenters[i];
            if (isLeads6Layout) {
                leadLabelCenterX = (i < 3) ? 0 : (viewWidth / 2f);
                int leadOfRow = (i < 3) ? i : (i - 3);
                // 0.9 of a row puts the label near the bottom of its band: unitHeight 200 gives y
                // = 180 for the first row and 380 for the second.
                leadLabelCenterY = unitHeight * (leadOfRow + 0.9f);
            }
            // The baseline sits half a line height above the centre, so the text is drawn above
            // the lead's baseline.
            float leadLabelTextY = leadLabelCenterY - textH / 2;
            float leadLabelTextX = leadLabelCenterX + labelMargin;
            canvas.drawText(getLeadName(i), leadLabelTextX, leadLabelTextY, textPaint);
        }
    }

    /**
     * Treats the argument as the wanted vertical centre and returns the baseline that centres the
     * text there; with ascent -28 and descent 7, 100 becomes 110.5. The text argument is not read.
     */
    private float getTextCenterY(float baseline, String text) {
        // 文字中心 = baseline - (descent + ascent)/2
        return baseline - (textPaint.descent() + textPaint.ascent()) / 2f;
    }

    /**
     * Maps indices 0 to 5 to the six limb leads; any other index yields an empty label.
     */
    private String getLeadName(int i) {
        String name = "";
        switch (i) {
            case 0: {
                name = "Ⅰ";
                break;
            }
            case 1: {
                name = "Ⅱ";
                break;
            }
            case 2: {
                name = "Ⅲ";
                break;
            }
            case 3: {
                name = "aVR";
                break;
            }
            case 4: {
                name = "aVL";
                break;
            }
            case 5: {
                name = "aVF";
                break;
            }
        }
        return name;
    }

    // 绘制滚动条
    private void drawScrollBar(Canvas canvas) {
        // Thumb width is the visible fraction of the content, at least 50 px. With 3200 px of
        // content in a 1080 px view, it is 364.5 px; at offset -2120 the ratio is 0.6625, so the
        // left edge is 715.5 and the thumb ends flush at 1080.
        if (mode != MODE_NORMAL || this.samples == null || this.samples.isEmpty()) {
            return;
        }
        // Reads the field once so the whole bar is computed from a single list object.
        List<EcgSample> samples = this.samples;
        // The bar sits on the bottom edge, since the margin is 0.
        float scrollbarTop = viewHeight - scrollBarHeight - scrollBarMargin;
        // 绘制背景轨道
        fillPaint.setColor(scrollTrackColor);
        canvas.drawRect(0, scrollbarTop, viewWidth, scrollbarTop + scrollBarHeight, fillPaint);
        // 计算总数据宽度（缩放后）
        float totalWidth = samples.size() * (pointSpacing) * zoomScale;
        // 计算滚动条拇指大小（保持最小尺寸50px）
        float thumbWidth = Math.max(50, viewWidth / totalWidth * viewWidth);
        // 计算拇指位置
        float offsetRatio = -scrollOffsetX / totalWidth;
        float thumbLeft = offsetRatio * viewWidth;
        // 边界检查
        if (thumbLeft + thumbWidth > viewWidth) {
            // Content narrower than the view makes the thumb wider than the track; this sets its
            // left edge negative, and the next line brings it back to 0.
            thumbLeft = viewWidth - thumbWidth;
        }
        if (thumbLeft < 0) thumbLeft = 0;
        // 绘制拇指
        fillPaint.setColor(scrollThumbColor);
        canvas.drawRect(thumbLeft, scrollbarTop, thumbLeft + thumbWidth, scrollbarTop + scrollBarHeight, fillPaint);
    }

    // ==================== 报告打印（毫米值）====================
    public Bitmap createPrintBitmap(int durationSeconds,  float dpi) {
        // Lays out six leads in real millimetres at the given dpi, starting from the oldest
        // sample. At 300 dpi the scale is about 11.81 px/mm, so 10 s becomes (10 + 15 + 250 + 10)
        // mm, about 3366 px wide, by 220 mm, about 2598 px tall.
        if (samples == null || samples.isEmpty()) return null;
        List<EcgSample> frames = this.samples;

        // 25.4 mm per inch turns dots per inch into pixels per millimetre.
        float scale = dpi / 25.4f; // mm to px at given DPI

        float marginPx = 10 * scale;
        float dx = 25 * scale;
        float dT = dx / 250f;     // pixels per point
        float labelWidth = 15 * scale;
        float tickWidth = 5 * scale;
        final float WAVE_HEIGHT_PX = 200 * scale;

        int width = (int) (marginPx + labelWidth + dx * durationSeconds + marginPx);
        int height = (int) (marginPx + WAVE_HEIGHT_PX + marginPx);

        // RGB_565 has no alpha channel, so colours are stored without transparency in this bitmap.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);

        // Copies of the on-screen paints, so the stroke widths set here do not change what the
        // view draws.
        Paint gridPaint = new Paint(this.gridPaint);
        gridPaint.setColor(gridColor);
        Paint wavePaint = new Paint(this.wavePaint);
        Paint textPaint = new Paint(this.textPaint);

        Path thisPath = new Path();
        // Tick paint
        Paint tickPaint = new Paint();
        tickPaint.setColor(waveColor);
        tickPaint.setStrokeWidth(waveWidth);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setAntiAlias(true);

        // grid
        for (float ly = 0; ly <= height; ly += scale) {
            // Grid squares are 1 mm, with every fifth line thick, counted from the image's top and
            // left edges.
            int gi = Math.round(ly / scale);
            boolean major = (gi % 5 == 0);
            gridPaint.setStrokeWidth(major ? 2 : 1);
            c.drawLine(0, ly, width, ly, gridPaint);
        }
        for (float lx = 0; lx <= width; lx += scale) {
            int gi = Math.round(lx / scale);
            boolean major = (gi % 5 == 0);
            gridPaint.setStrokeWidth(major ? 2 : 1);
            c.drawLine(lx, 0, lx, height, gridPaint);
        }

        // Splits the 200 mm wave area into six equal bands, one per lead.
        float paddingY = WAVE_HEIGHT_PX / 6;

        for (int leadIndex = 0; leadIndex < 6; leadIndex++) {
            // Each lead's baseline is the middle of its band, offset by the top margin.
            float centerY = marginPx + paddingY * leadIndex + paddingY / 2;

            // lead label
            String label = getLeadName(leadIndex);
            float text_height = getTextHeight(textPaint);
            float text_width_lead = measureTextWidth(textPaint, label);
            float leftX = (labelWidth - tickWidth) / 2;

            // === Ticks on the left side ===
            thisPath.reset();
            // Standard calibration pulse: a step up of marginPx (10 mm, which is 1 mV at this
            // scale), tickWidth wide, then back to the baseline.
            thisPath.moveTo(leftX, centerY);
            thisPath.lineTo(leftX + tickWidth/2, centerY);
            thisPath.lineTo(leftX + tickWidth/2, centerY - marginPx);
            thisPath.lineTo(leftX + tickWidth + tickWidth/2, centerY - marginPx);
            thisPath.lineTo(leftX + tickWidth + tickWidth/2, centerY);
            thisPath.lineTo(leftX + tickWidth + tickWidth, centerY);
            c.drawPath(thisPath, tickPaint);
            // === Ticks on the left side End ===

            c.drawText(label, leftX + tickWidth + tickWidth, centerY - text_height / 2, textPaint);

            // waves
            int pts = Math.min(durationSeconds * SAMPLE_RATE_HZ, frames.size());
            // Draws at most durationSeconds * 250 samples, fewer when less data exists.
            if (pts > 0) {
                thisPath.reset();
                for (int i = 0; i < pts; i++) {
                    float mv = frames.get(i).getLeadValue(leadIndex);
                    // Multiplying by marginPx gives 10 mm per mV, matching the pulse height.
                    float px = centerY - mv * marginPx;
                    // dT is 0.1 mm per sample, so 250 samples cover 25 mm per second.
                    float cx = marginPx + labelWidth + i * dT;
                    if (i == 0) {
                        thisPath.moveTo(cx, px);
                    } else {
                        thisPath.lineTo(cx, px);
                    }
                }
                c.drawPath(thisPath, wavePaint);
            }
        }

        return bmp;
    }

    // ==================== 预览与快照 ====================
    public Bitmap createPreviewBitmap(int seconds) {
        // Same six-lead layout as the print image, but at screen density: gridUnit serves as
        // pixels per mm, and the trace uses the on-screen pointSpacing and amplitudeScale.
        if (samples == null || samples.isEmpty()) return null;
        List<EcgSample> frames = this.samples;
        // Pixels per millimetre at screen density; with 16 px/mm, 10 s gives (10 + 15 + 250 + 10)
        // * 16 = 4560 px wide.
        float scale = gridUnit / 1.0f;

        float marginPx = 10 * scale;
        float dx = 25 * scale;
        float labelWidth = 15 * scale;
        float WAVE_HEIGHT_PX = 200 * scale;
        float tickWidth = 5 * scale;
        float tickHeight = 10 * scale;
        int width = (int) (marginPx + labelWidth + dx * seconds + marginPx);
        int height = (int) (marginPx + WAVE_HEIGHT_PX + marginPx);

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);

        Paint gridPaint = new Paint(this.gridPaint);
        // A fixed light tint replaces the on-screen grid colour for this image.
        gridPaint.setColor(Color.parseColor("#E0E0FF"));
        Paint wavePaint = new Paint(this.wavePaint);
        Paint textPaint = new Paint(this.textPaint);

        Path thisPath = new Path();

        // grid
        for (float ly = 0; ly <= height; ly += gridSpacing) {
            int gi = Math.round(ly / gridSpacing);
            boolean major = (gi % 5 == 0);
            gridPaint.setStrokeWidth(major ? 2 : 1);
            c.drawLine(0, ly, width, ly, gridPaint);
        }
        for (float lx = 0; lx <= width; lx += gridSpacing) {
            int gi = Math.round(lx / gridSpacing);
            boolean major = (gi % 5 == 0);
            gridPaint.setStrokeWidth(major ? 2 : 1);
            c.drawLine(lx, 0, lx, height, gridPaint);
        }

        float paddingY = WAVE_HEIGHT_PX / 6;

        for (int leadIndex = 0; leadIndex < 6; leadIndex++) {
            float centerY = marginPx + paddingY * leadIndex + paddingY / 2;

            // lead label
            String label = getLeadName(leadIndex);
            float text_height = getTextHeight(textPaint);
            // The label baseline is a quarter line height below the lead centre, in the left
            // margin.
            c.drawText(label, marginPx, centerY + text_height/4, textPaint);
            // Centres the calibration pulse in the label column after the margin.
            float leftX = marginPx + (labelWidth - tickWidth) / 2;

            // === Ticks on the left side ===
            thisPath.reset();
            thisPath.moveTo(leftX, centerY);
            // tickHeight is 10 mm, i.e. 1 mV at amplitudeScale, so the pulse matches the trace
            // scale.
            thisPath.lineTo(leftX, centerY - tickHeight);
            thisPath.lineTo(leftX + tickWidth, centerY - tickHeight);
            thisPath.lineTo(leftX + tickWidth, centerY);
            c.drawPath(thisPath, wavePaint);

            // waves
            int pts = Math.min(seconds * SAMPLE_RATE_HZ, frames.size());
            if (pts > 0) {
                thisPath.reset();
                for (int i = 0; i < pts; i++) {
                    float mv = frames.get(i).getLeadValue(leadIndex);
                    // 10 mm per mV, matching the on-screen view at zoom 1.
                    float px = centerY - mv * amplitudeScale;
                    // pointSpacing is 0.1 mm per sample, so one second spans 25 mm.
                    float cx = marginPx + labelWidth + (i + 0) * pointSpacing;
                    if (i == 0) {
                        thisPath.moveTo(cx, px);
                    } else {
                        thisPath.lineTo(cx, px);
                    }
                }
                c.drawPath(thisPath, wavePaint);
            }
        }

        return bmp;
    }

    // ==================== 报告快照（1mm 用于截图而非打印）====================
    public Bitmap createSnapshotBitmap() {
        // Draws lead 0 only, inside a box 12 big squares wide by 5 tall (60 x 25 mm), then halves
        // the result.
        if (samples == null || samples.size() == 0) return null;
        List<EcgSample> frames = this.samples;
        float margin = gridUnit*0.5f;
        float labelW = gridUnit*0.5f;
        // Grid sizes are in 1 mm squares: 5 * 12 = 60 mm wide, 5 * 5 = 25 mm tall.
        float boxW = gridSpacing * 5 * 12;
        float boxH = gridSpacing * 5 * 5;
        float right = boxW + labelW;
        int height = (int) (boxH + margin + gridUnit*0.5f);
        int width = (int) (right + gridUnit*0.5f);

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);

        Paint gridPaint1 = new Paint(this.gridPaint);
        for (float ly = 0; ly <= boxH; ly += gridSpacing) {
            int gi = Math.round(ly / gridSpacing);
            gridPaint1.setStrokeWidth((gi % 5 == 0) ? 2.5f : 1f);
            c.drawLine(labelW, margin + ly, right, margin + ly, gridPaint1);
        }
        for (float lx = 0; lx <= boxW; lx += gridSpacing) {
            int gi = Math.round(lx / gridSpacing);
            gridPaint1.setStrokeWidth((gi % 5 == 0) ? 2.5f : 1f);
            c.drawLine(labelW + lx, margin, labelW + lx, margin + boxH, gridPaint1);
        }

        Paint wavePaint1 = new Paint(this.wavePaint);
        Path path = new Path();
        path.reset();
        // The baseline is the vertical middle of the whole bitmap, margins included.
        float centerY = height / 2f;
        path.moveTo(labelW, centerY);
        float px = labelW;
        // 600 samples at 0.1 mm each fill exactly the 60 mm box width, which is 2.4 s at 250 Hz.
        int pointCount = Math.min(600, frames.size());
        for (int i = 0; i < pointCount; i++) {
            float py = centerY - frames.get(i).getLeadValue(0) * amplitudeScale;
            if (i == 0) path.moveTo(px, py);
            // x is set before the lineTo, so sample 0 joins a point at labelW to itself and each
            // later sample sits at i * 0.1 mm.
            px = i * (gridSpacing / 10) + labelW;
            path.lineTo(px, py);
        }
        c.drawPath(path, wavePaint1);

        // 返回缩小一半的图
        return scaleBitmap(bmp, 0.5f);
    }

    // ==================== 长条报告图（每行 30s，单导联）====================
    public Bitmap createStripBitmap() {
        // Lays lead 0 out in rows of 7500 samples (30 s at 250 Hz, the same as 60 * 25 * 5). 20000
        // samples give ceil(20000 / 7500) = 3 rows, with 5000 samples in the last. An empty list
        // gives zero rows and an all-white bitmap 4 mm tall.
        if (samples == null) return null;
        int totalPoints = samples.size();
        List<EcgSample> frames = this.samples;
        float margin = gridUnit*2, labelWidth= gridUnit*2, waveH = gridUnit*0;
        int rows = (int) Math.ceil((double) frames.size() / (60 * 25 * 5));
        // Each row box is 750 mm wide (30 s at 25 mm/s) and 50 mm tall.
        float boxW = gridSpacing*25 * 30;
        float boxH = gridSpacing*5 * 10;
        float right = boxW + labelWidth;
        int width = (int) (right + gridUnit*2);
        // waveH is 0, so rows sit flush with no space between them; the two extra millimetres give
        // bottom padding.
        int height = (int) (rows * boxH + (rows - 1) * waveH + margin + gridUnit*2);

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);

        Paint gridPaint1 = new Paint(this.gridPaint);
        // Grid as in snapshot
        for (int r = 0; r < rows; r++) {
            float startY = margin + r * (boxH + waveH);
            for (float ly = 0; ly <= boxH; ly += gridSpacing) {
                int gi = Math.round(ly / gridSpacing);
                boolean major5 = (gi % 5 == 0);
                // At 50 squares per row, a line with gi % 50 == 0 falls only on the top or bottom
                // edge.
                boolean major50 = (gi % 50 == 0);
                if (major50) {gridPaint1.setStrokeWidth(2.5f); gridPaint1.setColor(this.gridColor);}
                else if (major5) {gridPaint1.setStrokeWidth(2.5f); gridPaint1.setColor(this.gridColor);}
                else {gridPaint1.setStrokeWidth(1); gridPaint1.setColor(this.gridColor);}
                c.drawLine(labelWidth, startY + ly, right, startY + ly, gridPaint1);
            }
            for (float lx = 0; lx <= boxW; lx += gridSpacing) {
                int gi = Math.round(lx / gridSpacing);
                boolean major5 = (gi % 5 == 0);
                // The outer edges of each row are always drawn thick.
                if (lx == 0 || lx == boxW) {gridPaint1.setStrokeWidth(2.5f); gridPaint1.setColor(this.gridColor);}
                else if (major5) {gridPaint1.setStrokeWidth(2.5f); gridPaint1.setColor(this.gridColor);}
                else {gridPaint1.setStrokeWidth(1); gridPaint1.setColor(this.gridColor);}
                c.drawLine(labelWidth + lx, startY, labelWidth + lx, startY + boxH, gridPaint1);
            }
        }

        // 每行绘制 7500 个点的波形
        Paint wavePaint1 = new Paint(this.wavePaint);

        Path path = new Path();
        for (int r = 0; r < rows; r++) {
            // Row r covers samples r * 7500 up to 7500 more, capped at the list size.
            int idxStart = r * 7500;
            int idxEnd = Math.min(idxStart + 7500, frames.size());
            if (idxStart >= idxEnd) continue;
            path.reset();
            // The baseline is the middle of row r's box.
            float startY = boxH / 2 + r * (boxH + waveH) + margin;
            float px = labelWidth;
            for (int i = idxStart; i < idxEnd; i++) {
                float mv = frames.get(i).getLeadValue(0);
                float py = startY - mv * amplitudeScale;
                if (i == idxStart) path.moveTo(px, py);
                // 0.1 mm per sample, so 7500 samples span the full 750 mm box.
                px = labelWidth + (i - idxStart) * (gridSpacing / 10);
                path.lineTo(px, py);
            }
            c.drawPath(path, wavePaint1);
        }
        return bmp;
    }

    /**
     * Scales both dimensions by the same factor with filtering on; 0.5 halves the width and
     * height.
     */
    public Bitmap scaleBitmap(Bitmap original, float scale) {
        int width = original.getWidth();
        int height = original.getHeight();
        
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        
        return Bitmap.createBitmap(original, 0, 0, width, height, matrix, true);
    }
}
