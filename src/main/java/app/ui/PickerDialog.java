/*
 * Shows a dialog holding an options picker of up to three columns, with a title, a cancel button
 * and an OK button. bindViews styles the picker and registers this dialog for live selection
 * changes, which are forwarded to the optional SelectListener. setData picks the one-, two- or
 * three-column form from how many lists it receives. On OK, the ConfirmListener gets all three
 * positions and items read from the picker before the dialog closes, while cancel only closes it.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norribex.core.R;
import com.zyyoona7.picker.OptionsPickerView;

import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.util.List;

public class PickerDialog<T> extends BaseBottomDialog implements View.OnClickListener, OnOptionsSelectedListener<T> {
    /**
     * Stays 0 until setData accepts one to three lists, then holds that count.
     */
    public int dataCount = 0;
    public ConfirmListener<T> okCallback;
    public OptionsPickerView<T> picker;
    public SelectListener selectListener;
    /**
     * Applied in bindViews when set before binding; show(String, ConfirmListener) also sets it.
     */
    public String title;
    public TextView titleView;

    public interface ConfirmListener<T> {
        void onConfirm(int opt1Pos, int opt2Pos, int opt3Pos, T opt1Data, T opt2Data, T opt3Data);
    }

    public interface SelectListener<T> {
        void onSelected(int opt1Pos, @Nullable T opt1Data, int opt2Pos, @Nullable T opt2Data, int opt3Pos, @Nullable T opt3Data);
    }

    public PickerDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_number_picker_dialog;
    }

    @Override
    public void bindViews(Context context, View contentView) {
        picker = (OptionsPickerView) contentView.findViewById(R.id.options_picker_view);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.btn_ok).setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        configurePicker(context, picker);
        picker.setOnOptionsSelectedListener(this);
    }

    public OptionsPickerView<T> getPicker() {
        return picker;
    }

    /**
     * Fixed styling: five visible rows, separate selected and normal text colors, a divider, a
     * highlighted selected row, 15.0f divider padding and line spacing, and a flat rather than
     * curved wheel.
     */
    public final void configurePicker(Context context, OptionsPickerView optionsPickerView) {
        optionsPickerView.setVisibleItems(5);
        optionsPickerView.setSelectedItemTextColorRes(R.color.selectPickerColor);
        optionsPickerView.setResetSelectedPosition(true);
        optionsPickerView.setDrawSelectedRect(true);
        optionsPickerView.setNormalItemTextColorRes(R.color.unSelectPickerColor);
        optionsPickerView.setShowDivider(true);
        optionsPickerView.setTextSize(context.getResources().getDimension(R.dimen.optionSize), false);
        optionsPickerView.setDividerType(0);
        optionsPickerView.setDividerColorRes(R.color.line_color);
        optionsPickerView.setDividerPaddingForWrap(15.0f, true);
        optionsPickerView.setLineSpacing(15.0f, true);
        optionsPickerView.setCurved(false);
    }

    /**
     * Each position setter passes its value unchanged to the matching picker column.
     */
    public void setFirstPosition(int pos) {
        picker.setOpt1SelectedPosition(pos);
    }

    public void setSecondPosition(int pos) {
        picker.setOpt2SelectedPosition(pos);
    }

    public void setThirdPosition(int pos) {
        picker.setOpt3SelectedPosition(pos);
    }

    /**
     * Dispatches on the argument count: 1, 2 or 3 lists use the matching picker.setData overload.
     * Null, zero or more than three lists return without touching the picker or dataCount. For
     * example, setData(a, b) calls picker.setData(a, b) and sets dataCount to 2.
     */
    public void setData(List<T>... data) {
        if (data == null || data.length != 1) {
            if (data == null || data.length != 2) {
                if (data != null && data.length == 3) {
                    picker.setData(data[0], data[1], data[2]);
                    dataCount = data.length;
                    return;
                }
                return;
            }
            picker.setData(data[0], data[1]);
            dataCount = data.length;
            return;
        }
        dataCount = data.length;
        picker.setData(data[0]);
    }

    /**
     * Forwards every selection change as it happens; the items may be null, as their annotations
     * allow.
     */
    @Override
    public void onOptionsSelected(int firstPosition, @Nullable T firstEntity, int secondPosition, @Nullable T secondEntity, int thirdPosition, @Nullable T thirdEntity) {
        SelectListener listener = selectListener;
        if (listener != null) {
            listener.onSelected(firstPosition, firstEntity, secondPosition, secondEntity, thirdPosition, thirdEntity);
        }
    }

    /**
     * OK reads the picker's selection at tap time and calls the listener before dismissing, so the
     * listener runs while the dialog is still showing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_ok) {
            ConfirmListener<T> confirmListener = okCallback;
            if (confirmListener != null) {
                confirmListener.onConfirm(picker.getOpt1SelectedPosition(), picker.getOpt2SelectedPosition(),
                        picker.getOpt3SelectedPosition(), picker.getOpt1SelectedData(),
                        picker.getOpt2SelectedData(), picker.getOpt3SelectedData());
            }
            dismiss();
        }
    }

    public void setSelectListener(SelectListener selectedListener) {
        selectListener = selectedListener;
    }

    public SelectListener getSelectListener() {
        return selectListener;
    }

    /**
     * show() runs first, so the title view may already be bound; the listener and title are stored
     * afterwards, and the text is set only when titleView exists.
     */
    public void show(String title2, ConfirmListener okCallback2) {
        show();
        okCallback = okCallback2;
        title = title2;
        TextView textView = titleView;
        if (textView != null) {
            textView.setText(title2);
        }
    }
}
