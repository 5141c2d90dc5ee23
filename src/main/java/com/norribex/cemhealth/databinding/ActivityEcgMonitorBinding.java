/*
 * Binds the ECG monitor screen's layout to typed references, so callers reach each view through a
 * field instead of repeated id lookups. Either inflate overload creates the layout and hands its
 * root to bind. bind looks up nineteen child views in a fixed order, wraps two of them in their
 * own binding objects, and passes everything to the private constructor. Once built, the object
 * only holds references, and getRoot returns the layout root. An absent id stops bind with a
 * NullPointerException naming that id, so a partly filled binding is never returned.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.cemhealth.view.CountDownProgressView;
import com.norribex.cemhealth.view.ECGMultiSurfaceView2;
import com.norribex.core.view.OutlineConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * ViewBinding ของ activity_ecg_monitor.xml
 * - ทุก field เป็น non-null
 * - `ecgContainer` คือ root view ตัวเดียวกับ getRoot()
 */
public final class ActivityEcgMonitorBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind fills it by casting the view it was given, so the layout's
   * root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSingleLead;

  @NonNull
  public final MaterialButton btnSixLead;

  @NonNull
  public final OutlineConstraintLayout clEcgBatteryContainer;

  @NonNull
  public final OutlineConstraintLayout clEcgHeartContainer;

  @NonNull
  public final OutlineConstraintLayout clEcgProgressContainer;

  @NonNull
  public final ConstraintLayout clRealInfo;

  @NonNull
  public final CountDownProgressView countDownProgress;

  /**
   * No lookup backs this field, so it can never be the cause of the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout ecgContainer;

  /**
   * Holds the binding that bind builds from the view with id ecg_measure_prepare_container; that
   * sub-layout's views are reached through this object.
   */
  @NonNull
  public final LayoutMeasurePrepareDialogBinding ecgMeasurePrepareContainer;

  /**
   * Built the same way as ecgMeasurePrepareContainer, from the view with id ecg_tips_container.
   */
  @NonNull
  public final LayoutEcgTipsDialogBinding ecgTipsContainer;

  @NonNull
  public final ECGMultiSurfaceView2 ecgView;

  @NonNull
  public final FrameLayout flEcgContainer;

  @NonNull
  public final ImageView ivBatteryLevel;

  @NonNull
  public final ImageView ivHeartRate;

  @NonNull
  public final MaterialButtonToggleGroup leadsToggleGroup;

  @NonNull
  public final LinearLayout llEcgSpeedMark;

  @NonNull
  public final TextView tvBatteryLevel;

  @NonNull
  public final TextView tvBatteryUnit;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvHeartRateUnit;

  /**
   * Private, so the only way in is through bind, which has already null-checked every argument; it
   * only stores each reference.
   */
  private ActivityEcgMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSingleLead, @NonNull MaterialButton btnSixLead,
      @NonNull OutlineConstraintLayout clEcgBatteryContainer,
      @NonNull OutlineConstraintLayout clEcgHeartContainer,
      @NonNull OutlineConstraintLayout clEcgProgressContainer,
      @NonNull ConstraintLayout clRealInfo, @NonNull CountDownProgressView countDownProgress,
      @NonNull ConstraintLayout ecgContainer,
      @NonNull LayoutMeasurePrepareDialogBinding ecgMeasurePrepareContainer,
      @NonNull LayoutEcgTipsDialogBinding ecgTipsContainer, @NonNull ECGMultiSurfaceView2 ecgView,
      @NonNull FrameLayout flEcgContainer, @NonNull ImageView ivBatteryLevel,
      @NonNull ImageView ivHeartRate, @NonNull MaterialButtonToggleGroup leadsToggleGroup,
      @NonNull LinearLayout llEcgSpeedMark, @NonNull TextView tvBatteryLevel,
      @NonNull TextView tvBatteryUnit, @NonNull TextView tvHeartRate,
      @NonNull TextView tvHeartRateUnit) {
    this.rootView = rootView;
    this.btnSingleLead = btnSingleLead;
    this.btnSixLead = btnSixLead;
    this.clEcgBatteryContainer = clEcgBatteryContainer;
    this.clEcgHeartContainer = clEcgHeartContainer;
    this.clEcgProgressContainer = clEcgProgressContainer;
    this.clRealInfo = clRealInfo;
    this.countDownProgress = countDownProgress;
    this.ecgContainer = ecgContainer;
    this.ecgMeasurePrepareContainer = ecgMeasurePrepareContainer;
    this.ecgTipsContainer = ecgTipsContainer;
    this.ecgView = ecgView;
    this.flEcgContainer = flEcgContainer;
    this.ivBatteryLevel = ivBatteryLevel;
    this.ivHeartRate = ivHeartRate;
    this.leadsToggleGroup = leadsToggleGroup;
    this.llEcgSpeedMark = llEcgSpeedMark;
    this.tvBatteryLevel = tvBatteryLevel;
    this.tvBatteryUnit = tvBatteryUnit;
    this.tvHeartRate = tvHeartRate;
    this.tvHeartRateUnit = tvHeartRateUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcgMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller has to place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcgMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here because with true the inflater returns the parent instead of the
    // layout root, and bind needs the layout root. parent is still passed so the root's layout
    // params are built for it, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_ecg_monitor, parent, false);
    // A true attachToParent needs a non-null parent; with parent null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcgMonitorBinding bind(@NonNull View rootView) {
    // หยุดที่ view แรกที่หาไม่พบ แล้วรายงานชื่อ id ของ view นั้น
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the id that failed, and the lookups after it never run. For example, if
    // btnSingleLead is found but btnSixLead is not, id is R.id.btnSixLead at the break and the
    // message names btnSixLead. Only when all nineteen lookups succeed does the return inside the
    // block run.
    missingId: {
      id = R.id.btnSingleLead;
      MaterialButton btnSingleLead = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleLead == null) {
        break missingId;
      }

      id = R.id.btnSixLead;
      MaterialButton btnSixLead = ViewBindings.findChildViewById(rootView, id);
      if (btnSixLead == null) {
        break missingId;
      }

      id = R.id.cl_ecg_battery_container;
      OutlineConstraintLayout clEcgBatteryContainer = ViewBindings.findChildViewById(rootView, id);
      if (clEcgBatteryContainer == null) {
        break missingId;
      }

      id = R.id.cl_ecg_heart_container;
      OutlineConstraintLayout clEcgHeartContainer = ViewBindings.findChildViewById(rootView, id);
      if (clEcgHeartContainer == null) {
        break missingId;
      }

      id = R.id.cl_ecg_progress_container;
      OutlineConstraintLayout clEcgProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (clEcgProgressContainer == null) {
        break missingId;
      }

      id = R.id.cl_real_info;
      ConstraintLayout clRealInfo = ViewBindings.findChildViewById(rootView, id);
      if (clRealInfo == null) {
        break missingId;
      }

      id = R.id.count_down_progress;
      CountDownProgressView countDownProgress = ViewBindings.findChildViewById(rootView, id);
      if (countDownProgress == null) {
        break missingId;
      }

      // Taken from rootView itself rather than looked up. The cast throws ClassCastException, not
      // the missing-view error, if the root is not a ConstraintLayout.
      ConstraintLayout ecgContainer = (ConstraintLayout) rootView;

      id = R.id.ecg_measure_prepare_container;
      View ecgMeasurePrepareContainer = ViewBindings.findChildViewById(rootView, id);
      if (ecgMeasurePrepareContainer == null) {
        break missingId;
      }
      // The found view is handed straight to the nested class's bind, and only the binding it
      // returns is kept, not the raw View.
      LayoutMeasurePrepareDialogBinding binding_ecgMeasurePrepareContainer = LayoutMeasurePrepareDialogBinding.bind(ecgMeasurePrepareContainer);

      id = R.id.ecg_tips_container;
      View ecgTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ecgTipsContainer == null) {
        break missingId;
      }
      LayoutEcgTipsDialogBinding binding_ecgTipsContainer = LayoutEcgTipsDialogBinding.bind(ecgTipsContainer);

      id = R.id.ecg_view;
      ECGMultiSurfaceView2 ecgView = ViewBindings.findChildViewById(rootView, id);
      if (ecgView == null) {
        break missingId;
      }

      id = R.id.fl_ecg_container;
      FrameLayout flEcgContainer = ViewBindings.findChildViewById(rootView, id);
      if (flEcgContainer == null) {
        break missingId;
      }

      id = R.id.iv_battery_level;
      ImageView ivBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryLevel == null) {
        break missingId;
      }

      id = R.id.iv_heart_rate;
      ImageView ivHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRate == null) {
        break missingId;
      }

      id = R.id.leads_toggle_group;
      MaterialButtonToggleGroup leadsToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (leadsToggleGroup == null) {
        break missingId;
      }

      id = R.id.ll_ecg_speed_mark;
      LinearLayout llEcgSpeedMark = ViewBindings.findChildViewById(rootView, id);
      if (llEcgSpeedMark == null) {
        break missingId;
      }

      id = R.id.tv_battery_level;
      TextView tvBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLevel == null) {
        break missingId;
      }

      id = R.id.tv_battery_unit;
      TextView tvBatteryUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryUnit == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_unit;
      TextView tvHeartRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateUnit == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. rootView and ecgContainer end up as
      // the same object.
      return new ActivityEcgMonitorBinding((ConstraintLayout) rootView, btnSingleLead, btnSixLead,
          clEcgBatteryContainer, clEcgHeartContainer, clEcgProgressContainer, clRealInfo,
          countDownProgress, ecgContainer, binding_ecgMeasurePrepareContainer,
          binding_ecgTipsContainer, ecgView, flEcgContainer, ivBatteryLevel, ivHeartRate,
          leadsToggleGroup, llEcgSpeedMark, tvBatteryLevel, tvBatteryUnit, tvHeartRate,
          tvHeartRateUnit);
    }
    // getResourceName turns the int id into its full name in package:type/entry form, ending in
    // something like id/tv_heart_rate, so the message names the view instead of printing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
