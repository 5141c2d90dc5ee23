/*
 * Binds the measurement preparation dialog, a FrameLayout root around two ConstraintLayout
 * containers, a guideline, five image views and eight text views. inflate builds it from its
 * layout resource and passes the root to bind. bind needs all sixteen children, looks them up in
 * field order and stores them through the private constructor. Callers then change the views
 * through the public fields. If any id is absent, binding stops at it and throws an exception
 * naming that id.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

/**
 * 准备测量对话框
 */
public final class LayoutMeasurePrepareDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both containers are found at any depth beneath the root, not only as direct children.
   */
  @NonNull
  public final ConstraintLayout clHandContainer;

  @NonNull
  public final ConstraintLayout clMeasurePrepareContainer;

  /**
   * guide01 is required as well, so deleting the guideline from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guide01;

  @NonNull
  public final ImageView ivEcgHelp;

  /**
   * This field is held and looked up as a TextView although its name starts with iv, so code that
   * sets it must treat it as text. If the layout changes this view's type, bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView ivFootAnd;

  @NonNull
  public final ImageView ivFootLeft;

  @NonNull
  public final ImageView ivFootRight;

  @NonNull
  public final ImageView ivHandState;

  @NonNull
  public final ImageView ivTopMark;

  @NonNull
  public final TextView tvFootLeft;

  @NonNull
  public final TextView tvFootRight;

  @NonNull
  public final TextView tvHandLeft;

  @NonNull
  public final TextView tvHandRight;

  @NonNull
  public final TextView tvPrepareContent;

  @NonNull
  public final TextView tvPrepareTitle;

  @NonNull
  public final TextView tvTopMark;

  private LayoutMeasurePrepareDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clHandContainer,
      @NonNull ConstraintLayout clMeasurePrepareContainer, @NonNull Guideline guide01,
      @NonNull ImageView ivEcgHelp, @NonNull TextView ivFootAnd, @NonNull ImageView ivFootLeft,
      @NonNull ImageView ivFootRight, @NonNull ImageView ivHandState,
      @NonNull ImageView ivTopMark, @NonNull TextView tvFootLeft, @NonNull TextView tvFootRight,
      @NonNull TextView tvHandLeft, @NonNull TextView tvHandRight,
      @NonNull TextView tvPrepareContent, @NonNull TextView tvPrepareTitle,
      @NonNull TextView tvTopMark) {
    this.rootView = rootView;
    this.clHandContainer = clHandContainer;
    this.clMeasurePrepareContainer = clMeasurePrepareContainer;
    this.guide01 = guide01;
    this.ivEcgHelp = ivEcgHelp;
    this.ivFootAnd = ivFootAnd;
    this.ivFootLeft = ivFootLeft;
    this.ivFootRight = ivFootRight;
    this.ivHandState = ivHandState;
    this.ivTopMark = ivTopMark;
    this.tvFootLeft = tvFootLeft;
    this.tvFootRight = tvFootRight;
    this.tvHandLeft = tvHandLeft;
    this.tvHandRight = tvHandRight;
    this.tvPrepareContent = tvPrepareContent;
    this.tvPrepareTitle = tvPrepareTitle;
    this.tvTopMark = tvTopMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasurePrepareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasurePrepareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only to get its layout params and is added afterwards
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_measure_prepare_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasurePrepareDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the first view not found. For example, if
    // iv_hand_state is absent, the seven lookups before it succeed, the eight after it are
    // skipped, and the exception names iv_hand_state.
    missingId: {
      id = R.id.cl_hand_container;
      ConstraintLayout clHandContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHandContainer == null) {
        break missingId;
      }

      id = R.id.cl_measure_prepare_container;
      ConstraintLayout clMeasurePrepareContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMeasurePrepareContainer == null) {
        break missingId;
      }

      id = R.id.guide_01;
      Guideline guide01 = ViewBindings.findChildViewById(rootView, id);
      if (guide01 == null) {
        break missingId;
      }

      id = R.id.iv_ecg_help;
      ImageView ivEcgHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivEcgHelp == null) {
        break missingId;
      }

      id = R.id.iv_foot_and;
      TextView ivFootAnd = ViewBindings.findChildViewById(rootView, id);
      if (ivFootAnd == null) {
        break missingId;
      }

      id = R.id.iv_foot_left;
      ImageView ivFootLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivFootLeft == null) {
        break missingId;
      }

      id = R.id.iv_foot_right;
      ImageView ivFootRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFootRight == null) {
        break missingId;
      }

      id = R.id.iv_hand_state;
      ImageView ivHandState = ViewBindings.findChildViewById(rootView, id);
      if (ivHandState == null) {
        break missingId;
      }

      id = R.id.iv_top_mark;
      ImageView ivTopMark = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMark == null) {
        break missingId;
      }

      id = R.id.tv_foot_left;
      TextView tvFootLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFootLeft == null) {
        break missingId;
      }

      id = R.id.tv_foot_right;
      TextView tvFootRight = ViewBindings.findChildViewById(rootView, id);
      if (tvFootRight == null) {
        break missingId;
      }

      id = R.id.tv_hand_left;
      TextView tvHandLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvHandLeft == null) {
        break missingId;
      }

      id = R.id.tv_hand_right;
      TextView tvHandRight = ViewBindings.findChildViewById(rootView, id);
      if (tvHandRight == null) {
        break missingId;
      }

      id = R.id.tv_prepare_content;
      TextView tvPrepareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareContent == null) {
        break missingId;
      }

      id = R.id.tv_prepare_title;
      TextView tvPrepareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_mark;
      TextView tvTopMark = ViewBindings.findChildViewById(rootView, id);
      if (tvTopMark == null) {
        break missingId;
      }

      // Construction happens only after all sixteen lookups succeed. The root is cast to
      // FrameLayout without a check, so a root of another type fails here.
      return new LayoutMeasurePrepareDialogBinding((FrameLayout) rootView, clHandContainer,
          clMeasurePrepareContainer, guide01, ivEcgHelp, ivFootAnd, ivFootLeft, ivFootRight,
          ivHandState, ivTopMark, tvFootLeft, tvFootRight, tvHandLeft, tvHandRight,
          tvPrepareContent, tvPrepareTitle, tvTopMark);
    }
    // The id's resource name, in package:type/entry form, lets the message show which layout id is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
