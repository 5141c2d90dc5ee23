/*
 * Gives the app's wheel pickers a shared look by setting text sizes, selected and unselected item
 * colours, dividers and line spacing through the picker library's setters.
 */
package com.norribex.cemhealth.tools;

import android.content.Context;

import com.norribex.cemhealth.R;
import com.zyyoona7.picker.DatePickerView;
import com.zyyoona7.picker.OptionsPickerView;

import java.util.Date;

public class PickerStyles {

    /**
     * Also turns on labels and sets the maximum date to the moment this method runs. The limit is
     * computed once here.
     */
    public static void styleDatePicker(Context context, DatePickerView datePickerView) {
        datePickerView.setTextSize(20F, true);
        datePickerView.setLabelTextSize(2, 18F);
        datePickerView.setLabelTextColor(context.getResources().getColor(R.color.selectPickerColor));
        datePickerView.setShowLabel(true);
        datePickerView.setMaxDate(new Date());
        datePickerView.setTextBoundaryMargin(16F, true);
        datePickerView.setSelectedItemTextColor(context.getResources().getColor(R.color.selectPickerColor));
        datePickerView.setShowDivider(true);
        datePickerView.setDividerType(0);
        datePickerView.setDividerColorRes(R.color.grey_line_color);
        datePickerView.setNormalItemTextColorRes(R.color.unSelectPickerColor);
        datePickerView.setDividerPaddingForWrap(15F, true);
        datePickerView.setLineSpacing(10F, true);
    }

    /**
     * Shows five visible items on a flat wheel rather than a curved one. The text size comes from
     * the optionSize dimension resource, which getDimension returns in pixels.
     */
    public static void styleOptionsPicker(Context context, OptionsPickerView optionsPickerView) {
        optionsPickerView.setVisibleItems(5);
        optionsPickerView.setSelectedItemTextColorRes(R.color.selectPickerColor);
        optionsPickerView.setResetSelectedPosition(true);
        optionsPickerView.setDrawSelectedRect(true);
        optionsPickerView.setNormalItemTextColorRes(R.color.unSelectPickerColor);
        optionsPickerView.setShowDivider(true);
        optionsPickerView.setTextSize(context.getResources().getDimension(R.dimen.optionSize), false);
        optionsPickerView.setDividerType(0);
        optionsPickerView.setDividerColorRes(R.color.line_color);
        optionsPickerView.setDividerPaddingForWrap(15F, true);
        optionsPickerView.setLineSpacing(15F, true);
        optionsPickerView.setCurved(false);
    }
}
