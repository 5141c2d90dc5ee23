/*
 * Holds typed references to the splash layout's guideline, progress bar and status text. Either
 * inflate overload inflates the layout and hands the root to bind. bind looks up each required
 * child by id and builds an instance only when all three are present; otherwise it throws a
 * NullPointerException naming the first id it could not find. getRoot and the public fields keep
 * returning the views bind found.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

/** Bindingimplementierung für das Layout `activity_splash.xml`. */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ProgressBar progressCheck;

  @NonNull
  public final TextView tvCheckState;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine,
      @NonNull ProgressBar progressCheck, @NonNull TextView tvCheckState) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.progressCheck = progressCheck;
    this.tvCheckState = tvCheckState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only supplies layout parameters
    // and the view is added by hand below; a true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id holding the view
    // that was missing.
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.progress_check;
      ProgressBar progressCheck = ViewBindings.findChildViewById(rootView, id);
      if (progressCheck == null) {
        break missingId;
      }

      id = R.id.tv_check_state;
      TextView tvCheckState = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckState == null) {
        break missingId;
      }

      // A root of another type than ConstraintLayout ends binding with ClassCastException instead
      // of the missing-view message.
      return new ActivitySplashBinding((ConstraintLayout) rootView, guideLine, progressCheck,
          tvCheckState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
