/*
 * Applies one shared style to the app's option and date pickers from the picker library: visible
 * rows, selected and unselected text colours, dividers and spacing, all taken from app resources.
 * Each method only sets properties on the view it is given.
 */
package com.norribex.cemhealth.tools;

import android.content.Context;
import android.util.TypedValue;

import com.norribex.cemhealth.R;
import com.zyyoona7.picker.DatePickerView;
import com.zyyoona7.picker.OptionsPickerView;

import java.util.Date;

/**
 * detail:选择器工具
 */
public class PickerUtils {

    public static void initOptionsView(Context context, OptionsPickerView optionsPickerView) {
        optionsPickerView.setVisibleItems(5);
        optionsPickerView.setSelectedItemTextColorRes(R.color.selectPickerColor);
        optionsPickerView.setResetSelectedPosition(true);
        optionsPickerView.setDrawSelectedRect(true);
        optionsPickerView.setNormalItemTextColorRes(R.color.unSelectPickerColor);
        optionsPickerView.setShowDivider(true);
        // getDimension converts the dimen resource to pixels, and false is passed with it here,
        // while initDataPickerView passes plain numbers with true.
        optionsPickerView.setTextSize(context.getResources().getDimension(R.dimen.optionSize), false);
        optionsPickerView.setDividerType(0);
        optionsPickerView.setDividerColorRes(R.color.line_color);
        optionsPickerView.setDividerPaddingForWrap(15f, true);
        optionsPickerView.setLineSpacing(15f, true);
        optionsPickerView.setCurved(false);

    }

    public static void initDataPickerView(Context context, DatePickerView date_picker_view) {
        date_picker_view.setTextSize(20, true);
        // The label size is given in sp through the TypedValue unit constant, not through the
        // boolean flag form.
        date_picker_view.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        date_picker_view.setLabelTextColor(context.getResources().getColor(R.color.selectPickerColor));
        date_picker_view.setShowLabel(true);
        // Today at call time becomes the latest selectable date, so later dates cannot be picked.
        date_picker_view.setMaxDate(new Date());
        date_picker_view.setTextBoundaryMargin(16, true);
        date_picker_view.setSelectedItemTextColor(context.getResources().getColor(R.color.selectPickerColor));
        date_picker_view.setShowDivider(true);
        date_picker_view.setDividerType(0);
        date_picker_view.setDividerColorRes(R.color.grey_line_color);
        date_picker_view.setNormalItemTextColorRes(R.color.unSelectPickerColor);
        date_picker_view.setDividerPaddingForWrap(15, true);
        date_picker_view.setLineSpacing(10f, true);
    }
}
