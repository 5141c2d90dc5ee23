/*
 * Stand-in for the zyyoona7 picker views (io.github.zyyoona7:pickerview), which no Maven registry
 * serves. It holds only the members the project calls, built on android.widget.NumberPicker
 * columns; the look-only setters (text sizes, dividers, spacing, colours) are accepted and not
 * drawn.
 */
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.Date;

/**
 * Year, month and day columns, each followed by its label, kept within the min and max dates.
 */
public class DatePickerView extends LinearLayout {

    private static final String[] LABELS = {"年", "月", "日"};
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final TextView[] labels = new TextView[3];
    private final Calendar min = Calendar.getInstance();
    private final Calendar max = Calendar.getInstance();

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        min.set(1900, Calendar.JANUARY, 1);
        max.set(2100, Calendar.DECEMBER, 31);
        year = addColumn(0);
        month = addColumn(1);
        day = addColumn(2);
        Calendar today = Calendar.getInstance();
        year.setMinValue(1);
        year.setMaxValue(9999);
        year.setValue(today.get(Calendar.YEAR));
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(today.get(Calendar.MONTH) + 1);
        day.setMinValue(1);
        day.setMaxValue(31);
        day.setValue(today.get(Calendar.DAY_OF_MONTH));
        clamp();
    }

    private NumberPicker addColumn(int index) {
        NumberPicker column = new NumberPicker(getContext());
        column.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        column.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                clamp();
            }
        });
        addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        labels[index] = new TextView(getContext());
        labels[index].setText(LABELS[index]);
        addView(labels[index]);
        return column;
    }

    /** Narrows each column to the dates between min and max for the selected year and month. */
    private void clamp() {
        int y = Math.max(min.get(Calendar.YEAR), Math.min(max.get(Calendar.YEAR), year.getValue()));
        year.setMinValue(min.get(Calendar.YEAR));
        year.setMaxValue(max.get(Calendar.YEAR));
        year.setValue(y);
        int monthMin = y == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) + 1 : 1;
        int monthMax = y == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) + 1 : 12;
        int m = Math.max(monthMin, Math.min(monthMax, month.getValue()));
        month.setMinValue(monthMin);
        month.setMaxValue(monthMax);
        month.setValue(m);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        boolean atMin = y == min.get(Calendar.YEAR) && m == min.get(Calendar.MONTH) + 1;
        boolean atMax = y == max.get(Calendar.YEAR) && m == max.get(Calendar.MONTH) + 1;
        int dayMin = atMin ? min.get(Calendar.DAY_OF_MONTH) : 1;
        int dayMax = atMax ? max.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int d = Math.max(dayMin, Math.min(dayMax, day.getValue()));
        day.setMinValue(dayMin);
        day.setMaxValue(dayMax);
        day.setValue(d);
    }

    public void setMinDate(Date date) {
        min.setTime(date);
        clamp();
    }

    public void setMaxDate(Date date) {
        max.setTime(date);
        clamp();
    }

    public void setSelectedYear(int value) {
        year.setMaxValue(Math.max(year.getMaxValue(), value));
        year.setMinValue(Math.min(year.getMinValue(), value));
        year.setValue(value);
        clamp();
    }

    /** month is 1-based. */
    public void setSelectedMonth(int value) {
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(value);
        clamp();
    }

    public void setSelectedDay(int value) {
        day.setMinValue(1);
        day.setMaxValue(31);
        day.setValue(value);
        clamp();
    }

    public Date getSelectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, day.getValue());
        return c.getTime();
    }

    public void setShowLabel(boolean show) {
        for (TextView label : labels) {
            label.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void setLabelTextColor(int color) {
        for (TextView label : labels) {
            label.setTextColor(color);
        }
    }

    public void setLabelTextSize(int unit, float size) {
        for (TextView label : labels) {
            label.setTextSize(unit, size);
        }
    }

    public void setTextSize(float textSize, boolean isSp) {
    }

    public void setTextBoundaryMargin(float margin, boolean isDp) {
    }

    public void setSelectedItemTextColor(int color) {
    }

    public void setNormalItemTextColorRes(int colorRes) {
    }

    public void setShowDivider(boolean show) {
    }

    public void setDividerType(int type) {
    }

    public void setDividerColorRes(int colorRes) {
    }

    public void setDividerPaddingForWrap(float padding, boolean isDp) {
    }

    public void setLineSpacing(float lineSpacing, boolean isDp) {
    }
}
