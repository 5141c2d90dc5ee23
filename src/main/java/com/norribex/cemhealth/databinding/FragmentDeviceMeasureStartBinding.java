/*
 * Gives typed access to the views of the fragment_device_measure_start layout: one ImageView and
 * three TextViews inside a ConstraintLayout root. inflate produces the root view and passes it to
 * bind. bind checks the four children in order and builds the binding only when all are present,
 * otherwise it throws and names the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

public final class FragmentDeviceMeasureStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMeasureAnimator;

  @NonNull
  public final TextView tvMeasurementInstructions;

  @NonNull
  public final TextView tvMeasurementInstructionsDetail;

  @NonNull
  public final TextView tvMeasuring;

  /**
   * Private, so that every instance comes from bind, with all four views already null-checked.
   */
  private FragmentDeviceMeasureStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMeasureAnimator, @NonNull TextView tvMeasurementInstructions,
      @NonNull TextView tvMeasurementInstructionsDetail, @NonNull TextView tvMeasuring) {
    this.rootView = rootView;
    this.ivMeasureAnimator = ivMeasureAnimator;
    this.tvMeasurementInstructions = tvMeasurementInstructions;
    this.tvMeasurementInstructionsDetail = tvMeasurementInstructionsDetail;
    this.tvMeasuring = tvMeasuring;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceMeasureStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceMeasureStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout's own root is returned; when attachToParent is true
    // it is added to a parent that must not be null.
    View root = inflater.inflate(R.layout.fragment_device_measure_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceMeasureStartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id keeps the ID of the lookup in progress, so after a break it names the missing view.
    // Example: if only tv_measuring is absent, the message names R.id.tv_measuring.
    missingId: {
      id = R.id.iv_measure_animator;
      ImageView ivMeasureAnimator = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasureAnimator == null) {
        break missingId;
      }

      id = R.id.tv_measurement_instructions;
      TextView tvMeasurementInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurementInstructions == null) {
        break missingId;
      }

      id = R.id.tv_measurement_instructions_detail;
      TextView tvMeasurementInstructionsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurementInstructionsDetail == null) {
        break missingId;
      }

      id = R.id.tv_measuring;
      TextView tvMeasuring = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasuring == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // if it is not.
      return new FragmentDeviceMeasureStartBinding((ConstraintLayout) rootView, ivMeasureAnimator,
          tvMeasurementInstructions, tvMeasurementInstructionsDetail, tvMeasuring);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
