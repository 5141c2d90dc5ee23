/*
 * Binds the home list statistics card, an OutlineConstraintLayout root holding two guidelines,
 * three image views and six text views, three of them named as titles. inflate builds the card
 * from its layout resource and hands the root to bind. bind looks up all eleven children in field
 * order and stores them through the private constructor. Callers then fill the text views through
 * the public fields. A single absent id stops binding with an exception that names it.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.core.view.OutlineConstraintLayout;

public final class LayoutHomeListStatisticsItemBinding implements ViewBinding {
  @NonNull
  private final OutlineConstraintLayout rootView;

  /**
   * The guidelines are required like every other child, so removing either one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivAvgTime;

  @NonNull
  public final ImageView ivTotalTime;

  @NonNull
  public final ImageView ivUseDays;

  @NonNull
  public final TextView tvAvgTime;

  @NonNull
  public final TextView tvAvgTimeTitle;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvUseCountTitle;

  @NonNull
  public final TextView tvUseDays;

  @NonNull
  public final TextView tvUseTotalTimeTitle;

  private LayoutHomeListStatisticsItemBinding(@NonNull OutlineConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull ImageView ivAvgTime,
      @NonNull ImageView ivTotalTime, @NonNull ImageView ivUseDays, @NonNull TextView tvAvgTime,
      @NonNull TextView tvAvgTimeTitle, @NonNull TextView tvTotalTime,
      @NonNull TextView tvUseCountTitle, @NonNull TextView tvUseDays,
      @NonNull TextView tvUseTotalTimeTitle) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivAvgTime = ivAvgTime;
    this.ivTotalTime = ivTotalTime;
    this.ivUseDays = ivUseDays;
    this.tvAvgTime = tvAvgTime;
    this.tvAvgTimeTitle = tvAvgTimeTitle;
    this.tvTotalTime = tvTotalTime;
    this.tvUseCountTitle = tvUseCountTitle;
    this.tvUseDays = tvUseDays;
    this.tvUseTotalTimeTitle = tvUseTotalTimeTitle;
  }

  @Override
  @NonNull
  public OutlineConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeListStatisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeListStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params for the root; with true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_home_list_statistics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeListStatisticsItemBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the remaining lookups, and id still holds the one that was not found. For
    // example, if tv_avg_time is missing, the five guideline and icon lookups before it succeed,
    // the five after it never run, and the message names tv_avg_time.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_avg_time;
      ImageView ivAvgTime = ViewBindings.findChildViewById(rootView, id);
      if (ivAvgTime == null) {
        break missingId;
      }

      id = R.id.iv_total_time;
      ImageView ivTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalTime == null) {
        break missingId;
      }

      id = R.id.iv_use_days;
      ImageView ivUseDays = ViewBindings.findChildViewById(rootView, id);
      if (ivUseDays == null) {
        break missingId;
      }

      id = R.id.tv_avg_time;
      TextView tvAvgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTime == null) {
        break missingId;
      }

      id = R.id.tv_avg_time_title;
      TextView tvAvgTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_use_count_title;
      TextView tvUseCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_days;
      TextView tvUseDays = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDays == null) {
        break missingId;
      }

      id = R.id.tv_use_total_time_title;
      TextView tvUseTotalTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTotalTimeTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so bind must receive a root of type
      // OutlineConstraintLayout; any other view type gives a ClassCastException, but only once all
      // eleven children are found.
      return new LayoutHomeListStatisticsItemBinding((OutlineConstraintLayout) rootView,
          guideline1, guideline2, ivAvgTime, ivTotalTime, ivUseDays, tvAvgTime, tvAvgTimeTitle,
          tvTotalTime, tvUseCountTitle, tvUseDays, tvUseTotalTimeTitle);
    }
    // getResourceName turns the numeric id into its package, type and entry name for the message,
    // and the failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
