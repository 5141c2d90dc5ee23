/*
 * Binds the activity_blood_pressure_record layout, exposing its empty-state ConstraintLayout and
 * its RecyclerView list. inflate creates the view tree and hands the root to bind, which looks up
 * each required child by id and either builds the binding or throws, naming the first id it could
 * not find. getRoot returns the FrameLayout root.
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

public final class ActivityBloodPressureRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyLayout;

  @NonNull
  public final RecyclerView rvList;

  private ActivityBloodPressureRecordBinding(@NonNull FrameLayout rootView,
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
  public static ActivityBloodPressureRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_blood_pressure_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressureRecordBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, so only a complete set
    // of views reaches the return inside it.
    missingId: {
      // id is set before each lookup so that after a break it still holds the missing id, e.g.
      // rv_list when the empty layout was found but the list was not.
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

      return new ActivityBloodPressureRecordBinding((FrameLayout) rootView, clEmptyLayout, rvList);
    }
    // Turns the numeric id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
