/*
 * Wraps the activity_device_monitor layout, rooted at a ConstraintLayout, and exposes five child
 * views as final typed fields, including a PressureMonitorView. Both inflate overloads build the
 * tree without letting the inflater attach it, then pass it to bind. bind looks up each child by
 * id in a fixed order and creates the binding only when all five are present. Otherwise it throws
 * NullPointerException naming the first absent id.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.cemhealth.view.PressureMonitorView;

/**
 * ViewBinding for R.layout.activity_device_monitor.
 */
public final class ActivityDeviceMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final PressureMonitorView pressureMonitorView;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceModelTitle;

  @NonNull
  public final TextView tvDeviceState;

  private ActivityDeviceMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull PressureMonitorView pressureMonitorView,
      @NonNull TextView tvDeviceModel, @NonNull TextView tvDeviceModelTitle,
      @NonNull TextView tvDeviceState) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.pressureMonitorView = pressureMonitorView;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceModelTitle = tvDeviceModelTitle;
    this.tvDeviceState = tvDeviceState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout params; the returned view is
    // the layout root.
    View root = inflater.inflate(R.layout.activity_device_monitor, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceMonitorBinding bind(@NonNull View rootView) {
    // Remembers the last id tried so the error path can name the view that was missing.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pressure_monitor_view;
      // The view under pressure_monitor_view must be a PressureMonitorView or a subclass, or this
      // assignment throws ClassCastException.
      PressureMonitorView pressureMonitorView = ViewBindings.findChildViewById(rootView, id);
      if (pressureMonitorView == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_device_model_title;
      TextView tvDeviceModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModelTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_state;
      TextView tvDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceState == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityDeviceMonitorBinding((ConstraintLayout) rootView, guideline,
          pressureMonitorView, tvDeviceModel, tvDeviceModelTitle, tvDeviceState);
    }
    // If only tv_device_state is missing, id still holds R.id.tv_device_state and the message ends
    // in id/tv_device_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
