/*
 * Shows a month calendar in a centered dialog that closes on an outside touch. bindViews wires up
 * the calendar and the two arrow buttons, and bindSelection seeds the selected time and the data
 * days. Each arrow shifts selectedTime by one month, then refreshes the title and the calendar's
 * month together. setOnSelectTimeCallback opens the dialog and routes day taps through
 * SelectTimeListener to the caller.
 */
package com.norribex.cemhealth.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.ui.BaseBottomDialog
import com.norribex.cemhealth.R
import com.norribex.cemhealth.tools.DateUtils
import com.norribex.cemhealth.tools.DateUtils2
import holder.UploadStatusHolder.ShiftDirection
import app.logging.Logger as AppLogger
import java.util.Calendar
import java.util.Date

/**
 * 月历。
 */
class MonthCalendarDialog(context: Context) : BaseBottomDialog(context) {
    val dialogContext = context
    private var calendarView: CalendarView? = null
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * This is the time the arrows shift from; bindSelection sets it, and each arrow tap moves it
     * by one month.
     */
    private var selectedTime: Long = 0L
    private var displayedTime: Long = 0L
    private var prevButton: ImageButton? = null
    private var nextButton: ImageButton? = null
    private var titleView: TextView? = null

    init {
        setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(true)
    }

    override fun hasSideMargin(): Boolean = super.hasSideMargin()

    override fun getLayoutId(): Int = R.layout.layout_month_calendar_dialog

    override fun bindViews(
        context: Context,
        view: View?,
    ) {
        calendarView = view?.findViewById(R.id.calendar_view)
        prevButton = view?.findViewById(R.id.iv_left_arrow)
        nextButton = view?.findViewById(R.id.iv_right_arrow)
        titleView = view?.findViewById(R.id.tv_select_time)
        prevButton?.setOnClickListener { navigateMonthUp(it) }
        nextButton?.setOnClickListener { navigateMonthDown(it)}
        calendarView?.setCurrentTime(System.currentTimeMillis())
    }

     fun updateMonth(time: Long){
         calendarView?.setMonthTime(time)
         val now = System.currentTimeMillis()
         val monthStart = DateUtils2.getInstance().startOfMonth(Date(time)).time
         val monthEnd = DateUtils2.getInstance().endOfMonth(Date(time)).time
         // Next stays visible only once now has reached the month's end. For the current or a
         // later month, now is before monthEnd, so the button is hidden, and paging forward stops
         // at the present month; INVISIBLE keeps its layout space.
         if(monthStart <= now && now>= monthEnd){
             nextButton?.visibility = View.VISIBLE
         }else{
             nextButton?.visibility = View.INVISIBLE
         }

    }

    /**
     * The view calls here do nothing while calendarView is still null, so the selection reaches
     * the calendar only after bindViews has run.
     */
    fun bindSelection(targetTime: Long, dataDays: List<String>) {
        selectedTime = targetTime
        displayedTime = targetTime
        calendar.time = Date(targetTime)
        calendarView?.setSelectTime(targetTime)
        calendarView?.setDataDays(dataDays)
        updateTitle(targetTime)
        updateMonth(targetTime)
    }


    fun setOnSelectTimeCallback(onSelectTimeCallback: (time: Long) -> Unit) {
        // The dialog is shown before the listener is registered, so calling this both opens the
        // dialog and installs the callback.
        super.show()
        calendarView?.setOnSelectTimeCallback(SelectTimeListener(onSelectTimeCallback))
    }

    private fun navigateMonthUp(view: View) {
        selectedTime =
            DateUtils2.getInstance().shiftMonth(ShiftDirection.UP, Date(selectedTime))
                .time
        updateTitle(selectedTime)
        updateMonth(selectedTime)
    }

    /**
     * The next arrow runs this with Down, while the previous arrow runs navigateMonthUp with UP;
     * both feed the same title and month refresh.
     */
    private fun navigateMonthDown(view: View) {
        selectedTime =
            DateUtils2.getInstance().shiftMonth(ShiftDirection.Down, Date(selectedTime))
                .time
        updateTitle(selectedTime)
        updateMonth(selectedTime)
    }

    fun updateTitle(time: Long) {
        titleView?.text = DateUtils.formatWithPattern(time,"yyyy-MM")
    }


    /**
     * Adapts a plain lambda to CalendarView's callback interface, logging the picked day as
     * yyyy-MM-dd before forwarding it unchanged.
     */
    class SelectTimeListener(private val onTimeSelectedCallback: (time: Long) -> Unit) : CalendarView.OnSelectTimeCallback {
        override fun onTimeSelected(time: Long) {
            AppLogger.log("onSelectTime:${DateUtils.formatWithPattern(time,"yyyy-MM-dd")}")
            onTimeSelectedCallback.invoke(time)
        }
    }
}
