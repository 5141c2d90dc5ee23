/*
 * Binds the children of the layout_temperature_chart_container resource to typed final fields, so
 * callers can use each child without looking it up. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds every required child by resource id and hands them all, with
 * the root cast to ConstraintLayout, to the private constructor. An instance holds only these
 * references and never reassigns them. If any child is absent, bind throws instead of returning a
 * partly filled binding, so every public field of an existing instance is non-null.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.cemhealth.view.BloodPressureLevelPie;
import com.norribex.cemhealth.view.TemperatureChartView;
import com.norribex.core.view.OutlineConstraintLayout;

/**
 * The constructor is private, so instances come only from bind, either called directly or through
 * one of the inflate overloads.
 */
public final class LayoutTemperatureChartContainerBinding implements ViewBinding {
  /**
   * Private root of the inflated layout; callers reach it only through getRoot, which fixes its
   * type as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, and bind only constructs
   * after every lookup succeeded, so callers need no null checks on these.
   */
  @NonNull
  public final Guideline avgGuideLine1;

  @NonNull
  public final Guideline avgGuideLine2;

  @NonNull
  public final Guideline avgGuideLine3;

  @NonNull
  public final TemperatureChartView bpChartView;

  @NonNull
  public final BloodPressureLevelPie bpLevelPie;

  @NonNull
  public final OutlineConstraintLayout clAvgContainer;

  @NonNull
  public final OutlineConstraintLayout clBloodRecord;

  @NonNull
  public final OutlineConstraintLayout clChartContainer;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final ImageView ivRightNext;

  @NonNull
  public final RadioButton rbTimeDay;

  @NonNull
  public final RadioButton rbTimeMonth;

  @NonNull
  public final RadioButton rbTimeWeek;

  @NonNull
  public final RadioGroup rgChartTime;

  @NonNull
  public final TextView tvAvgTemperature;

  @NonNull
  public final TextView tvAvgTemperatureTitle;

  @NonNull
  public final TextView tvAvgTemperatureUnit;

  @NonNull
  public final TextView tvBloodPressureLow;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvHighTempAlarmValue;

  @NonNull
  public final TextView tvLowTempAlarmValue;

  @NonNull
  public final TextView tvOneHoursMaxHigh;

  @NonNull
  public final TextView tvOneHoursMaxHighTitle;

  @NonNull
  public final TextView tvOneHoursMaxHighUnit;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvTemperatureHighCount;

  @NonNull
  public final TextView tvTemperatureHighPercentage;

  @NonNull
  public final TextView tvTemperatureHighTitle;

  @NonNull
  public final TextView tvTemperatureLowCount;

  @NonNull
  public final TextView tvTemperatureLowPercentage;

  @NonNull
  public final TextView tvTemperatureLowTitle;

  @NonNull
  public final TextView tvTemperatureNormalCount;

  @NonNull
  public final TextView tvTemperatureNormalPercentage;

  @NonNull
  public final TextView tvTemperatureNormalTitle;

  @NonNull
  public final TextView tvTemperatureUnit;

  @NonNull
  public final TextView tvTemperatureValue;

  @NonNull
  public final View viewHorizontalLine;

  @NonNull
  public final View viewVerticalLine;

  /**
   * Only copies references and does no lookups or checks of its own. The parameter order must
   * match the argument order in bind's call. Many parameters share a type, most of all the
   * TextViews, so a swapped pair would still compile but would wire the wrong view to a field.
   */
  private LayoutTemperatureChartContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline avgGuideLine1, @NonNull Guideline avgGuideLine2,
      @NonNull Guideline avgGuideLine3, @NonNull TemperatureChartView bpChartView,
      @NonNull BloodPressureLevelPie bpLevelPie, @NonNull OutlineConstraintLayout clAvgContainer,
      @NonNull OutlineConstraintLayout clBloodRecord,
      @NonNull OutlineConstraintLayout clChartContainer, @NonNull ImageView ivLeftBack,
      @NonNull ImageView ivRightNext, @NonNull RadioButton rbTimeDay,
      @NonNull RadioButton rbTimeMonth, @NonNull RadioButton rbTimeWeek,
      @NonNull RadioGroup rgChartTime, @NonNull TextView tvAvgTemperature,
      @NonNull TextView tvAvgTemperatureTitle, @NonNull TextView tvAvgTemperatureUnit,
      @NonNull TextView tvBloodPressureLow, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvHighTempAlarmValue, @NonNull TextView tvLowTempAlarmValue,
      @NonNull TextView tvOneHoursMaxHigh, @NonNull TextView tvOneHoursMaxHighTitle,
      @NonNull TextView tvOneHoursMaxHighUnit, @NonNull TextView tvSelectTime,
      @NonNull TextView tvTemperatureHighCount, @NonNull TextView tvTemperatureHighPercentage,
      @NonNull TextView tvTemperatureHighTitle, @NonNull TextView tvTemperatureLowCount,
      @NonNull TextView tvTemperatureLowPercentage, @NonNull TextView tvTemperatureLowTitle,
      @NonNull TextView tvTemperatureNormalCount, @NonNull TextView tvTemperatureNormalPercentage,
      @NonNull TextView tvTemperatureNormalTitle, @NonNull TextView tvTemperatureUnit,
      @NonNull TextView tvTemperatureValue, @NonNull View viewHorizontalLine,
      @NonNull View viewVerticalLine) {
    this.rootView = rootView;
    this.avgGuideLine1 = avgGuideLine1;
    this.avgGuideLine2 = avgGuideLine2;
    this.avgGuideLine3 = avgGuideLine3;
    this.bpChartView = bpChartView;
    this.bpLevelPie = bpLevelPie;
    this.clAvgContainer = clAvgContainer;
    this.clBloodRecord = clBloodRecord;
    this.clChartContainer = clChartContainer;
    this.ivLeftBack = ivLeftBack;
    this.ivRightNext = ivRightNext;
    this.rbTimeDay = rbTimeDay;
    this.rbTimeMonth = rbTimeMonth;
    this.rbTimeWeek = rbTimeWeek;
    this.rgChartTime = rgChartTime;
    this.tvAvgTemperature = tvAvgTemperature;
    this.tvAvgTemperatureTitle = tvAvgTemperatureTitle;
    this.tvAvgTemperatureUnit = tvAvgTemperatureUnit;
    this.tvBloodPressureLow = tvBloodPressureLow;
    this.tvCurrentTime = tvCurrentTime;
    this.tvHighTempAlarmValue = tvHighTempAlarmValue;
    this.tvLowTempAlarmValue = tvLowTempAlarmValue;
    this.tvOneHoursMaxHigh = tvOneHoursMaxHigh;
    this.tvOneHoursMaxHighTitle = tvOneHoursMaxHighTitle;
    this.tvOneHoursMaxHighUnit = tvOneHoursMaxHighUnit;
    this.tvSelectTime = tvSelectTime;
    this.tvTemperatureHighCount = tvTemperatureHighCount;
    this.tvTemperatureHighPercentage = tvTemperatureHighPercentage;
    this.tvTemperatureHighTitle = tvTemperatureHighTitle;
    this.tvTemperatureLowCount = tvTemperatureLowCount;
    this.tvTemperatureLowPercentage = tvTemperatureLowPercentage;
    this.tvTemperatureLowTitle = tvTemperatureLowTitle;
    this.tvTemperatureNormalCount = tvTemperatureNormalCount;
    this.tvTemperatureNormalPercentage = tvTemperatureNormalPercentage;
    this.tvTemperatureNormalTitle = tvTemperatureNormalTitle;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.tvTemperatureValue = tvTemperatureValue;
    this.viewHorizontalLine = viewHorizontalLine;
    this.viewVerticalLine = viewVerticalLine;
  }

  /**
   * Returns the exact object bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With a null parent, LayoutInflater does not build
   * layout parameters for the root from the XML, so the caller's container decides them when it
   * adds the view.
   */
  @NonNull
  public static LayoutTemperatureChartContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always asks the inflater not to attach, so it gets back the layout's own root rather than the
   * parent, and bind needs exactly that root. Passing a parent still lets the inflater create
   * layout parameters for the root. If attachToParent is true, parent must be non-null, because
   * addView is called on it directly.
   */
  @NonNull
  public static LayoutTemperatureChartContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_temperature_chart_container, parent, false);
    // The root is added before bind runs. If a lookup then fails, the root stays attached to
    // parent even though the exception means no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView, in the same order as the fields are declared, and
   * builds the binding only when all of them are found. rootView must be the layout root and a
   * ConstraintLayout, or the cast at construction throws ClassCastException. Example: if
   * bp_chart_view is absent, the three guideline lookups succeed and id is left as
   * R.id.bp_chart_view. The break then skips every later lookup and the constructor, and the
   * exception names that id.
   */
  @NonNull
  public static LayoutTemperatureChartContainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Labeled block: a null result jumps straight past the return to the throw below, and only a
    // full pass through every lookup reaches the return.
    missingId: {
      // Assigning id before each lookup is what lets the failure path report the right view.
      // Moving the assignment after the null check would report the previous view instead.
      id = R.id.avg_guide_line1;
      // ViewBindings.findChildViewById searches rootView's descendants by id and returns null when
      // none matches. The result type is taken from the local variable, so a view of another class
      // under this id fails with ClassCastException here rather than yielding null.
      Guideline avgGuideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (avgGuideLine1 == null) {
        break missingId;
      }

      id = R.id.avg_guide_line2;
      Guideline avgGuideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (avgGuideLine2 == null) {
        break missingId;
      }

      id = R.id.avg_guide_line3;
      Guideline avgGuideLine3 = ViewBindings.findChildViewById(rootView, id);
      if (avgGuideLine3 == null) {
        break missingId;
      }

      id = R.id.bp_chart_view;
      // The app's own view classes are found the same way, so the layout must declare exactly
      // these classes, or subclasses of them, under these ids.
      TemperatureChartView bpChartView = ViewBindings.findChildViewById(rootView, id);
      if (bpChartView == null) {
        break missingId;
      }

      id = R.id.bp_level_pie;
      BloodPressureLevelPie bpLevelPie = ViewBindings.findChildViewById(rootView, id);
      if (bpLevelPie == null) {
        break missingId;
      }

      id = R.id.cl_avg_container;
      OutlineConstraintLayout clAvgContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAvgContainer == null) {
        break missingId;
      }

      id = R.id.cl_blood_record;
      OutlineConstraintLayout clBloodRecord = ViewBindings.findChildViewById(rootView, id);
      if (clBloodRecord == null) {
        break missingId;
      }

      id = R.id.cl_chart_container;
      OutlineConstraintLayout clChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (clChartContainer == null) {
        break missingId;
      }

      id = R.id.iv_left_back;
      ImageView ivLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.iv_right_next;
      ImageView ivRightNext = ViewBindings.findChildViewById(rootView, id);
      if (ivRightNext == null) {
        break missingId;
      }

      // The three RadioButtons and the RadioGroup are separate lookups. bind checks that each id
      // exists, not that the buttons sit inside the group.
      id = R.id.rb_time_day;
      RadioButton rbTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeDay == null) {
        break missingId;
      }

      id = R.id.rb_time_month;
      RadioButton rbTimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeMonth == null) {
        break missingId;
      }

      id = R.id.rb_time_week;
      RadioButton rbTimeWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeWeek == null) {
        break missingId;
      }

      id = R.id.rg_chart_time;
      RadioGroup rgChartTime = ViewBindings.findChildViewById(rootView, id);
      if (rgChartTime == null) {
        break missingId;
      }

      id = R.id.tv_avg_temperature;
      TextView tvAvgTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTemperature == null) {
        break missingId;
      }

      id = R.id.tv_avg_temperature_title;
      TextView tvAvgTemperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTemperatureTitle == null) {
        break missingId;
      }

      id = R.id.tv_avg_temperature_unit;
      TextView tvAvgTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_low;
      TextView tvBloodPressureLow = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureLow == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_high_temp_alarm_value;
      TextView tvHighTempAlarmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighTempAlarmValue == null) {
        break missingId;
      }

      id = R.id.tv_low_temp_alarm_value;
      TextView tvLowTempAlarmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLowTempAlarmValue == null) {
        break missingId;
      }

      id = R.id.tv_one_hours_max_high;
      TextView tvOneHoursMaxHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvOneHoursMaxHigh == null) {
        break missingId;
      }

      id = R.id.tv_one_hours_max_high_title;
      TextView tvOneHoursMaxHighTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneHoursMaxHighTitle == null) {
        break missingId;
      }

      id = R.id.tv_one_hours_max_high_unit;
      TextView tvOneHoursMaxHighUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvOneHoursMaxHighUnit == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_temperature_high_count;
      TextView tvTemperatureHighCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureHighCount == null) {
        break missingId;
      }

      id = R.id.tv_temperature_high_percentage;
      TextView tvTemperatureHighPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureHighPercentage == null) {
        break missingId;
      }

      id = R.id.tv_temperature_high_title;
      TextView tvTemperatureHighTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureHighTitle == null) {
        break missingId;
      }

      id = R.id.tv_temperature_low_count;
      TextView tvTemperatureLowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureLowCount == null) {
        break missingId;
      }

      id = R.id.tv_temperature_low_percentage;
      TextView tvTemperatureLowPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureLowPercentage == null) {
        break missingId;
      }

      id = R.id.tv_temperature_low_title;
      TextView tvTemperatureLowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureLowTitle == null) {
        break missingId;
      }

      id = R.id.tv_temperature_normal_count;
      TextView tvTemperatureNormalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureNormalCount == null) {
        break missingId;
      }

      id = R.id.tv_temperature_normal_percentage;
      TextView tvTemperatureNormalPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureNormalPercentage == null) {
        break missingId;
      }

      id = R.id.tv_temperature_normal_title;
      TextView tvTemperatureNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureNormalTitle == null) {
        break missingId;
      }

      id = R.id.tv_temperature_unit;
      TextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.tv_temperature_value;
      TextView tvTemperatureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureValue == null) {
        break missingId;
      }

      // Fields typed as plain View accept any view class under these ids, so only absence, never a
      // class mismatch, can stop bind here.
      id = R.id.view_horizontal_line;
      View viewHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      id = R.id.view_vertical_line;
      View viewVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLine == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null. The argument order mirrors the
      // constructor's parameter list one for one.
      return new LayoutTemperatureChartContainerBinding((ConstraintLayout) rootView, avgGuideLine1,
          avgGuideLine2, avgGuideLine3, bpChartView, bpLevelPie, clAvgContainer, clBloodRecord,
          clChartContainer, ivLeftBack, ivRightNext, rbTimeDay, rbTimeMonth, rbTimeWeek, rgChartTime,
          tvAvgTemperature, tvAvgTemperatureTitle, tvAvgTemperatureUnit, tvBloodPressureLow,
          tvCurrentTime, tvHighTempAlarmValue, tvLowTempAlarmValue, tvOneHoursMaxHigh,
          tvOneHoursMaxHighTitle, tvOneHoursMaxHighUnit, tvSelectTime, tvTemperatureHighCount,
          tvTemperatureHighPercentage, tvTemperatureHighTitle, tvTemperatureLowCount,
          tvTemperatureLowPercentage, tvTemperatureLowTitle, tvTemperatureNormalCount,
          tvTemperatureNormalPercentage, tvTemperatureNormalTitle, tvTemperatureUnit,
          tvTemperatureValue, viewHorizontalLine, viewVerticalLine);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message names
    // the missing view readably. It runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // bind fails at once on a missing view rather than returning a binding with null fields, so a
    // layout that does not match this class is caught when bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
