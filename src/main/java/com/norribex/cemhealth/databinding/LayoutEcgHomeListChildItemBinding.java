/*
 * Wraps the ECG home list child row layout in an object that holds typed references to its
 * ConstraintLayout root and nine child views, so callers can fill them in without repeated
 * lookups. Both inflate overloads end in bind, and bind can also be called on its own for a view
 * tree that was inflated elsewhere. bind looks up each child by id in a fixed order, then either
 * builds the instance or throws, naming the first id it could not find. Every field is final, so a
 * binding stays tied to the view tree it was built from.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

public final class LayoutEcgHomeListChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatImageView ivEcgBitmap;

  @NonNull
  public final AppCompatImageView ivHeartRate;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvHeartRateState;

  @NonNull
  public final TextView tvHeartRateUnit;

  @NonNull
  public final TextView tvLeads;

  @NonNull
  public final TextView tvMeasureTime;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private LayoutEcgHomeListChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull AppCompatImageView ivEcgBitmap,
      @NonNull AppCompatImageView ivHeartRate, @NonNull View lineView,
      @NonNull TextView tvHeartRate, @NonNull TextView tvHeartRateState,
      @NonNull TextView tvHeartRateUnit, @NonNull TextView tvLeads,
      @NonNull TextView tvMeasureTime) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivEcgBitmap = ivEcgBitmap;
    this.ivHeartRate = ivHeartRate;
    this.lineView = lineView;
    this.tvHeartRate = tvHeartRate;
    this.tvHeartRateState = tvHeartRateState;
    this.tvHeartRateUnit = tvHeartRateUnit;
    this.tvLeads = tvLeads;
    this.tvMeasureTime = tvMeasureTime;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers can use
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEcgHomeListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from for the root, and the
    // row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEcgHomeListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only lets the inflater create LayoutParams for the
    // root, and attaching is done explicitly below, so the one inflated view is both added and
    // bound.
    View root = inflater.inflate(R.layout.layout_ecg_home_list_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEcgHomeListChildItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one shared exit: each break leaves id holding
    // the id that was just searched, and only passing all nine checks reaches the return.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_ecg_bitmap;
      AppCompatImageView ivEcgBitmap = ViewBindings.findChildViewById(rootView, id);
      if (ivEcgBitmap == null) {
        break missingId;
      }

      id = R.id.iv_heart_rate;
      AppCompatImageView ivHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRate == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_state;
      TextView tvHeartRateState = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateState == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_unit;
      TextView tvHeartRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateUnit == null) {
        break missingId;
      }

      id = R.id.tv_leads;
      TextView tvLeads = ViewBindings.findChildViewById(rootView, id);
      if (tvLeads == null) {
        break missingId;
      }

      id = R.id.tv_measure_time;
      TextView tvMeasureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureTime == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new LayoutEcgHomeListChildItemBinding((ConstraintLayout) rootView, bottomView,
          ivEcgBitmap, ivHeartRate, lineView, tvHeartRate, tvHeartRateState, tvHeartRateUnit,
          tvLeads, tvMeasureTime);
    }
    // Reached only through a break, and getResourceName turns the int id into its package:id/name
    // form. Example: if tv_leads is absent, eight lookups run, the seven views found before it are
    // discarded, tv_measure_time is never searched, and the message names tv_leads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
