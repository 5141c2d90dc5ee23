/*
 * Draws one or more ECG leads on a SurfaceView from a background thread, over a millimetre grid,
 * in scroll, sweep or interactive mode. Each lead's points live in dataLists, which setData and
 * appendData fill; both lock on dataLists, so initLineArrays must have run first, through
 * setEcgLineCount or surfaceChanged. surfaceChanged sizes the lanes and the points per screen, and
 * surfaceCreated starts DrawThread. DrawThread paints the grid, waves, lead labels and scrollbar
 * about every 16 ms until surfaceDestroyed stops it. In interactive mode, touch gestures pan,
 * fling and pinch-zoom through offsetX and scale, and clampOffset keeps them in range.
 * createSweepBitmap and createPrintBitmap render lead 0 to separate bitmaps.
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
import android.util.DisplayMetrics;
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

import com.norribex.cemhealth.bean.EcgPointValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ECGMultiSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	public String TAG = ECGMultiSurfaceView.class.getSimpleName();

	public Paint gridPaint;
	public Paint wavePaint;
	public Paint fillPaint;

	public Paint rPeakPaint;
	public Paint textPaint;

	/** 基础网格间距（px），在 surfaceChanged 中更新 */
	public float gridStepMm = 50f;

	/**
	 * The same colour is reused by both bitmap exporters through copies of gridPaint.
	 */
	public int gridColor = Color.parseColor("#20000000");            // 默认网格线颜色

	/** 绘制线程运行状态 */
	public volatile boolean running = false;

	/** 最小 fling 速度（px/ms） */
	public static final float MIN_FLING_VELOCITY = 5f;

	/**
	 * Time at which the draw thread last got a canvas, so the 16 ms frame interval is measured
	 * from the start of one frame to the start of the next.
	 */
	public long lastDrawTime = 0;

	/**
	 * Off-screen grid image reused by drawCachedGrid; lastScale and lastOffsetX record the state
	 * it was drawn for.
	 */
	public Bitmap cacheBitmap;
	public float lastScale = 1f;
	public float lastOffsetX = 0f;

	public static final float DEFAULT_RATE = 0.015f;
	public static final float FLING_LOG_BASE = 2.358f;

	/** 扫描模式中新旧数据之间的间隔点数 */
	public int sweepDuration = 20;
	public float sweepGap = 0.1f;
	public int xGridCount;
	/**
	 * Number of sample intervals across the screen, set in surfaceChanged as ten per millimetre of
	 * width; scroll and sweep mode show pointsPerScreen + 1 points.
	 */
	public int pointsPerScreen;
	public final int pointCapacity = 100;

	public static final float SCROLL_FRICTION = ViewConfiguration.getScrollFriction();

	// 衰减系数：越小，减速越快
	public static final float FLING_DECAY_SCALE = 0.35f;
	/**
	 * Animator for the interactive fling; it is cancelled before a new fling starts and when the
	 * surface is destroyed.
	 */
	public ValueAnimator flingAnimator;
	public static final int BASE_POINT_DIVISOR = 250;

	public static final long FRAME_INTERVAL_MS = 16L;
	public static final float FLING_DECAY_CONSTANT = 2500f;
	public static final int MODE_SCROLL = 0;
	public static final int MODE_SWEEP = 1;
	public static final int MODE_INTERACTIVE = 2;

	public DrawThread drawThread;
	public SurfaceHolder holder;

	public float viewWidth;
	public float viewHeight;

	public float xStep; // 每个数据点对应的屏幕像素宽度
	public float amplitudePixels;// mV → px 系数
	public float amplitudeFactor = 0.04f;

	public float scrollbarHeight = 10f; // 滚动条高度

	public float scrollbarBottomMargin = 0f; // 滚动条距离底部的距离

	public int scrollbarTrackColor = Color.parseColor("#00000000"); // 滚动条轨道颜色

	public int scrollbarThumbColor = Color.parseColor("#999999"); // 滚动条滑块颜色

	/**
	 * setMode accepts only MODE_SCROLL and MODE_SWEEP, so this initial value is the only way
	 * interactive mode is reached.
	 */
	public int mode = MODE_INTERACTIVE; // 默认可交互模式

	/**
	 * Horizontal shift of the content in interactive mode, kept between -maxOffset and 0; 0 shows
	 * the first point at the left edge.
	 */
	public float offsetX = 0f; // X轴偏移

	/**
	 * How far the content can move left: content width minus view width, and never below 0.
	 * clampOffset recomputes it.
	 */
	public float maxOffset = 0f;

	/**
	 * Zoom factor for interactive mode, kept between 1 and 3 by onScale; it scales both the point
	 * spacing and the wave amplitude.
	 */
	public float scale = 1f; // 默认为1即原尺寸
	/** fling 动画时长（ms） */
	public int sweepDuration2 = 500;

	public float focusX = 0f;
	public float focusY = 0f;      // 缩放中心在屏幕坐标

	// 网格参数
	public float gridSize;
	public float mmPixels;

	public int ecgLineCount = 1;

	public float labelX;

	public float waveWidth = 2f;
	public int waveColor = Color.BLACK;

	/**
	 * Vertical centre of each lead's lane, in the same order as dataLists.
	 */
	public float[] lineCenterY;

	/**
	 * One synchronized list per lead, created in initLineArrays; index 0 drives the scrollbar, the
	 * offset limits and both bitmap exports.
	 */
	public List<EcgPointValue>[] dataLists;

	/**
	 * Paths are reset and rebuilt every frame rather than reallocated; prePaths hold the old-page
	 * segment in sweep mode.
	 */
	public Path[] dataPaths;
	public Path[] prePaths;
	public boolean debugLog = true;

	public GestureDetector gestureDetector;
	public ScaleGestureDetector sGestureDetector;

	public int getMode() {
		return mode;
	}

	public ECGMultiSurfaceView(Context context) {
		this(context, null);
	}

	public ECGMultiSurfaceView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ECGMultiSurfaceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaints();
	}

	/**
	 * Builds all paints and converts the fixed physical sizes to pixels for this display. It runs
	 * from the constructor, before any size is known, so width-dependent values wait for
	 * surfaceChanged.
	 */
	public final void initPaints() {
		log("isHardwareAccelerated:" + isHardwareAccelerated());
		if (isHardwareAccelerated()) {
			setLayerType(LAYER_TYPE_HARDWARE, null);
		}
		holder = getHolder();
		holder.addCallback(this);

		// 1. 网格画笔
		gridPaint = new Paint();
		gridPaint.setColor(gridColor);
		gridPaint.setStrokeWidth(1f);
		gridPaint.setStyle(Paint.Style.STROKE);

		// 2. 心电主波
		wavePaint = new Paint();
		wavePaint.setColor(waveColor);
		wavePaint.setStrokeWidth(waveWidth);
		wavePaint.setStyle(Paint.Style.STROKE);
		wavePaint.setAntiAlias(true);
		// 拐角效果，让线条尖头变得圆润
		float radius = 10f;
		CornerPathEffect cornerEffect = new CornerPathEffect(radius);
		wavePaint.setPathEffect(cornerEffect);
		wavePaint.setStrokeJoin(Paint.Join.ROUND);
		wavePaint.setStrokeCap(Paint.Cap.ROUND);

		// 3. 滚动条画笔
		fillPaint = new Paint();
		fillPaint.setColor(scrollbarTrackColor);
		fillPaint.setStyle(Paint.Style.FILL); // 实心模式
		fillPaint.setAntiAlias(true);

		textPaint = new Paint();
		textPaint.setColor(Color.BLACK);
		textPaint.setStyle(Paint.Style.FILL); // 实心模式
		textPaint.setAntiAlias(true);
		// 1. 获取当前屏幕的 DisplayMetrics
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// 2. 将 15sp 转换为像素值
		float textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, metrics);
		textPaint.setTextSize(textSizePx); // 设置为15sp
		rPeakPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		rPeakPaint.setColor(Color.RED);
		rPeakPaint.setStyle(Paint.Style.FILL);

		labelX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				15, getResources().getDisplayMetrics());

		scrollbarHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				3, getResources().getDisplayMetrics());

		// 将 1mm 转换为像素值
		mmPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, metrics);
		gridSize = mmPixels;
		// 25 / 250 is 0.1, so each point is a tenth of a millimetre apart. For example, at 18 px
		// per mm, xStep is 1.8 px.
		xStep = mmPixels * 25f / BASE_POINT_DIVISOR; // 每个数据点对应的像素宽度
		// One unit of a point's Y value is drawn as 10 mm of height.
		amplitudePixels = mmPixels * 10f;// mV → px 系数
		// Gesture detectors are created here, but onTouchEvent only feeds them in interactive
		// mode.
		initGestures();
	}

	/**
	 * Draws a horizontal position bar along the bottom edge in interactive mode, sized from lead
	 * 0's content width.
	 */
	public final void drawScrollbar(Canvas canvas) {
		if (mode != MODE_INTERACTIVE) return;
		if (dataLists == null || dataLists.length == 0) return;
		List<EcgPointValue> list = dataLists[0];

		float barY = viewHeight - scrollbarHeight - scrollbarBottomMargin; // 滚动条顶部 Y
		// 轨道
		fillPaint.setColor(scrollbarTrackColor);
		canvas.drawRect(0, barY, viewWidth, barY + scrollbarHeight, fillPaint);

		// 滑块
		float totalContentWidth = list.size() * xStep * scale;
		float thumbWidth;
		// The thumb covers the visible share of the track and is at least 50 px wide. For example,
		// 5400 px of content in a 1080 px view gives a 216 px thumb.
		thumbWidth = Math.max(50f, viewWidth / totalContentWidth * viewWidth);
		// Continuing the example, offsetX = -2160 puts the thumb at 432 px; the two checks below
		// keep the thumb inside the track.
		float thumbStartX = -offsetX / totalContentWidth * viewWidth;
		if (thumbStartX + thumbWidth > viewWidth) {
			thumbStartX = viewWidth - thumbWidth;
		}
		if (thumbStartX < 0) thumbStartX = 0;
		fillPaint.setColor(scrollbarThumbColor);
		canvas.drawRect(thumbStartX, barY, thumbStartX + thumbWidth, barY + scrollbarHeight, fillPaint);
	}

	/** 速度 v → flingLog */
	public final double velocityToFlingLog(float velocity) {
		// L = ln( (v * FLING_DECAY_SCALE) / (SCROLL_FRICTION * FLING_DECAY_CONSTANT) )
		return Math.log( Math.abs(velocity) * FLING_DECAY_SCALE / (SCROLL_FRICTION * FLING_DECAY_CONSTANT));
	}

	/** 任意 flingLog → 总位移 S(px) */
	public final double flingDistance(double flingLog) {
		// ln(0.78) / ln(0.9) is about 2.358, the same value as FLING_LOG_BASE.
		final double decelerationRatio = (Math.log(0.78d) / Math.log(0.9d));
		// Distance grows as exp(2.358 / 1.358 × L). For example, L = 0 gives SCROLL_FRICTION ×
		// 2500 px.
		return SCROLL_FRICTION * FLING_DECAY_CONSTANT * Math.exp(decelerationRatio / (decelerationRatio - 1.0) * flingLog);
	}

	/**
	 * Draws every lead with the renderer for the current mode. Nothing is drawn unless the lead
	 * arrays match ecgLineCount, which avoids a frame that runs between a count change and
	 * initLineArrays.
	 */
	public final void drawDataLines(Canvas canvas) {
		if (dataLists == null || dataLists.length != ecgLineCount) return;

		for (int i = 0; i < ecgLineCount; i++) {
			List<EcgPointValue> dataList = dataLists[i];
			Path path = dataPaths[i];
			Path prePath = prePaths[i];
			float centerY = lineCenterY[i];
			switch (mode) {
				case MODE_SCROLL:
					drawScrollMode(canvas, dataList, path, centerY);
					break;
				case MODE_SWEEP:
					drawSweepMode(canvas, dataList, path, prePath, centerY);
					break;
				case MODE_INTERACTIVE:
					drawStaticWave(canvas, dataList, path, centerY);
					break;
			}
		}
	}

	/**
	 * Duration in ms grows as exp(L / 1.358). For example, L = 0 gives 1000 ms and L = 1.358 gives
	 * about 2718 ms.
	 */
	public final int flingTime(double flingLog) {
		final double decelerationRatio = (Math.log(0.78d) / Math.log(0.9d));
		return (int) (1000.0 * Math.exp(flingLog / (decelerationRatio - 1.0)));
	}

	/** 清空所有导联数据 */
	public void clearData() {
		// When the lists are emptied, clampOffset returns early, so the explicit reset of offsetX
		// to 0 is what returns the view to the start.
		if (dataLists != null)
			synchronized (dataLists) {
				for (int i = 0; i < dataLists.length; i++) {
					dataLists[i].clear();
				}
				clampOffset();
				offsetX = 0f;              // 回到左边
			}
	}

	public final float measureTextWidth(Paint paint, String text) {
		return paint.measureText(text);
	}

	public final float measureTextBoundsHeight(Paint paint, String text) {
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		return bounds.height();   // 纯字形高度
	}

	/**
	 * ascent is negative and descent positive, so subtracting half their sum moves the baseline
	 * down far enough to centre the glyphs on rectCenterY.
	 */
	public final float getBaselineY(float rectCenterY, String text) {
		// baselineY = rectCenterY - (ascent + descent)/2
		return rectCenterY - (textPaint.descent() + textPaint.ascent()) / 2f;
	}

	public final float getTextHeight(Paint paint) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		return fm.descent - fm.ascent; // 这是完整的文本高度（从顶到底）
	}

	/**
	 * 创建扫描波Bitmap
	 */
	public Bitmap createSweepBitmap() {
		// Lays out lead 0 as rows of 2000 points each, one row per page stacked vertically. Each
		// row is 200 grid cells wide and 50 cells tall, with a thick line every fifth cell. For
		// example, 4500 points make 3 rows.
		int mm = 2;
		if (dataLists == null || dataLists.length == 0) return null;
		List<EcgPointValue> pv = dataLists[0];
		float marginLeft = mmPixels * mm;
		float marginTop = mmPixels * mm;
		float pageSpacing = mmPixels * 0;

		int mmPerPage = 2000;

		// An empty lead gives 0 pages, so the result is a white bitmap made only of the margins.
		int page = (int) Math.ceil((double) pv.size() / mmPerPage);
		/* ② 画布尺寸：
           宽=网格宽 + 左边距
           高=所有页网格高 + 页间距
           最后再加上下边距 */
		float gridHctual = gridSize * 5 * 10;
		float gridWctual = 25 * gridSize * 8;
		float width = gridWctual + marginLeft;
		float height = page * gridHctual + (page - 1) * pageSpacing;
		Bitmap bitmap = Bitmap.createBitmap((int) (width + 2 * mmPixels), (int) (height + marginTop + mmPixels * 2), Bitmap.Config.ARGB_8888);

		/* ③ 画布 */
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE); // 白底

		/* ④ 网格线 */
		Paint gridPaintActual = new Paint(gridPaint);
		/* =====  2. 画网格  ===== */
		for (int p = 0; p < page; p++) {
			float topOffset = marginTop + p * (gridHctual + pageSpacing); // 补上上边距
			/* 横线 */
			for (float y = 0; y <= gridHctual; y += gridSize) {
				boolean thick = Math.round(y / gridSize) % 5 == 0;
				gridPaintActual.setStrokeWidth(thick ? 2.5f : 1f);
				canvas.drawLine(marginLeft, topOffset + y, marginLeft + gridWctual, topOffset + y, gridPaintActual);
			}
			/* 竖线 */
			for (float x = 0; x <= gridWctual; x += gridSize) {
				boolean thick = Math.round(x / gridSize) % 5 == 0;
				gridPaintActual.setStrokeWidth(thick ? 2.5f : 1f);
				canvas.drawLine(marginLeft + x, topOffset,
						marginLeft + x, topOffset + gridHctual, gridPaintActual);
			}
		}
		Paint paint = new Paint(wavePaint);
		Path path = new Path();
		/* =====  3. 画波形  ===== */
		for (int p = 0; p < page; p++) {
			int s = p * mmPerPage;
			int e = Math.min(s + mmPerPage, pv.size());
			if (s >= e) continue;
			path.reset();
			float midY = gridHctual / 2 + p * (gridHctual + pageSpacing) + marginTop; // 补上上边距
			float x = marginLeft; // 起始X坐标就是左边距
			for (int i = s; i < e; i++) {
				float y = midY - pv.get(i).getY() * amplitudePixels;
				if (i == s) path.moveTo(x, y);

				// Points sit a tenth of a grid cell apart, so 2000 points span exactly the
				// 200-cell row width.
				x = marginLeft + (i - s) * (gridSize / 10f);

				path.lineTo(x, y);
			}
			canvas.drawPath(path, paint);
		}

		return bitmap;

	}

	/**
	 * Sweep mode: new points are drawn from the left edge over the previous screenful. The old
	 * screen's points stay visible to the right, beyond a gap of sweepDuration points.
	 */
	public final void drawSweepMode(Canvas canvas, List<EcgPointValue> dataList, Path dataPath, Path ensorsePath, float centerY) {
		if (dataList.isEmpty() || dataPath == null) return;
		long time = System.currentTimeMillis();
		// 1. 计算当前页的起始索引
		int endIndex = dataList.size();
		// Page p holds the points from (pointsPerScreen + 1) * p onward. For example, with
		// pointsPerScreen = 600, sizes 1 to 601 give page 0 and start 0, and size 602 gives page 1
		// and start 601.
		int page = (endIndex - 1) / (pointsPerScreen + 1);
		int currentPageStartIndex = (pointsPerScreen + 1) * page;

		log("drawSweepMode: dataList:" + endIndex + ",xTotalPoint:" + pointsPerScreen + ",page:" + page + ",currentPageStartIndex:" + currentPageStartIndex);
		dataPath.reset();

		float currentX = 0;
		// 2. 画当前页的新数据
		for (int j = currentPageStartIndex; j < endIndex; j++) {
			EcgPointValue ecgPointValue = dataList.get(j);
			float yNew = centerY - ecgPointValue.getY() * amplitudePixels;
			if (j == currentPageStartIndex && page >= 1) {
				float yOld = centerY - dataList.get(currentPageStartIndex).getY() * amplitudePixels;
				dataPath.moveTo(0, yOld);
				dataPath.lineTo(currentX, yNew);
			} else if (currentPageStartIndex == j) {
				dataPath.moveTo(currentX, yNew);
			} else  {
				dataPath.lineTo(currentX, yNew);
			}
			// R peaks are marked at the same x and y as the wave vertex, so each marker sits on
			// the line.
			drawRPeak(canvas, ecgPointValue, currentX, yNew);

			currentX += xStep;
		}
		wavePaint.setColor(waveColor);
		canvas.drawPath(dataPath, wavePaint);

		// 3. 画上一页尚未被覆盖的旧数据，与新数据之间留出间隔
		ensorsePath.reset();
		if (page >= 1) {
			// This reduces to endIndex - (pointsPerScreen + 1) + sweepDuration. For example, with
			// 600 per screen, 700 points and a gap of 20, the old points 119 to 600 are drawn. A
			// negative result means the gap still covers the whole old page.
			int startIndex = currentPageStartIndex - (pointsPerScreen + 1) + endIndex - currentPageStartIndex + sweepDuration;
			if (startIndex >= 0) {
				// Old data resumes just right of the new points, plus sweepDuration points of
				// blank gap: here (99 + 20) * xStep.
				float currentX2 = (endIndex - currentPageStartIndex + sweepDuration) * xStep;
				for (int i = startIndex; i < currentPageStartIndex; i++) {
					EcgPointValue ecgPointValue = dataList.get(i);
					float yNew = centerY - ecgPointValue.getY()  * amplitudePixels;
					if (i == startIndex) {
						ensorsePath.moveTo(currentX2, yNew);

					} else {
						ensorsePath.lineTo(currentX2, yNew);
					}
					drawRPeak(canvas, ecgPointValue, currentX2, yNew);
					currentX2 += xStep;
				}
				wavePaint.setColor(waveColor);
				canvas.drawPath(ensorsePath, wavePaint);
			}
		}

		log("drawSweepMode: " + (System.currentTimeMillis() - time));
	}

	/**
	 * Labels follow lane order; any index past 5 gets an empty label.
	 */
	public final String getLeadName(int index) {
		switch (index) {
			case 0:
				return "Ⅰ";
			case 1:
				return "Ⅱ";
			case 2:
				return "Ⅲ";
			case 3:
				return "aVR";
			case 4:
				return "aVL";
			case 5:
				return "aVF";
			default:
				return "";
		}
	}

	/**
	 * Labels are drawn only when there is more than one lead, one per lane at labelX.
	 */
	public final void drawLeadLabels(Canvas canvas) {
		// Ⅰ Ⅱ Ⅲ aVR aVL aVF

		if (ecgLineCount <= 1) return;

		int count = lineCenterY.length;

		float textHeight = getTextHeight(textPaint);

		for (int i = 0; i < count; i++) {
			float baseY = lineCenterY[i];

			// 文字基线放在导联中线上方半个字高处
			canvas.drawText(getLeadName(i), labelX, baseY - textHeight / 2f, textPaint);
		}
	}

	/**
	 * Sets up interactive panning, flinging and pinch zoom. Every callback checks the mode first,
	 * and all of them move offsetX only within the range set by clampOffset.
	 */
	public final void initGestures() {
		gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

			@Override
			public boolean onFling(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
				if (mode == MODE_INTERACTIVE) {
					log("onFling: e1 " + (e1 == null ? "null" : "x:" + e1.getX() + ",y:" + e1.getY()) + " ,e2 x:" + e2.getX() + ",y:" + e2.getY() + ",velocityX:" + velocityX + ",velocityY:" + velocityY);
					// 使用 ValueAnimator 计算动画
					if (flingAnimator != null && flingAnimator.isRunning())
						flingAnimator.cancel();
					// Converts the detector's px/s to px/ms; flings below 5 px/ms (5000 px/s) are
					// ignored and left to normal handling.
					float initialVelocity = velocityX / 1000f;
					if (Math.abs(initialVelocity) < 5f) return false;
					log("onFling: initialVelocity:" + initialVelocity);
					// The animated value is a speed that decays to 0 over sweepDuration2 ms. On
					// each update the offset moves by 8 × speed, so a speed of 6 px/ms moves the
					// first step by 48 px.
					flingAnimator = ValueAnimator.ofFloat(initialVelocity, 0f);
					flingAnimator.setDuration(sweepDuration2);
					flingAnimator.setInterpolator(new DecelerateInterpolator(1.5f));

					flingAnimator.addUpdateListener(animation -> {
						float  v = (float) animation.getAnimatedValue();

						float newOffsetX = offsetX + 8 * v;

						// Hitting either end stops the animation at once rather than letting it
						// push against the limit.
						if (newOffsetX > 0) {               // 碰到起点
							flingAnimator.cancel();
							newOffsetX = 0;
						} else if (newOffsetX < -maxOffset) { // 碰到终点
							newOffsetX = -maxOffset;
							flingAnimator.cancel();
						}
						log("onFling: addUpdateListener velocity:" + v + ",newOffsetX:" + newOffsetX + ",maxOffset:" + maxOffset + ",offsetX:" + offsetX);
						offsetX = newOffsetX;
						clampOffset();
					});

					// 启动动画
					flingAnimator.start();
					return true;
				}
				return super.onFling(e1, e2, velocityX, velocityY);
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				if (mode == MODE_INTERACTIVE) {
					log("onScroll: distanceX:" + distanceX + ",maxOffset:" + maxOffset);
					// distanceX is positive when the finger moves left, so subtracting it moves
					// the content along with the finger.
					offsetX -= distanceX;
					if (offsetX > 0) {               // 碰到起点
						offsetX = 0;
					} else if (offsetX < -maxOffset) { // 碰到终点
						offsetX = -maxOffset;
					}
					log("onScroll: offsetX:" + offsetX);

					clampOffset();
					return true;
				}

				return false;
			}

		});

		sGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				if (mode == MODE_INTERACTIVE) {
					// 缩放中心对应的数据点位置
					float t = (-offsetX + detector.getFocusX()) / (xStep * scale);
					scale *= detector.getScaleFactor();
					scale = Math.max(1f, Math.min(scale, 3f));
					offsetX = -(t * xStep * scale) + detector.getFocusX();
					clampOffset();
					return true;
				}
				return false;
			}

			@Override
			public boolean onScaleBegin(ScaleGestureDetector detector) {
				if (mode == MODE_INTERACTIVE) {
					focusX = detector.getFocusX();
					focusY = detector.getFocusY();
					return true;
				}
				return false;
			}

		});
	}

	// 滚动模式：只画最新一屏数据
	public final void drawScrollMode(Canvas canvas, List<EcgPointValue> dataList, Path dataPath, float centerY) {
		// Draws only the newest pointsPerScreen + 1 points from the left edge. For example, 700
		// points with 600 per screen draws indices 99 to 699.
		if (dataList.isEmpty() || dataPath == null) return;
		long time = System.currentTimeMillis();
		dataPath.reset();

		// The path starts at the lane centre, so the first stroke is a vertical segment from the
		// baseline to the first sample at x = 0.
		dataPath.moveTo(0, centerY);

		// 只画最后 pointsPerScreen + 1 个点
		int endIndex = dataList.size();
		int startIndex = 0;
		if (endIndex > pointsPerScreen + 1) {
			startIndex = endIndex - (pointsPerScreen + 1);
		}
		float currentX = 0;
		int i = startIndex;
		while (i < endIndex) {
			EcgPointValue value = dataList.get(i);
			float y = centerY - value.getY() * amplitudePixels;

			dataPath.lineTo(currentX, y);
			drawRPeak(canvas, value, currentX, y);
			currentX += xStep;
			i++;
		}

		canvas.drawPath(dataPath, wavePaint);

		log("drawScrollMode: " + (System.currentTimeMillis() - time));
	}

	public final void drawRPeak(Canvas canvas, EcgPointValue ecgPointValue, float x, float y) {
		if (ecgPointValue.isRPeak()) {
			// 画实心圆
			canvas.drawCircle(x, y, 10f, rPeakPaint);
		}
	}

	/**
	 * 可交互模式：只绘制当前屏幕可见范围内的数据
	 */
	public final void drawStaticWave(Canvas canvas, List<EcgPointValue> dataList, Path dataPath, float centerY) {
		if (dataList.isEmpty() || dataPath == null) return;
		// 根据当前屏幕偏移量计算开始/结束索引
		int startIndex = Math.max(0, (int) (-offsetX / (xStep * scale)));
		int endIndex = Math.min(dataList.size(), (int) ((viewWidth - offsetX) / (xStep * scale)));
		if (startIndex >= endIndex) return;

		dataPath.reset();

		float step = xStep * scale;
		float screenX = offsetX + startIndex * step;
		EcgPointValue firstPoint = dataList.get(startIndex);
		// The amplitude is also multiplied by scale, so zooming enlarges the wave in both
		// directions.
		float firstY = centerY - firstPoint.getY() * amplitudePixels * scale;

		dataPath.moveTo(screenX, firstY);
		for (int i = startIndex + 1; i < endIndex; i++) {
			EcgPointValue point = dataList.get(i);
			float y = centerY - point.getY() * amplitudePixels * scale;

			float nextX = screenX + step;
			dataPath.lineTo(nextX, y);
			drawRPeak(canvas, point, nextX, y);
			screenX = nextX;
		}

		canvas.drawPath(dataPath, wavePaint);
	}

	/**
	 * Grid for scroll and sweep mode, drawn into cacheBitmap and copied to the screen. The bitmap
	 * is redrawn only when it is missing, scale has changed by more than 0.01, or offsetX has
	 * moved by more than one grid step.
	 */
	public final void drawCachedGrid(Canvas canvas) {
		float yStepPx = gridStepMm * scale;   // 纵向间距（px）
		boolean offsetChanged = Math.abs(lastOffsetX - offsetX) > yStepPx;
		float xStepPx = gridStepMm * scale;   // 横向间距（px）
		boolean needRebuild = (cacheBitmap == null) ||
				Math.abs(lastScale - scale) > 0.01f ||
				offsetChanged;
		if (needRebuild) {

			// The bitmap is reallocated only when the view size differs from it; otherwise it is
			// cleared and reused.
			if (cacheBitmap == null ||
					cacheBitmap.getWidth() != viewWidth ||
					cacheBitmap.getHeight() != viewHeight) {
				if (cacheBitmap != null) cacheBitmap.recycle();
				cacheBitmap = Bitmap.createBitmap((int) viewWidth, (int) viewHeight, Bitmap.Config.ARGB_8888);
			}
			Canvas cacheCanvas = new Canvas(cacheBitmap);
			cacheCanvas.drawColor(Color.WHITE); // 背景色

			// 画横线
			float sx = (float) Math.floor((-offsetX - 100) / yStepPx);
			for (float y = 0; y <= viewHeight; y += yStepPx) {
				boolean isMajor = Math.round(y / yStepPx) % 5 == 0;   // Y 方向也宽线
				gridPaint.setStrokeWidth(isMajor ? 2.5f : 1f);
				cacheCanvas.drawLine(0, y, viewWidth, y, gridPaint);
			}

			// Vertical line indices extend 100 px past the left edge and 200 px past the width in
			// total, so small offset changes that skip a rebuild still leave lines across the
			// screen.
			int start = (int) Math.floor((-offsetX - 100) / xStepPx); // 往左多扩 100px
			int end = start + (int) Math.ceil((viewWidth + 200) / xStepPx); // 往右多扩
			for (int i = start; i <= end; i++) {
				float sx5 = i * xStepPx + offsetX;
				// Thick lines are chosen by absolute index, so every fifth line stays fixed to the
				// same content position as the grid shifts.
				boolean major = (i % 5 == 0);        // 每 5 格加宽
				gridPaint.setStrokeWidth(major ? 2.5f : 1f);
				cacheCanvas.drawLine(sx5, 0, sx5, viewHeight, gridPaint);
			}
			// 记录当前状态，避免重复绘制
			lastScale = scale;
			lastOffsetX = offsetX;

		}
		canvas.drawBitmap(cacheBitmap, 0, 0, null);
	}

	public final Bitmap scaleBitmap(Bitmap src, float ratio) {
		int w = src.getWidth();
		int h = src.getHeight();

		Matrix matrix = new Matrix();
		matrix.postScale(ratio, ratio);
		// 创建缩放后的bitmap
		return Bitmap.createBitmap(src, 0, 0, w, h, matrix, true);
	}

	/**
	 * 初始化坐标数组
	 */
	public final void initLineArrays() {
		// Locking on the class object stops two threads from resizing these arrays at the same
		// time.
		synchronized (ECGMultiSurfaceView.class) {
			// Lanes split the height evenly. For example, 1200 px with 6 leads gives centres at
			// 100, 300, 500 and so on.
			float laneHeight = viewHeight / ecgLineCount;

			// New arrays are created only when the lead count changes. That also replaces
			// dataLists with empty lists, so any points already held are dropped.
			if (lineCenterY == null || lineCenterY.length != ecgLineCount) {
				lineCenterY = new float[ecgLineCount];
				dataPaths = new Path[ecgLineCount];
				prePaths = new Path[ecgLineCount];

				dataLists = new List[ecgLineCount];

				for (int i = 0; i < ecgLineCount; i++) {
					lineCenterY[i] = (0.5f + i) * laneHeight;

					dataPaths[i] = new Path();
					prePaths[i] = new Path();

					dataLists[i] = Collections.synchronizedList(new ArrayList<>());
				}
			} else {
				for (int i = 0; i < ecgLineCount; i++) {
					lineCenterY[i] = (0.5f + i) * laneHeight;
				}
			}
		}
	}

	public final void log(String log) {
		if (debugLog) {
			Log.d(TAG, log);
		}
	}

	/**
	 * Frame loop running while running is true. Each pass waits out the rest of the 16 ms
	 * interval, locks the surface, draws the background, grid, waves, labels and scrollbar in that
	 * order so later layers sit on top, then posts the frame.
	 */
	public class DrawThread extends Thread {
		@Override
		public void run() {
			while (running && !isInterrupted()) {
				long deltaTime = System.currentTimeMillis() - lastDrawTime;
				if (deltaTime < FRAME_INTERVAL_MS) {
					try {
						long sleep = FRAME_INTERVAL_MS - deltaTime;
						log("DrawThread Sleep: " + sleep);
						Thread.sleep(sleep);
					} catch (InterruptedException e) {
						// The interrupt flag is restored before leaving the loop, so the thread
						// ends when interrupted during its sleep.
						Thread.currentThread().interrupt();
						break;
					}
				}

				Canvas canvas = null;
				try {
					// Hardware canvases need API 26; if locking one fails, the loop falls back to
					// a software canvas.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						try {
							canvas = holder.lockHardwareCanvas();
						} catch (IllegalStateException e) {
							e.printStackTrace();
							canvas = holder.lockCanvas();
						}
					} else {
						canvas = holder.lockCanvas();
					}

					// A null canvas means the surface is not ready, so the frame is skipped; the
					// finally block still runs and reports any unlock failure.
					if (canvas == null) {
						continue;
					}
					lastDrawTime = System.currentTimeMillis();
					canvas.drawColor(Color.WHITE);       // 整屏背景

					// Interactive mode redraws its grid every frame, because offsetX and scale
					// change continuously while the finger moves.
					if (mode == MODE_INTERACTIVE) {
						drawTimeGrid(canvas);
					} else {
						drawCachedGrid(canvas);
					}
					drawDataLines(canvas);

					drawLeadLabels(canvas);

					drawScrollbar(canvas);
					deltaTime = System.currentTimeMillis() - lastDrawTime;
					log("DrawThread: " + deltaTime);

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					try {
						holder.unlockCanvasAndPost(canvas);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * 根据数据长度更新 maxOffset，并把 offsetX 限制在有效范围内
	 */
	public final void clampOffset() {
		if (dataLists == null || dataLists.length == 0) return;
		List<EcgPointValue> list = dataLists[0];
		if (list == null || list.isEmpty()) return;
		// Recomputes maxOffset from lead 0's current length and zoom, then clamps offsetX. For
		// example, 3000 points × 1.8 px in a 1080 px view gives maxOffset 4320. An empty or
		// missing lead leaves both values unchanged.
		float total = list.size() * xStep * scale;
		maxOffset =Math.max(0, total - viewWidth);
		if (offsetX > 0)              offsetX = 0;
		else if (offsetX < -maxOffset) offsetX = -maxOffset;
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		clampOffset();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The scale detector sees each event first, and the result is true if either detector used
		// it.
		if (mode != MODE_INTERACTIVE) return super.onTouchEvent(event);
		// 先交给缩放监听
		boolean handled = sGestureDetector.onTouchEvent(event);
		// 再交给滚动监听
		handled |= gestureDetector.onTouchEvent(event);
		return handled;
	}

	/**
	 * Renders a 60 × 25 cell single-page grid with at most the first 600 points of lead 0, which
	 * span exactly the 60-cell width at a tenth of a cell each. The whole image is halved in size
	 * before it is returned.
	 */
	public Bitmap createPrintBitmap() {
		if (dataLists == null || dataLists.length == 0) return null;

		/* ① 单页参数 */
		List<EcgPointValue> pv = dataLists[0];
		float marginLeft = mmPixels * 0.5f;
		float marginTop = mmPixels * 0.5f;
		/* ② 画布尺寸：
           宽=网格宽 + 左右边距
           高=网格高 + 上下边距 */

		float gridH = gridSize * 5 * 5;
		float gridW = gridSize * 5 * 12;
		float width = gridW + marginLeft;
		int height = (int) (gridH + marginTop + mmPixels * 0.5f);

		Bitmap bitmap = Bitmap.createBitmap((int) (width + mmPixels * 0.5f), height, Bitmap.Config.ARGB_8888);

		/* ③ 画布 */
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);

		/* ④ 网格线 */
		Paint gridPaintActual = new Paint(gridPaint);

		/* =====  2. 画网格  ===== */
		float pageOffset = marginTop; // 只有一页，偏移量就是上边距

		for (float y = 0; y <= gridH; y += gridSize) {
			float currentY = y + pageOffset;

			boolean thickLine = (Math.round(y / gridSize) % 5 == 0);
			gridPaintActual.setStrokeWidth(thickLine ? 2.5f : 1f);
			canvas.drawLine(marginLeft, currentY, gridW+marginLeft, currentY, gridPaintActual);
		}

		/* 竖线 */
		for (float x = 0; x <= gridW; x += gridSize) {
			boolean thickLine = (Math.round(x / gridSize) % 5 == 0);
			gridPaintActual.setStrokeWidth(thickLine ? 2.5f : 1f);
			canvas.drawLine(marginLeft + x, pageOffset, marginLeft + x, pageOffset + gridH, gridPaintActual);
		}

		// 画前 600 个点的波形
		Paint paint = new Paint(wavePaint);
		Path path = new Path();
		path.reset();
		// The wave baseline is the bitmap's vertical middle, which includes the margins, not the
		// middle of the grid area.
		float midY = height / 2f;
		path.moveTo(marginLeft, midY);
		float x = marginLeft;
		// At most the first 600 points of lead 0 are drawn.
		for (int i = 0; i < Math.min(600, pv.size()); i++) {
			float y = midY - pv.get(i).getY() * amplitudePixels;
			if (i == 0) path.moveTo(x, y);
			x = marginLeft + i * (gridSize / 10f);
			path.lineTo(x, y);
		}
		canvas.drawPath(path, paint);

		return scaleBitmap(bitmap, 0.5f);

	}

	/**
	 * Interactive grid, drawn directly each frame with scaled spacing. Horizontal lines ignore
	 * offsetX, while vertical lines start at the first index left of the screen. For example,
	 * offsetX -130 and step 18 give index 7 at x = -4.
	 */
	public final void drawTimeGrid(Canvas canvas) {
		long time  = System.currentTimeMillis();
		float yStepPx = gridStepMm * scale;   // 纵向间距（px）

		float sx = (float) Math.floor(-offsetX / yStepPx);

		int maxLines = (int) Math.ceil(viewHeight / yStepPx) + 1;

		for (int i = 0; i <= maxLines; i++) {
			float y = i * yStepPx;

			// 每 5 格加宽，Y 方向也宽线
			boolean isMajor = (i % 5 == 0);
			gridPaint.setStrokeWidth(isMajor ? 2.5f : 1f);
			canvas.drawLine(0, y, viewWidth, y, gridPaint);
		}

		// ========== 画时间网格（竖线） ==========
		float xStepPx = gridStepMm * scale;   // 横向间距（px）

		int minLines = (int) Math.floor(-offsetX / xStepPx);

		maxLines = (int) Math.ceil(viewWidth / xStepPx) + minLines + 2;
		for (int i = minLines; i <= maxLines; i++) {
			float sx5 = i * xStepPx + offsetX;
			boolean major = (i % 5 == 0);        // 每 5 格加宽
			gridPaint.setStrokeWidth(major ? 2.5f : 1f);
			canvas.drawLine(sx5, 0, sx5, viewHeight, gridPaint);
		}
		log("drawGridTime: " + (System.currentTimeMillis() - time ));
	}

	/**
	 * Stops the frame loop without waiting for the thread to finish; surfaceDestroyed does the
	 * same and also waits for it.
	 */
	public void destroy() {
		log("destroy: ");
		running = false;
		if (drawThread != null && !drawThread.isInterrupted()) {
			drawThread.interrupt();
			drawThread = null;
		}
	}

	@Override
	public void surfaceCreated(@NonNull SurfaceHolder holder) {
		log("surfaceCreated: ");
		// 创建时直接启动循环
		this.viewWidth = getWidth();
		this.viewHeight = getHeight();
		running = true;
		drawThread = new DrawThread();
		drawThread.start();
	}

	@Override
	public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
		log("surfaceChanged: width:" + width + ",height:" + height);

		this.viewWidth = width;
		this.viewHeight = height;
		// Width in whole millimetres times ten gives the points per screen. For example, 1080 px
		// at 18 px per mm gives 60 mm and 600 points.
		this.xGridCount = (int) (width / mmPixels);
		pointsPerScreen = xGridCount * 10;
		// The grid spacing becomes 1 mm in pixels, and the drawing methods multiply it by scale.
		gridStepMm = gridSize;

		initLineArrays();
		clampOffset();
		// Dropping the cached grid makes drawCachedGrid build a new one at the new size.
		cacheBitmap = null;
	}

	@Override
	public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
		log("surfaceDestroyed: ");
		if (flingAnimator != null && flingAnimator.isRunning()) {
			flingAnimator.cancel();
		}
		running = false;
		try {
			if (drawThread != null && !drawThread.isInterrupted()) {
				drawThread.interrupt();
				// join waits for the draw thread to exit, so the bitmap recycled below is no
				// longer being drawn.
				drawThread.join();
				drawThread = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (cacheBitmap != null) {
			cacheBitmap.recycle();
			cacheBitmap = null;
		}
	}

	public List<EcgPointValue> getLineData(int ecgLineIndex) {
		if (dataLists != null) {
			// An out-of-range index falls back to lead 0; the method returns null before the lead
			// arrays exist.
			if (ecgLineIndex < 0 || ecgLineIndex >= dataLists.length) {
				ecgLineIndex = 0;
			}
			return dataLists[ecgLineIndex];
		}
		return null;
	}

	/** 设置数据（线程安全） */
	public void setData(List<EcgPointValue>... newData) {
		if (newData == null) return;
		synchronized (dataLists) {
			for (int i = 0; i < dataLists.length; i++) {
				dataLists[i].clear();
			}
			for (int i = 0; i < newData.length; i++) {
				dataLists[i].addAll(newData[i]);
			}
			clampOffset();
			offsetX = 0f;              // 回到左边
		}
	}

	/**
	 * Adds each batch to the end of the lead with the same index. The offset is not reset, and
	 * maxOffset is updated only on the next clampOffset call.
	 */
	public void appendData(List<EcgPointValue>... batchData) {
		if (batchData == null || batchData.length == 0) return;
		synchronized (dataLists) {

			for (int i = 0; i < batchData.length; i++) {
				dataLists[i].addAll(batchData[i]);
			}
		}
	}

	public void setEcgLineCount(int ecgLineCount) {
		this.ecgLineCount = ecgLineCount;
		// Lane positions and lists are rebuilt for the new count at once, using the current
		// viewHeight, which is 0 until the view is sized.
		initLineArrays();
	}

	public void setMode(int mode) {
		// Any other value, including MODE_INTERACTIVE, leaves the mode unchanged.
		if (mode == MODE_SCROLL || mode == MODE_SWEEP) {
			this.mode = mode;
		}
	}

	public void setWaveColor(int waveColor) {
		this.waveColor = waveColor;
		// The paint is updated at once so the next frame uses the new colour.
		if (wavePaint != null) wavePaint.setColor(waveColor);
	}

	public void setWaveWidth(float waveWidth) {
		this.waveWidth = waveWidth;
		if (wavePaint != null) wavePaint.setStrokeWidth(waveWidth);
	}

}
