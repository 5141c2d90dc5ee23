/*
 * A bottom dialog wraps an OptionsPickerView with one, two or three linked columns of items of
 * type T, plus a title and Cancel/OK buttons. The caller supplies the lists through setData, may
 * preselect positions, then calls showDialog with a title and an OKCallback. Each scroll change in
 * the picker is relayed to the optional SelectedListener. Pressing OK hands all three selected
 * positions and items to the OKCallback, then the dialog closes; Cancel only closes it.
 */
package com.norribex.cemhealth.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norribex.cemhealth.R;
import com.norribex.cemhealth.tools.PickerUtils;
import com.norribex.core.view.BaseBottomDialog;
import com.zyyoona7.picker.OptionsPickerView;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.util.List;

/**
 * The dialog is its own picker listener, so the picker's selection events pass through
 * onOptionsSelected before reaching selectedListener.
 */
public class ThreeNumberPickerDialog<T> extends BaseBottomDialog implements View.OnClickListener, OnOptionsSelectedListener<T> {

    private TextView tv_title;
    private String title;
    private OptionsPickerView<T> optionsPickerView;

    /**
     * Count of lists accepted by the last setData call, 1 to 3; stays 0 until a call with a valid
     * count.
     */
    private int dataLength = 0;
    private OKCallback<T> okCallback;
    private SelectedListener selectedListener;

    public ThreeNumberPickerDialog(Context context) {
        super(context);
    }


    /**
     * Looks up the views by the ids that the layout from setContentResId must contain, and wires
     * both buttons to onClick. An empty or null stored title leaves the layout's own title text in
     * place.
     */
    @Override
    protected void initView(Context context, View view) {
        optionsPickerView = view.findViewById(R.id.options_picker_view);
        tv_title = view.findViewById(R.id.tv_title);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_ok).setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        PickerUtils.initOptionsView(context, optionsPickerView);
        optionsPickerView.setOnOptionsSelectedListener(this);
    }

    public SelectedListener getSelectedListener() {
        return selectedListener;
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * Branches on how many lists were passed: one, two or three are forwarded to the picker's
     * matching setData overload. Null, zero lists or more than three are ignored, leaving the
     * picker's data and dataLength unchanged.
     */
    public void setData(List<T>... datas) {
        if (datas != null && datas.length == 1) {
            dataLength = datas.length;
            optionsPickerView.setData(datas[0]);
        } else if (datas != null && datas.length == 2) {
            optionsPickerView.setData(datas[0], datas[1]);
            dataLength = datas.length;
        } else if (datas != null && datas.length == 3) {
            optionsPickerView.setData(datas[0], datas[1], datas[2]);
            dataLength = datas.length;
        }
    }

    /**
     * The title is written to tv_title straight away when the view already exists; otherwise it
     * stays in the field that initView applies. The callback replaces any earlier one.
     */
    public void showDialog(String title, OKCallback okCallback) {
        show();
        this.okCallback = okCallback;
        this.title = title;
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    /**
     * The index is a position in the first list passed to setData; the same holds for columns two
     * and three below.
     */
    public void setSelect1Index(int index) {
        optionsPickerView.setOpt1SelectedPosition(index);
    }

    public void setSelect2Index(int index) {
        optionsPickerView.setOpt2SelectedPosition(index);
    }

    public void setSelect3Index(int index) {
        optionsPickerView.setOpt3SelectedPosition(index);
    }

    /**
     * Cancel closes without calling okCallback. OK reads the picker's current state, so a column
     * that was never scrolled still reports its preselected or default position.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_ok) {
            if (okCallback != null) {
                okCallback.okClick(
                        optionsPickerView.getOpt1SelectedPosition(),optionsPickerView.getOpt2SelectedPosition(),optionsPickerView.getOpt3SelectedPosition(),
                        optionsPickerView.getOpt1SelectedData(), optionsPickerView.getOpt2SelectedData(), optionsPickerView.getOpt3SelectedData());
            }
            dismiss();
        }
    }

    public interface OKCallback<T> {
        void okClick(int selectOne, int selectTwo,int selectThree, T itemOne, T itemTwo, T itemThree);
    }

    @Override
    protected int setContentResId() {
        return R.layout.pop_double_numberpicker_layout;
    }

    public interface SelectedListener<T> {
        void onselected(int opt1Pos, T opt1Data,
                     int opt2Pos, T opt2Data,
                     int opt3Pos, T opt3Data);
    }

    public OptionsPickerView<T> getOptionsPickerView() {
        return optionsPickerView;
    }

    /**
     * Passes every picker selection change through unchanged; it is dropped when no listener is
     * set.
     */
    @Override
    public void onOptionsSelected(int opt1Pos, T opt1Data,
                                  int opt2Pos, T opt2Data,
                                  int opt3Pos, T opt3Data) {
        if (selectedListener != null) {
            selectedListener.onselected(opt1Pos, opt1Data, opt2Pos, opt2Data, opt3Pos, opt3Data);
        }
    }
}
