/*
 * Binds the month calendar dialog, a ConstraintLayout root holding a CalendarView, left and right
 * arrow image buttons and a text view named for the selected time. inflate builds it from its
 * layout resource, and bind finds the four children in that order. The private constructor stores
 * them in public final fields. An absent child stops binding with an exception naming its id.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.cemhealth.view.CalendarView;

/**
 * 日历选择对话框  月历
 */
public final class LayoutMonthCalendarDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Because of the import above, this is the app's own CalendarView class, not the platform widget
   * of the same name.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageButton ivLeftArrow;

  @NonNull
  public final ImageButton ivRightArrow;

  @NonNull
  public final TextView tvSelectTime;

  private LayoutMonthCalendarDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageButton ivLeftArrow,
      @NonNull ImageButton ivRightArrow, @NonNull TextView tvSelectTime) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.tvSelectTime = tvSelectTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; otherwise parent, which may be null, only
    // supplies layout params for the inflated root.
    View root = inflater.inflate(R.layout.layout_month_calendar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthCalendarDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so on a break the message names the first
    // missing child. If calendar_view is absent, no arrow or text lookups run and calendar_view is
    // reported.
    missingId: {
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_left_arrow;
      ImageButton ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageButton ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      return new LayoutMonthCalendarDialogBinding((ConstraintLayout) rootView, calendarView,
          ivLeftArrow, ivRightArrow, tvSelectTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
