/*
 * Draws a month grid calendar. The grid shows a weekday header, a ring on today, a filled disc on
 * one selected day, gray text for later days and dots on marked days. Taps on days up to
 * currentTime are reported through a callback. setMonthTime moves the shared Calendar to the first
 * of the month and, once onSizeChanged has computed cellSize, fills dayRects with each day's start
 * time and cell rectangle. onDraw and onTouchEvent both read that list, so onSizeChanged sets the
 * stored monthTime again on every size change. The setters for today, selection and marked days
 * only store values, which appear on the next draw.
 */
package com.norribex.cemhealth.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.norribex.cemhealth.R
import com.norribex.cemhealth.tools.DateUtils
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

class CalendarView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val tag = CalendarView::class.simpleName

    private val daysPerWeek = 7  // 一周7天
    private val weekRows = 6     // 一个月最多6行

    private var defaultWidth = 300
    private var defaultHeight = 225
    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * Row count of the month currently held in calendar, recomputed on every read;
     * measureDimension uses it to choose between the 94% and 82% height ratios.
     */
    private val colums: Int
        get() {
            val maxDays = getMaxDaysInMonth(calendar)
            // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday). A month starting on Saturday with 31
            // days gives ceil((6 + 31) / 7) = 6. One starting on Sunday with 28 days gives ceil(28
            // / 7) = 4.
            return Math.ceil((calendar[Calendar.DAY_OF_WEEK] - 1 + maxDays).toDouble() / daysPerWeek).toInt()
        }

    /**
     * Shared by measuring, layout and drawing. After setMonthTime it stays on the first of the
     * month at 00:00:00, and getMaxDaysInMonth also resets its day to 1.
     */
    private val calendar = Calendar.getInstance()

    // 记录 下标 区域
    private val dayRects = mutableListOf<Pair<Long, RectF>>()

    // 数据日期
    private var markedDays = mutableListOf<String>()
    /**
     * Last month passed to setMonthTime, kept so onSizeChanged can rebuild the cells for a new
     * cellSize.
     */
    private var monthTime = 0L
    /**
     * Upper bound for interaction: days whose start time is after it are drawn gray and ignored on
     * tap.
     */
    private var currentTime: Long = 0L
    private val ringPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.BLACK
    }
    private val textPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.BLACK
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            12f,
            resources.displayMetrics
        )
    }
    private val fillPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.BLACK
    }
    /**
     * Changed only through setSelectTime; a tap reports the day to the callback but does not move
     * the filled disc here.
     */
    private var selectTime: Long = 0L
    private var iconSize = 0f
    private val leftRect = RectF()
    private val rightRect = RectF()
    /**
     * Side of a square day cell in px; it stays 0 until onSizeChanged runs.
     */
    private var cellSize = 0f
    private var headerPadding = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        15f,
        resources.displayMetrics
    )
    /**
     * Spacing in px between cells, at the grid edges, and above and below the weekday text.
     */
    private var gap = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        6f,
        resources.displayMetrics
    )
    private var selectColor = 0

    private var leftIcon: Bitmap? = null
    private var rightIcon: Bitmap? = null

    // 按下时的坐标
    private var downX = 0f
    private var downY = 0f

    /**
     * Header column 1 is Sunday, which matches DAY_OF_WEEK 1 used by setMonthTime to place the
     * first day; fillPaint takes selectColor for both the selected disc and the marker dot.
     */
    init {
        calendar.firstDayOfWeek = Calendar.SUNDAY
        selectColor = resources.getColor(R.color.bg_color_4FC2BD)
        fillPaint.color = selectColor
    }

    /**
     * 计算当月的天数，并且记录下日历的位置
     *
     */
    @Synchronized
    fun setMonthTime(monthTime: Long) {

        this.monthTime = monthTime
        calendar.time = Date(monthTime)
        // Normalizes to the first of the month at 00:00:00, so each cell time built below is that
        // instant plus whole days.
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)

        dayRects.clear()
        val maxDays = getMaxDaysInMonth(calendar)
        // DAY_OF_WEEK of the 1st, from 1 to 7. In row 1 the columns before it stay empty, e.g. a
        // month starting on Wednesday (4) leaves columns 1 to 3 blank.
        val firstDayOffset = calendar[Calendar.DAY_OF_WEEK]

        val headerH = getFontHeight(textPaint) + gap * 2
        var offsetY: Float

        // Before the first layout cellSize is 0, so no cells are built and onSizeChanged calls
        // back here once the size is known. dayRects is already cleared, so the previous month's
        // cells are not drawn.
        if (cellSize == 0f) {
            return
        }

        var dayCounter = 0
        // Row top is the icon row height plus the header band plus the gaps plus the rows above.
        // With gap 18 and cellSize 133.7, row 2 starts at leftRect.height() + headerH + 36 +
        // 133.7.
        for (row in 1..weekRows) {
            offsetY = leftRect.height() + headerH + gap * row + (row - 1) * cellSize
            var offsetX: Float

            for (col in 1..7) {
                offsetX = gap * col + (col - 1) * cellSize
                if (row == 1 && col < firstDayOffset) {
                    continue
                }
                // This break ends only the current row; every later row also breaks at its first
                // column, so at most maxDays cells are added.
                if (dayCounter >= maxDays) {
                    break
                }
                dayCounter++
                // 当前日期
                val curTime =
                    (calendar.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, dayCounter - 1) }.timeInMillis
                // Each cell's time is the first-of-month calendar plus dayCounter - 1 days, so
                // list index + 1 is the day number drawDays prints.
                dayRects.add(
                    Pair(
                        curTime,
                        RectF(
                            offsetX, offsetY,
                            offsetX + cellSize, offsetY + cellSize
                        )
                    )
                )
            }
        }
        // The measured height can depend on the new month's row count through colums.
        requestLayout()
    }

    /**
     * For EXACTLY it returns the given size. Otherwise it returns the default size in dp converted
     * to px, e.g. defaultWidth 300 at density 3 gives 900.
     */
    private fun measureDimension(measureSpec: Int, isWidth: Boolean): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        return when (specMode) {
            MeasureSpec.EXACTLY -> { // match_parent
                if (isWidth) {
                    // When the width is exact, the default height is derived from it: 94% of the
                    // width, or 82% for 5 rows or fewer. onMeasure measures the width first, so a
                    // wrap_content height already uses this value.
                    var height = specSize * 0.94F
                    if (colums <= 5) {
                        height = specSize * 0.82F
                    }
                    defaultHeight = DensityUtils.toDp(height, context).toInt()
                }
                specSize
            }

            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> { // wrap_content
                val size = if (isWidth) {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        defaultWidth.toFloat(),
                        resources.displayMetrics
                    )
                } else {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        defaultHeight.toFloat(),
                        resources.displayMetrics
                    )
                }
                size.toInt()
            }

            else -> {
                0
            }
        }
    }

    /**
     * Width is measured first so that an exact width can update defaultHeight before the height is
     * measured.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            measureDimension(widthMeasureSpec, true),
            measureDimension(heightMeasureSpec, false)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        viewWidth = w
        viewHeight = h

        // Seven cells and eight gaps fill the width: w 1080 with gap 18 gives (1080 - 144) / 7 ≈
        // 133.7 px.
        cellSize = (w - (daysPerWeek + 1) * gap) / daysPerWeek
        // The icon rects sit in the top corners; their height pushes the header and the grid down.
        leftRect.set(0f, 0f, iconSize, iconSize)
        rightRect.set(
            (viewWidth - iconSize).toFloat(), 0f, viewWidth.toFloat(),
            iconSize
        )
        setMonthTime(monthTime)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Icons, then the header, then the days. Each day draws its circles before its number so
        // the text stays on top.
        drawIcons(canvas)
        drawWeekHeader(canvas)
        drawDays(canvas)
    }

    private fun drawIcons(canvas: Canvas) {
        leftIcon?.let {
            canvas.drawBitmap(it, null, leftRect, ringPaint)
        }

        rightIcon?.let {
            canvas.drawBitmap(it, null, rightRect, ringPaint)
        }
    }

    private fun drawWeekHeader(canvas: Canvas) {
        // Header columns are viewWidth / 7 wide, and each name is centered in its column.
        val weekWidth = viewWidth.toFloat() / daysPerWeek
        val headerH = getFontHeight(textPaint) + gap * 2
        // Reset because drawDays leaves textPaint white or gray from the last cell it drew.
        textPaint.color = Color.BLACK

        for (n in 1..daysPerWeek) {
            when (n) {
                1 -> {
                    val week = context.getString(R.string.week_sunday)
                    drawWeekDayText(canvas, n, week, weekWidth, headerH, leftRect.height())
                }

                2 -> {
                    val week = context.getString(R.string.week_monday)
                    drawWeekDayText(canvas, n, week, weekWidth, headerH, leftRect.height())
                }

                3 -> {
                    val week = context.getString(R.string.week_tuesday)
                    drawWeekDayText(canvas, n, week, weekWidth, headerH, leftRect.height())
                }

                4 -> {
                    val week = context.getString(R.string.week_wednesday)
                    drawWeekDayText(canvas, n, week, weekWidth, headerH, leftRect.height())
                }

                5 -> {
                    val week = context.getString(R.string.week_thursday)
                    drawWeekDayText(canvas, n, week, weekWidth, headerH, leftRect.height())
                }

                6 -> {
                    val week = context.getString(R.string.week_friday)
                    drawWeekDayText(canvas, n, week, weekWidth, headerH, leftRect.height())
                }

                7 -> {
                    val week = context.getString(R.string.week_saturday)
                    drawWeekDayText(canvas, n, week, weekWidth, headerH, leftRect.height())
                }
            }

        }
    }

    private fun drawWeekDayText(
        canvas: Canvas,
        weekDay: Int,
        week: String,
        weekWidth: Float,
        headerH: Float,
        offsetY: Float
    ) {
        // x centers the text in its column. y is the baseline, placed so the glyph bounds sit
        // roughly centered in the headerH band below offsetY.
        val startXFirst =
            weekWidth * (weekDay - 1) + weekWidth / 2f - measureTextWidth(textPaint, week) / 2f
        val startYFirst =
            offsetY + headerH / 2f + getTextBoundsHeight(textPaint, week) / 2f
        canvas.drawText(week, startXFirst, startYFirst, textPaint)
    }

    private fun drawDays(canvas: Canvas) {
        // Days are matched by their yyyy-MM-dd strings, so the time of day in currentTime,
        // selectTime and the cell times does not affect the matching.
        val curCalendar = DateUtils.formatWithPattern(currentTime, "yyyy-MM-dd")
        val selectDate = DateUtils.formatWithPattern(selectTime, "yyyy-MM-dd")
        dayRects.forEachIndexed { index, (timeMs, rectF) ->
            val dayNum = (index + 1).toString()
            val itemTimeStr = DateUtils.formatWithPattern(timeMs, "yyyy-MM-dd")


            // Today gets a stroked ring in selectColor; ringPaint is also the paint used for the
            // icons.
            if (curCalendar == itemTimeStr) {
                ringPaint.color = selectColor
                canvas.drawCircle(
                    rectF.centerX(),
                    rectF.centerY(),
                    rectF.width() / 2,
                    ringPaint
                )
            }

            val isSelect = selectDate == itemTimeStr
            if (isSelect) {
                canvas.drawCircle(
                    rectF.centerX(),
                    rectF.centerY(),
                    rectF.width() / 2,
                    fillPaint
                )
            }
            val startXFirst = rectF.centerX() - measureTextWidth(textPaint, dayNum) / 2f
            val startYFirst =
                rectF.centerY() + getTextBoundsHeight(textPaint, dayNum) / 2f
            // Gray for days after currentTime overrides white, so a selected later day gets gray
            // text on its filled disc.
            if (isSelect) {
                textPaint.color = Color.WHITE
            } else {
                textPaint.color = Color.BLACK
            }
            // Compares raw milliseconds: today's cell holds the start of the day, so today is gray
            // only if currentTime is before that start.
            if (timeMs > currentTime) {
                textPaint.color = Color.GRAY
            }
            canvas.drawText(dayNum, startXFirst, startYFirst, textPaint)

            // markedDays entries must be yyyy-MM-dd strings to match. The dot has a 6 px radius in
            // fillPaint and sits a quarter cell below the center.
            if (markedDays.contains(itemTimeStr)) {
                canvas.drawCircle(
                    rectF.centerX(),
                    rectF.centerY() + rectF.width() / 4,
                    6f,
                    fillPaint
                )
            }
        }
    }


    /**
     * 获取文本宽度
     *
     * @param paint
     * @param text  文字
     * @return 文本宽度
     */
    private fun measureTextWidth(paint: Paint, text: String): Float {
        return paint.measureText(text)
    }

    /**
     * 获取文本高度
     *
     *
     * 4个属性：
     *
     * top：   是指BaseLine之上至最高字符顶端的距离,为负值。
     * ascent： 是指BaseLine之上至系统推荐的最高字符顶端的距离,为负值。
     * descent：是指BaseLine之下至系统推荐的最低字符底端的距离,为正值。
     * buttom： 是指BaseLine之下至最低字符底端的距离,为正值。
     */
    private fun getFontHeight(paint: Paint): Float {
        // Recommended line height, descent minus ascent: ascent -28 and descent 7 give 35 px. It
        // sizes the header band.
        val fm = paint.fontMetrics
        return fm.descent - fm.ascent
    }

    /**
     * Height of the actual glyph bounds, which for digits is smaller than getFontHeight; it is
     * used to center text vertically.
     */
    private fun getTextBoundsHeight(paint: Paint, text: String): Int {
        val tempRect = Rect()
        paint.getTextBounds(text, 0, text.length, tempRect)
        return tempRect.height()
    }

    //计算当月有多少天
    private fun getMaxDaysInMonth(calendar: Calendar): Int {
        // Mutates the passed calendar to day 1 so that getActualMaximum reads that month; a
        // leap-year February gives 29.
        calendar[Calendar.DAY_OF_MONTH] = 1
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // super still gets the event, but true is returned for every action so the view keeps
        // receiving the gesture after ACTION_DOWN.
        super.onTouchEvent(event)
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.d(tag, "ACTION_DOWN: downX:$x,downY:$y")
                downX = x
                downY = y
            }

            MotionEvent.ACTION_UP -> {
                Log.d(tag, "ACTION_UP: downX:$x,downY:$y")
                // A tap is a release within 8 px of the press on both axes; any larger movement is
                // treated as a drag and ignored.
                val isClick = (abs(x - downX) < 8 && abs(y - downY) < 8)
                if (isClick) {
                    // Hit-tests with the press point, not the release point. Cells do not overlap,
                    // so at most one matches.
                    dayRects.forEachIndexed { index, (time, rectF) ->
                        if (rectF.contains(downX, downY)) {
                            Log.d(tag," found index:${index + 1},rectF:${rectF}")
                            dispatchTimeSelected(time)
                        }
                    }
                }
            }
        }
        return true
    }

    fun setCurrentTime(currentTime: Long) {
        this.currentTime = currentTime
    }

    fun setSelectTime(selectTime: Long) {
        this.selectTime = selectTime
    }

    /**
     * 设置数据的日期
     */
    fun setDataDays(dataDays: List<String>) {
        // Replaces the whole marked set; drawDays compares these entries against the yyyy-MM-dd
        // form of each cell date.
        markedDays.clear()
        markedDays.addAll(dataDays)
    }

    private fun dispatchTimeSelected(time: Long) {
        // Days after currentTime are not reported, matching their gray drawing; with no callback
        // set, nothing happens.
        if (time > currentTime) {
            return
        }
        callback?.onTimeSelected(time)
    }

    interface OnSelectTimeCallback {
        fun onTimeSelected(time: Long)
    }

    private var callback: OnSelectTimeCallback? = null

    fun setOnSelectTimeCallback(onSelectTimeCallback: OnSelectTimeCallback) {
        this.callback = onSelectTimeCallback
    }

}
