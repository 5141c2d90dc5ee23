/*
 * Binds the activity_blood_pressure_level_remark layout, whose only exposed member is its
 * ConstraintLayout root. inflate builds the view tree and passes it to bind, which checks for null
 * and wraps the root; no child views are looked up.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norribex.cemhealth.R;

public final class ActivityBloodPressureLevelRemarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityBloodPressureLevelRemarkBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodPressureLevelRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressureLevelRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately after inflation, so when attachToParent is true the parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_blood_pressure_level_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressureLevelRemarkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a ConstraintLayout.
    return new ActivityBloodPressureLevelRemarkBinding((ConstraintLayout) rootView);
  }
}
