/*
 * Exposes the temperature screen's views: a battery indicator, a guideline, four image views and
 * four text views. The single-argument inflate delegates to the three-argument one, which inflates
 * the layout and calls bind. bind checks the ten required children in a fixed order. It either
 * returns a fully populated instance whose fields never change or throws a NullPointerException
 * naming the first missing id.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.cemhealth.view.BatteryView;

/** Bindingimplementierung für das Layout `activity_temperature_measure.xml`. */
public final class ActivityTemperatureMeasureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own BatteryView, so the view under battery_view must be a BatteryView or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivAlarmState;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBleState;

  @NonNull
  public final ImageView ivTemperatureState;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureState;

  @NonNull
  public final TextView tvTemperatureTitle;

  @NonNull
  public final TextView tvTemperatureUnit;

  private ActivityTemperatureMeasureBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatteryView batteryView, @NonNull Guideline guideLine,
      @NonNull ImageView ivAlarmState, @NonNull ImageView ivBg, @NonNull ImageView ivBleState,
      @NonNull ImageView ivTemperatureState, @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperatureState, @NonNull TextView tvTemperatureTitle,
      @NonNull TextView tvTemperatureUnit) {
    this.rootView = rootView;
    this.batteryView = batteryView;
    this.guideLine = guideLine;
    this.ivAlarmState = ivAlarmState;
    this.ivBg = ivBg;
    this.ivBleState = ivBleState;
    this.ivTemperatureState = ivTemperatureState;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureState = tvTemperatureState;
    this.tvTemperatureTitle = tvTemperatureTitle;
    this.tvTemperatureUnit = tvTemperatureUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemperatureMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attachment happens only through the explicit addView
    // below; parent still provides layout parameters, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_temperature_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemperatureMeasureBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures: every null lookup breaks out to the error
    // code, and only a complete set of views reaches the return. Example: if battery_view,
    // guide_line and iv_alarm_state are found but iv_bg is not, id holds R.id.iv_bg at the break,
    // and the message ends with its resource name in the form package:id/iv_bg.
    missingId: {
      id = R.id.battery_view;
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_alarm_state;
      ImageView ivAlarmState = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmState == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_ble_state;
      ImageView ivBleState = ViewBindings.findChildViewById(rootView, id);
      if (ivBleState == null) {
        break missingId;
      }

      id = R.id.iv_temperature_state;
      ImageView ivTemperatureState = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperatureState == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_state;
      TextView tvTemperatureState = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureState == null) {
        break missingId;
      }

      id = R.id.tv_temperature_title;
      TextView tvTemperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureTitle == null) {
        break missingId;
      }

      id = R.id.tv_temperature_unit;
      TextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureUnit == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views; the cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ActivityTemperatureMeasureBinding((ConstraintLayout) rootView, batteryView,
          guideLine, ivAlarmState, ivBg, ivBleState, ivTemperatureState, tvTemperature,
          tvTemperatureState, tvTemperatureTitle, tvTemperatureUnit);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message,
    // and it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
