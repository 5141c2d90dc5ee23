/*
 * Gives typed access to the views of the fragment_device_measure_prepare layout: a button, four
 * step containers, four step images and a title text. Callers either inflate the layout, which
 * forwards to bind, or pass an already inflated root straight to bind. bind checks all ten
 * children in a fixed order and builds the object only when every one exists; otherwise it throws,
 * naming the first ID it could not find. After that, the views are reached through final public
 * fields and getRoot.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.core.view.OutlineConstraintLayout;

public final class FragmentDeviceMeasurePrepareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btStartMeasure;

  /**
   * Each step container is declared as OutlineConstraintLayout, so the layout must use that exact
   * type or a subtype for these IDs, or the assignment in bind fails.
   */
  @NonNull
  public final OutlineConstraintLayout clMeasureStep1;

  @NonNull
  public final OutlineConstraintLayout clMeasureStep2;

  @NonNull
  public final OutlineConstraintLayout clMeasureStep3;

  @NonNull
  public final OutlineConstraintLayout clMeasureStep4;

  @NonNull
  public final ImageView ivMeasureStep1;

  @NonNull
  public final ImageView ivMeasureStep2;

  @NonNull
  public final ImageView ivMeasureStep3;

  @NonNull
  public final ImageView ivMeasureStep4;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Private, so that the only way to get an instance is through bind, which has already verified
   * all ten child views.
   */
  private FragmentDeviceMeasurePrepareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btStartMeasure, @NonNull OutlineConstraintLayout clMeasureStep1,
      @NonNull OutlineConstraintLayout clMeasureStep2,
      @NonNull OutlineConstraintLayout clMeasureStep3,
      @NonNull OutlineConstraintLayout clMeasureStep4, @NonNull ImageView ivMeasureStep1,
      @NonNull ImageView ivMeasureStep2, @NonNull ImageView ivMeasureStep3,
      @NonNull ImageView ivMeasureStep4, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.btStartMeasure = btStartMeasure;
    this.clMeasureStep1 = clMeasureStep1;
    this.clMeasureStep2 = clMeasureStep2;
    this.clMeasureStep3 = clMeasureStep3;
    this.clMeasureStep4 = clMeasureStep4;
    this.ivMeasureStep1 = ivMeasureStep1;
    this.ivMeasureStep2 = ivMeasureStep2;
    this.ivMeasureStep3 = ivMeasureStep3;
    this.ivMeasureStep4 = ivMeasureStep4;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceMeasurePrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the returned root has
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceMeasurePrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through: the layout is always inflated unattached, so the
    // returned View is this layout's root. It is added to the parent afterwards only when
    // requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_measure_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceMeasurePrepareBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before every lookup, so at a break it holds the ID that came back null, and
    // the code after the block can name it.
    missingId: {
      id = R.id.bt_start_measure;
      Button btStartMeasure = ViewBindings.findChildViewById(rootView, id);
      if (btStartMeasure == null) {
        break missingId;
      }

      // The four step containers are checked in order 1 to 4, then the four images in the same
      // order. If the layout is missing several of these views, only the first in this order is
      // reported.
      id = R.id.cl_measure_step1;
      OutlineConstraintLayout clMeasureStep1 = ViewBindings.findChildViewById(rootView, id);
      if (clMeasureStep1 == null) {
        break missingId;
      }

      id = R.id.cl_measure_step2;
      OutlineConstraintLayout clMeasureStep2 = ViewBindings.findChildViewById(rootView, id);
      if (clMeasureStep2 == null) {
        break missingId;
      }

      id = R.id.cl_measure_step3;
      OutlineConstraintLayout clMeasureStep3 = ViewBindings.findChildViewById(rootView, id);
      if (clMeasureStep3 == null) {
        break missingId;
      }

      id = R.id.cl_measure_step4;
      OutlineConstraintLayout clMeasureStep4 = ViewBindings.findChildViewById(rootView, id);
      if (clMeasureStep4 == null) {
        break missingId;
      }

      id = R.id.iv_measure_step1;
      ImageView ivMeasureStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasureStep1 == null) {
        break missingId;
      }

      id = R.id.iv_measure_step2;
      ImageView ivMeasureStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasureStep2 == null) {
        break missingId;
      }

      id = R.id.iv_measure_step3;
      ImageView ivMeasureStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasureStep3 == null) {
        break missingId;
      }

      id = R.id.iv_measure_step4;
      ImageView ivMeasureStep4 = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasureStep4 == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Only reached after all ten checks pass. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new FragmentDeviceMeasurePrepareBinding((ConstraintLayout) rootView, btStartMeasure,
          clMeasureStep1, clMeasureStep2, clMeasureStep3, clMeasureStep4, ivMeasureStep1,
          ivMeasureStep2, ivMeasureStep3, ivMeasureStep4, tvTopTitle);
    }
    // Example: if bt_start_measure and cl_measure_step1 exist but cl_measure_step2 does not, id is
    // still R.id.cl_measure_step2 here, and getResourceName turns it into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
