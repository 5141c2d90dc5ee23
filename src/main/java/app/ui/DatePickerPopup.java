/*
 * Full-screen centred popup holding a date picker. Its cancel button only dismisses, and its ok
 * button dismisses and hands the selected date to the callback as a string formatted with
 * DateUtil.FORMAT_DATE. By default the picker allows dates from 1900-12-31 up to the moment of
 * construction. Callers may narrow that range, preselect a date and set the callback before
 * calling show.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.util.DateUtil;

import com.norribex.core.R;
import com.norribex.core.databinding.DatePickerLayoutBinding;

import java.util.Calendar;
import java.util.Date;

public class DatePickerPopup extends PopupWindow {
    public Context context;
    public DatePickerLayoutBinding binding;
    public DateSelectListener callback;

    public DatePickerPopup(Context context) {
        this(context, null);
    }

    public DatePickerPopup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. The binding is inflated without a parent, so its root gets
     * MATCH_PARENT layout params explicitly before the popup is sized to fill the screen.
     */
    public DatePickerPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        binding = DatePickerLayoutBinding.inflate(LayoutInflater.from(context));
        setOutsideTouchable(false);
        setContentView(binding.getRoot());
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setFocusable(true);
        setBackgroundDrawable(null);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerPopup.this.dismiss();
            }
        });
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date is formatted only when a callback is set; otherwise the tap just
                // dismisses.
                DatePickerPopup.this.dismiss();
                if (callback != null) {
                    String date = DateUtil.formatTime(binding.datePicker.getSelectedDate().getTime(), DateUtil.FORMAT_DATE);
                    callback.onDateSelected(date);
                }
            }
        });
        setupPicker();
    }

    /**
     * Final because the constructor calls it, so no subclass override can run against
     * uninitialised subclass state. The maximum is the current time, so the picker cannot go past
     * the moment it was built.
     */
    public final void setupPicker() {
        Date minDate = DateUtil.parseDate("1900-12-31", "yyyy-MM-dd");
        binding.datePicker.setMinDate(minDate);
        binding.datePicker.setMaxDate(new Date());
        binding.datePicker.setTextSize(16.0f, true);
        binding.datePicker.setLabelTextSize(2, 16.0f);
        binding.datePicker.setLabelTextColor(context.getResources().getColor(R.color.selectPickerColor));
        binding.datePicker.setShowLabel(true);
        binding.datePicker.setMaxDate(new Date());
        binding.datePicker.setTextBoundaryMargin(16.0f, true);
        binding.datePicker.setSelectedItemTextColor(context.getResources().getColor(R.color.selectPickerColor));
        binding.datePicker.setShowDivider(true);
        binding.datePicker.setDividerType(0);
        binding.datePicker.setDividerColorRes(R.color.line_color);
        binding.datePicker.setNormalItemTextColorRes(R.color.unSelectPickerColor);
        binding.datePicker.setDividerPaddingForWrap(15.0f, true);
        binding.datePicker.setLineSpacing(10.0f, true);
    }


    /**
     * date must not be null. Calendar months run from 0 to 11, so the +1 gives the picker 1 to 12:
     * a date in March has MONTH 2 and selects month 3. The calendar uses the default time zone.
     */
    public void setDate(Date date) {
        // 将date转换为calendar并获取选中的年月日
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        binding.datePicker.setSelectedYear(calendar.get(Calendar.YEAR));
        binding.datePicker.setSelectedMonth(calendar.get(Calendar.MONTH) + 1);
        binding.datePicker.setSelectedDay(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * These replace the limits set in setupPicker and can be called any time after construction.
     */
    public void setMaxDate(Date date) {
        binding.datePicker.setMaxDate(date);
    }
    public void setMinDate(Date date) {
        binding.datePicker.setMinDate(date);
    }

    public void setCallback(DateSelectListener callback) {
        this.callback = callback;
    }

    public interface DateSelectListener {
        void onDateSelected(String date);
    }


    public void setLabelVisible(boolean visible) {
        if (visible) {
            binding.datePicker.setShowLabel(true);
        }else {
            binding.datePicker.setShowLabel(false);
        }
    }



    /**
     * Year, month and day pass straight to the picker; setMonth takes the same 1-based month that
     * setDate passes, e.g. 3 for March.
     */
    public void setYear(int year){
        binding.datePicker.setSelectedYear(year);
    }

    public void setMonth(int month) {
        binding.datePicker.setSelectedMonth(month);
    }
    public void setDay(int day) {
        binding.datePicker.setSelectedDay(day);
    }

    /**
     * The popup fills the screen, so view only supplies the window token, and Gravity.CENTER with
     * zero offsets places it.
     */
    public void show(View view){
        showAtLocation(view,Gravity.CENTER, 0,0);
    }
}
