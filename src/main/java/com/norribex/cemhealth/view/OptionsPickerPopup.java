/*
 * Shows a bottom dialog holding a picker of one to three columns, a title, and cancel and OK
 * buttons. bindViews looks up the picker and title and wires the buttons, so setData and the
 * position setters need it to have run first. Each selection change is passed to selectedListener
 * as it happens, while OK hands the chosen positions and data to the callback given to show and
 * then closes the dialog.
 */
package com.norribex.cemhealth.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norribex.cemhealth.R;
import com.norribex.cemhealth.tools.PickerStyles;
import app.ui.BaseBottomDialog;
import com.zyyoona7.picker.OptionsPickerView;

import java.util.List;

public class OptionsPickerPopup<T> extends BaseBottomDialog implements View.OnClickListener,
        com.zyyoona7.picker.listener.OnOptionsSelectedListener<T> {

    public OnOptionsConfirmListener<T> okCallback;
    public OptionsPickerView<T> picker;
    public OnOptionsSelectedListener selectedListener;
    public TextView titleView;
    public String title;
    /**
     * Number of lists given to the last accepted setData call; stays 0 until setData gets one to
     * three lists.
     */
    public int dataCount = 0;

    public interface OnOptionsSelectedListener<T> {
        void onOptionsSelected(int opt1Pos, @Nullable T opt1Data, int opt2Pos, @Nullable T opt2Data,
                               int opt3Pos, @Nullable T opt3Data);
    }

    public interface OnOptionsConfirmListener<T> {
        void onOptionsConfirmed(int opt1Pos, int opt2Pos, int opt3Pos, T opt1Data, T opt2Data, T opt3Data);
    }

    public OptionsPickerPopup(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_double_numberpicker_layout;
    }

    @Override
    public void bindViews(Context context, View view) {
        picker = view.findViewById(R.id.options_picker_view);
        titleView = view.findViewById(R.id.tv_title);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_ok).setOnClickListener(this);

        // Applies a title that was stored before the views existed; show also sets the title
        // directly once titleView is bound.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // Shared picker styling is applied before this dialog registers as the picker's selection
        // listener.
        PickerStyles.styleOptionsPicker(context, picker);
        picker.setOnOptionsSelectedListener(this);
    }

    public OptionsPickerView<T> getPicker() {
        return picker;
    }

    /**
     * Passes each selection change to selectedListener when one is set; nothing is confirmed until
     * OK is tapped.
     */
    @Override
    public void onOptionsSelected(int opt1Pos, @Nullable T opt1Data,
                                  int opt2Pos, @Nullable T opt2Data,
                                  int opt3Pos, @Nullable T opt3Data) {
        if (selectedListener != null) {
            selectedListener.onOptionsSelected(opt1Pos, opt1Data, opt2Pos, opt2Data, opt3Pos, opt3Data);
        }
    }

    public OnOptionsSelectedListener getSelectedListener() {
        return selectedListener;
    }

    public void setThirdPosition(int position) {
        picker.setOpt3SelectedPosition(position);
    }

    public void setSelectedListener(OnOptionsSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    @Override
    public void onClick(View v) {
        // OK reads positions and data for all three columns even when fewer were filled, calls
        // okCallback if present, then dismisses; cancel only dismisses.
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_ok) {
            if (okCallback != null) {
                okCallback.onOptionsConfirmed(
                        picker.getOpt1SelectedPosition(),
                        picker.getOpt2SelectedPosition(),
                        picker.getOpt3SelectedPosition(),
                        picker.getOpt1SelectedData(),
                        picker.getOpt2SelectedData(),
                        picker.getOpt3SelectedData()
                );
            }
            dismiss();
        }
    }

    /**
     * show() runs before okCallback and title are stored, so if bindViews ran during it the title
     * field was still old; setting titleView afterwards makes the new title appear either way.
     */
    public void show(String title, OnOptionsConfirmListener okCallback) {
        show();
        this.okCallback = okCallback;
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    // Fills one, two or three picker columns depending on how many lists are passed.
    public void setData(List<T>... list) {
        // Two lists, for example, fill the first two columns and set dataCount to 2; null, an
        // empty array or more than three lists leave the picker and dataCount unchanged.
        if (list != null && list.length == 1) {
            dataCount = list.length;
            picker.setData(list[0]);
        } else if (list != null && list.length == 2) {
            picker.setData(list[0], list[1]);
            dataCount = list.length;
        } else if (list != null && list.length == 3) {
            picker.setData(list[0], list[1], list[2]);
            dataCount = list.length;
        }
    }

    /**
     * Like the other position setters, needs picker bound by bindViews first.
     */
    public void setFirstPosition(int position) {
        picker.setOpt1SelectedPosition(position);
    }

    public void setSecondPosition(int position) {
        picker.setOpt2SelectedPosition(position);
    }
}
