/*
 * Wraps the activity_dt_temperaure_record_detail layout, rooted at a FrameLayout. It exposes two
 * required children: a ConstraintLayout under cl_empty_layout and a RecyclerView under rv_list.
 * Both inflate overloads end in bind, which builds the binding only when both children are found
 * and otherwise throws with the missing view's resource name.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

/**
 * ViewBinding for R.layout.activity_dt_temperaure_record_detail.
 */
public final class ActivityDtTemperaureRecordDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyLayout;

  @NonNull
  public final RecyclerView rvList;

  private ActivityDtTemperaureRecordDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clEmptyLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.clEmptyLayout = clEmptyLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDtTemperaureRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDtTemperaureRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; a non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_dt_temperaure_record_detail, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDtTemperaureRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both children are missing the message names cl_empty_layout rather
      // than rv_list.
      id = R.id.cl_empty_layout;
      ConstraintLayout clEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityDtTemperaureRecordDetailBinding((FrameLayout) rootView, clEmptyLayout,
          rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
