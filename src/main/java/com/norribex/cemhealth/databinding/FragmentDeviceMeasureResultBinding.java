/*
 * Gives typed access to the views of the fragment_device_measure_result layout: three
 * OutlineConstraintLayout containers, a PressureResultView and seven TextViews. Inflating the
 * layout always ends in bind, and bind can also be called directly on a root view that is already
 * inflated. bind looks up all eleven children in a fixed order and calls the private constructor
 * only when none is missing. On a missing child it throws a NullPointerException that names that
 * child's resource ID. The binding keeps the root and the eleven references as final fields for
 * its whole life.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.cemhealth.view.PressureResultView;
import com.norribex.core.view.OutlineConstraintLayout;

public final class FragmentDeviceMeasureResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OutlineConstraintLayout clMeasureContainer;

  @NonNull
  public final OutlineConstraintLayout clMeasureResult;

  @NonNull
  public final OutlineConstraintLayout clPulseContainer;

  /**
   * Typed as PressureResultView, so the view with ID iv_measure_animator in this layout must be
   * that class or a subclass; bind assigns the lookup result straight to this type.
   */
  @NonNull
  public final PressureResultView ivMeasureAnimator;

  @NonNull
  public final TextView tvMeasureDate;

  @NonNull
  public final TextView tvMeasureDateTitle;

  @NonNull
  public final TextView tvMeasureTime;

  @NonNull
  public final TextView tvMeasureTimeTitle;

  @NonNull
  public final TextView tvPulse;

  @NonNull
  public final TextView tvPulseResult;

  @NonNull
  public final TextView tvPulseUnit;

  /**
   * Private, so that instances exist only after bind has found all eleven children; no field can
   * be null.
   */
  private FragmentDeviceMeasureResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineConstraintLayout clMeasureContainer,
      @NonNull OutlineConstraintLayout clMeasureResult,
      @NonNull OutlineConstraintLayout clPulseContainer, @NonNull PressureResultView ivMeasureAnimator,
      @NonNull TextView tvMeasureDate, @NonNull TextView tvMeasureDateTitle,
      @NonNull TextView tvMeasureTime, @NonNull TextView tvMeasureTimeTitle,
      @NonNull TextView tvPulse, @NonNull TextView tvPulseResult, @NonNull TextView tvPulseUnit) {
    this.rootView = rootView;
    this.clMeasureContainer = clMeasureContainer;
    this.clMeasureResult = clMeasureResult;
    this.clPulseContainer = clPulseContainer;
    this.ivMeasureAnimator = ivMeasureAnimator;
    this.tvMeasureDate = tvMeasureDate;
    this.tvMeasureDateTitle = tvMeasureDateTitle;
    this.tvMeasureTime = tvMeasureTime;
    this.tvMeasureTimeTitle = tvMeasureTimeTitle;
    this.tvPulse = tvPulse;
    this.tvPulseResult = tvPulseResult;
    this.tvPulseUnit = tvPulseUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceMeasureResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceMeasureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, so the returned View is
    // the layout's root. That root is then added to parent explicitly, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_measure_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceMeasureResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup and is not changed after a failure, so after a break it
    // identifies the missing view.
    missingId: {
      // The three containers are checked first, then the PressureResultView, then the seven
      // TextViews. When several views are missing, only the first of them in this order appears in
      // the exception.
      id = R.id.cl_measure_container;
      OutlineConstraintLayout clMeasureContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMeasureContainer == null) {
        break missingId;
      }

      id = R.id.cl_measure_result;
      OutlineConstraintLayout clMeasureResult = ViewBindings.findChildViewById(rootView, id);
      if (clMeasureResult == null) {
        break missingId;
      }

      id = R.id.cl_pulse_container;
      OutlineConstraintLayout clPulseContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPulseContainer == null) {
        break missingId;
      }

      id = R.id.iv_measure_animator;
      PressureResultView ivMeasureAnimator = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasureAnimator == null) {
        break missingId;
      }

      id = R.id.tv_measure_date;
      TextView tvMeasureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureDate == null) {
        break missingId;
      }

      id = R.id.tv_measure_date_title;
      TextView tvMeasureDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_measure_time;
      TextView tvMeasureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureTime == null) {
        break missingId;
      }

      id = R.id.tv_measure_time_title;
      TextView tvMeasureTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_pulse;
      TextView tvPulse = ViewBindings.findChildViewById(rootView, id);
      if (tvPulse == null) {
        break missingId;
      }

      id = R.id.tv_pulse_result;
      TextView tvPulseResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseResult == null) {
        break missingId;
      }

      id = R.id.tv_pulse_unit;
      TextView tvPulseUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseUnit == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned a view. The cast needs the layout root to be
      // a ConstraintLayout and otherwise throws ClassCastException.
      return new FragmentDeviceMeasureResultBinding((ConstraintLayout) rootView, clMeasureContainer,
          clMeasureResult, clPulseContainer, ivMeasureAnimator, tvMeasureDate, tvMeasureDateTitle,
          tvMeasureTime, tvMeasureTimeTitle, tvPulse, tvPulseResult, tvPulseUnit);
    }
    // Example: if every view through tv_measure_time_title is found but tv_pulse is missing, id
    // holds R.id.tv_pulse, and its package:type/entry resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
