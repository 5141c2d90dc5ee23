/*
 * Binds the activity_common_web layout, a ConstraintLayout root holding a progress row, a
 * container and a progress bar, to typed fields. The inflate overloads create the view tree and
 * pass its root to bind. bind checks the three children in a fixed order and either returns a
 * fully populated binding or throws naming the first absent id.
 */
package com.norribex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.core.R;

/**
 * Instances come only from bind, so callers never see a binding with a missing view.
 */
public final class ActivityCommonWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout found by id ll_common_progress_layout; it is separate from the ProgressBar held
   * in mProgress.
   */
  @NonNull
  public final LinearLayout llCommonProgressLayout;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ProgressBar mProgress;

  private ActivityCommonWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCommonProgressLayout, @NonNull LinearLayout llContainer,
      @NonNull ProgressBar mProgress) {
    this.rootView = rootView;
    this.llCommonProgressLayout = llCommonProgressLayout;
    this.llContainer = llContainer;
    this.mProgress = mProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent's layout parameters apply;
    // the explicit addView below then attaches only on request.
    View root = inflater.inflate(R.layout.activity_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are checked in the order progress layout, container, progress bar; if both the
    // container and the bar are missing, only ll_container is reported.
    missingId: {
      id = R.id.ll_common_progress_layout;
      LinearLayout llCommonProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCommonProgressLayout == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.mProgress;
      ProgressBar mProgress = ViewBindings.findChildViewById(rootView, id);
      if (mProgress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found, so a wrong
      // root type surfaces as ClassCastException rather than the missing-id error.
      return new ActivityCommonWebBinding((ConstraintLayout) rootView, llCommonProgressLayout,
          llContainer, mProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
