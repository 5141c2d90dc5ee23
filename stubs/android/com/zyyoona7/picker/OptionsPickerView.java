/*
 * Stand-in for the zyyoona7 picker views (io.github.zyyoona7:pickerview), which no Maven registry
 * serves. It holds only the members the project calls, built on android.widget.NumberPicker
 * columns; the look-only setters (text sizes, dividers, spacing, colours) are accepted and not
 * drawn.
 */
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;

import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Up to three independent columns; each shows its items' toString().
 */
public class OptionsPickerView<T> extends LinearLayout {

    private final NumberPicker[] columns = new NumberPicker[3];
    private final List<List<T>> data = new ArrayList<>();
    private OnOptionsSelectedListener<T> listener;

    public OptionsPickerView(Context context) {
        this(context, null);
    }

    public OptionsPickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionsPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new NumberPicker(context);
            columns[i].setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            columns[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    notifySelected();
                }
            });
            addView(columns[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            data.add(Collections.<T>emptyList());
        }
        showData();
    }

    public void setData(List<T> data1) {
        setData(data1, null, null);
    }

    public void setData(List<T> data1, List<T> data2) {
        setData(data1, data2, null);
    }

    public void setData(List<T> data1, List<T> data2, List<T> data3) {
        data.set(0, data1 == null ? Collections.<T>emptyList() : data1);
        data.set(1, data2 == null ? Collections.<T>emptyList() : data2);
        data.set(2, data3 == null ? Collections.<T>emptyList() : data3);
        showData();
    }

    private void showData() {
        for (int i = 0; i < columns.length; i++) {
            List<T> items = data.get(i);
            NumberPicker column = columns[i];
            column.setDisplayedValues(null);
            column.setMinValue(0);
            column.setMaxValue(Math.max(0, items.size() - 1));
            if (!items.isEmpty()) {
                String[] texts = new String[items.size()];
                for (int j = 0; j < texts.length; j++) {
                    texts[j] = String.valueOf(items.get(j));
                }
                column.setDisplayedValues(texts);
            }
            column.setValue(0);
            column.setVisibility(items.isEmpty() ? GONE : VISIBLE);
        }
    }

    private void notifySelected() {
        if (listener != null) {
            listener.onOptionsSelected(getOpt1SelectedPosition(), getOpt1SelectedData(),
                    getOpt2SelectedPosition(), getOpt2SelectedData(),
                    getOpt3SelectedPosition(), getOpt3SelectedData());
        }
    }

    public void setOnOptionsSelectedListener(OnOptionsSelectedListener<T> listener) {
        this.listener = listener;
    }

    private void select(int column, int position) {
        if (position >= 0 && position < data.get(column).size()) {
            columns[column].setValue(position);
        }
    }

    private int position(int column) {
        return data.get(column).isEmpty() ? -1 : columns[column].getValue();
    }

    private T selectedData(int column) {
        int position = position(column);
        return position < 0 ? null : data.get(column).get(position);
    }

    public void setOpt1SelectedPosition(int position) {
        select(0, position);
    }

    public void setOpt2SelectedPosition(int position) {
        select(1, position);
    }

    public void setOpt3SelectedPosition(int position) {
        select(2, position);
    }

    public int getOpt1SelectedPosition() {
        return position(0);
    }

    public int getOpt2SelectedPosition() {
        return position(1);
    }

    public int getOpt3SelectedPosition() {
        return position(2);
    }

    public T getOpt1SelectedData() {
        return selectedData(0);
    }

    public T getOpt2SelectedData() {
        return selectedData(1);
    }

    public T getOpt3SelectedData() {
        return selectedData(2);
    }

    public void setVisibleItems(int visibleItems) {
    }

    public void setResetSelectedPosition(boolean reset) {
    }

    public void setDrawSelectedRect(boolean draw) {
    }

    public void setSelectedItemTextColorRes(int colorRes) {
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

    public void setTextSize(float textSize, boolean isSp) {
    }

    public void setCurved(boolean curved) {
    }
}
