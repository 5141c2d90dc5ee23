/*
 * Inflates the activity_device_info layout, or wraps a copy of it that is already inflated, and
 * exposes its root plus eighteen child views as final typed fields. Both inflate overloads build
 * the view tree and then pass it to bind. bind looks up each required child by id in a fixed order
 * and calls the private constructor only after all of them are found. Any missing view stops
 * construction with an exception that names the first absent id, so a binding never holds a null
 * field. The fields are set once and never reassigned, which keeps one binding tied to one view
 * tree.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * ViewBinding for R.layout.activity_device_info.
 */
public final class ActivityDeviceInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. The cast in bind means the layout's root must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null whenever a binding exists, because bind refuses to
   * construct one while any lookup has returned null.
   */
  @NonNull
  public final Button btDelete;

  @NonNull
  public final ConstraintLayout clDeviceInfo;

  @NonNull
  public final ConstraintLayout clNetworkConfig;

  @NonNull
  public final ConstraintLayout clTemperatureControl;

  @NonNull
  public final ConstraintLayout clUseGuide;

  @NonNull
  public final Guideline guideline;

  /**
   * The lookup in bind assigns the found view to a SwitchButton local, so the view under
   * sw_tips_sound must be that class or a subclass. Otherwise the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final SwitchButton swTipsSound;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvFirmwareVersionTitle;

  @NonNull
  public final TextView tvHighAlarm;

  @NonNull
  public final TextView tvHighAlarmValue;

  @NonNull
  public final TextView tvLowAlarm;

  @NonNull
  public final TextView tvLowAlarmValue;

  @NonNull
  public final TextView tvNetworkConfig;

  @NonNull
  public final TextView tvTemperatureUnit;

  @NonNull
  public final TextView tvTemperatureUnitValue;

  @NonNull
  public final TextView tvTipsSound;

  @NonNull
  public final TextView tvUseGuide;

  /**
   * Private, so a binding can be obtained only through inflate or bind, which pass in views that
   * have already been found and checked.
   */
  private ActivityDeviceInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btDelete,
      @NonNull ConstraintLayout clDeviceInfo, @NonNull ConstraintLayout clNetworkConfig,
      @NonNull ConstraintLayout clTemperatureControl, @NonNull ConstraintLayout clUseGuide,
      @NonNull Guideline guideline, @NonNull SwitchButton swTipsSound,
      @NonNull TextView tvFirmwareVersion, @NonNull TextView tvFirmwareVersionTitle,
      @NonNull TextView tvHighAlarm, @NonNull TextView tvHighAlarmValue,
      @NonNull TextView tvLowAlarm, @NonNull TextView tvLowAlarmValue,
      @NonNull TextView tvNetworkConfig, @NonNull TextView tvTemperatureUnit,
      @NonNull TextView tvTemperatureUnitValue, @NonNull TextView tvTipsSound,
      @NonNull TextView tvUseGuide) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.clDeviceInfo = clDeviceInfo;
    this.clNetworkConfig = clNetworkConfig;
    this.clTemperatureControl = clTemperatureControl;
    this.clUseGuide = clUseGuide;
    this.guideline = guideline;
    this.swTipsSound = swTipsSound;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvFirmwareVersionTitle = tvFirmwareVersionTitle;
    this.tvHighAlarm = tvHighAlarm;
    this.tvHighAlarmValue = tvHighAlarmValue;
    this.tvLowAlarm = tvLowAlarm;
    this.tvLowAlarmValue = tvLowAlarmValue;
    this.tvNetworkConfig = tvNetworkConfig;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.tvTemperatureUnitValue = tvTemperatureUnitValue;
    this.tvTipsSound = tvTipsSound;
    this.tvUseGuide = tvUseGuide;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the root gets no parent-derived layout params and the
   * caller must place it, for example with setContentView.
   */
  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot. A non-null parent is still used to build the root's
    // LayoutParams, and the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    // Attaching by hand keeps root as the inflated layout itself, which bind needs. If
    // attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // Holds the last id looked up. After a break it still names the view that was not found, which
    // the error message below uses.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it. The block
    // itself ends in a return, so reaching the code after it always means some view was missing.
    missingId: {
      id = R.id.bt_delete;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // nothing carries the id.
      Button btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.cl_device_info;
      ConstraintLayout clDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceInfo == null) {
        break missingId;
      }

      id = R.id.cl_network_config;
      ConstraintLayout clNetworkConfig = ViewBindings.findChildViewById(rootView, id);
      if (clNetworkConfig == null) {
        break missingId;
      }

      id = R.id.cl_temperature_control;
      ConstraintLayout clTemperatureControl = ViewBindings.findChildViewById(rootView, id);
      if (clTemperatureControl == null) {
        break missingId;
      }

      id = R.id.cl_use_guide;
      ConstraintLayout clUseGuide = ViewBindings.findChildViewById(rootView, id);
      if (clUseGuide == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The lookups run in this order, so when several views are missing only the earliest is
      // reported. For example, with guideline and tv_use_guide both absent, the message names
      // guideline.
      id = R.id.sw_tips_sound;
      SwitchButton swTipsSound = ViewBindings.findChildViewById(rootView, id);
      if (swTipsSound == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version;
      TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version_title;
      TextView tvFirmwareVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersionTitle == null) {
        break missingId;
      }

      id = R.id.tv_high_alarm;
      TextView tvHighAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvHighAlarm == null) {
        break missingId;
      }

      id = R.id.tv_high_alarm_value;
      TextView tvHighAlarmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighAlarmValue == null) {
        break missingId;
      }

      id = R.id.tv_low_alarm;
      TextView tvLowAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvLowAlarm == null) {
        break missingId;
      }

      id = R.id.tv_low_alarm_value;
      TextView tvLowAlarmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLowAlarmValue == null) {
        break missingId;
      }

      id = R.id.tv_network_config;
      TextView tvNetworkConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkConfig == null) {
        break missingId;
      }

      id = R.id.tv_temperature_unit;
      TextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.tv_temperature_unit_value;
      TextView tvTemperatureUnitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureUnitValue == null) {
        break missingId;
      }

      id = R.id.tv_tips_sound;
      TextView tvTipsSound = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsSound == null) {
        break missingId;
      }

      id = R.id.tv_use_guide;
      TextView tvUseGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvUseGuide == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDeviceInfoBinding((ConstraintLayout) rootView, btDelete, clDeviceInfo,
          clNetworkConfig, clTemperatureControl, clUseGuide, guideline, swTipsSound,
          tvFirmwareVersion, tvFirmwareVersionTitle, tvHighAlarm, tvHighAlarmValue, tvLowAlarm,
          tvLowAlarmValue, tvNetworkConfig, tvTemperatureUnit, tvTemperatureUnitValue, tvTipsSound,
          tvUseGuide);
    }
    // getResourceName gives the package-qualified form package:type/entry. If bt_delete is the
    // missing view, id still equals R.id.bt_delete and the message ends in id/bt_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
