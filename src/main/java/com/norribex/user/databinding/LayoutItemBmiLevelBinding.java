/*
 * Binds the layout_item_bmi_level layout: a LinearLayout root with a plain View, a Guideline, an
 * ImageView and two TextViews. inflate builds the layout and passes it to bind. bind resolves five
 * ids in order and either returns a binding or throws, naming the first id absent. Because bind is
 * public, it can also wrap a view tree that was inflated elsewhere.
 */
package com.norribex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.user.R;

public final class LayoutItemBmiLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Guideline is a ConstraintLayout helper view; the binding only keeps the reference and sets no
   * position on it.
   */
  @NonNull
  public final Guideline guide01;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final TextView tvBmiRange;

  @NonNull
  public final TextView tvWeightStatus;

  private LayoutItemBmiLevelBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull Guideline guide01, @NonNull ImageView ivDot, @NonNull TextView tvBmiRange,
      @NonNull TextView tvWeightStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.guide01 = guide01;
    this.ivDot = ivDot;
    this.tvBmiRange = tvBmiRange;
    this.tvWeightStatus = tvWeightStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBmiLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBmiLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params while attachToRoot stays false. addView below attaches
    // the root only when asked, and in that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_bmi_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBmiLevelBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id_2.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id_2.guide_01;
      // The assignment casts the found view to Guideline, so a different view class under guide_01
      // fails with ClassCastException rather than the missing-view error.
      Guideline guide01 = ViewBindings.findChildViewById(rootView, id);
      if (guide01 == null) {
        break missingId;
      }

      id = R.id_2.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id_2.tv_bmi_range;
      TextView tvBmiRange = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiRange == null) {
        break missingId;
      }

      id = R.id_2.tv_weight_status;
      TextView tvWeightStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightStatus == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. For example, with iv_dot absent, divider and
      // guide_01 are found, the third check breaks out, and tv_bmi_range and tv_weight_status are
      // never searched.
      return new LayoutItemBmiLevelBinding((LinearLayout) rootView, divider, guide01, ivDot,
          tvBmiRange, tvWeightStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
