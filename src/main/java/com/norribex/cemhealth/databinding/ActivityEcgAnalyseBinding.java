/*
 * Wraps the activity_ecg_analyse layout, whose root is a NestedScrollView. It exposes ten child
 * views as final typed fields: two ConstraintLayouts, a RecyclerView, five TextViews and two plain
 * Views. Both inflate overloads create the view tree and delegate to bind, which resolves the ten
 * ids in a fixed order. bind calls the private constructor only once every view is found. Any
 * missing id stops binding with a NullPointerException that names it, so a binding never holds a
 * null field.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

/**
 * ViewBinding for R.layout.activity_ecg_analyse.
 */
public final class ActivityEcgAnalyseBinding implements ViewBinding {
  /**
   * getRoot returns this with its concrete NestedScrollView type, and bind casts the root to that
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clRiskOfArrhythmias;

  @NonNull
  public final ConstraintLayout clRiskOfECGAbnormalities;

  @NonNull
  public final RecyclerView rvRiskOfArrhythmias;

  @NonNull
  public final TextView tvRiskOfArrhythmias;

  @NonNull
  public final TextView tvRiskOfArrhythmiasResult;

  @NonNull
  public final TextView tvRiskOfECGAbnormalities;

  @NonNull
  public final TextView tvRiskOfECGAbnormalitiesReport;

  @NonNull
  public final TextView tvRiskOfECGAbnormalitiesResult;

  /**
   * Typed as plain View, so any view class under view_indicator is accepted and this field's
   * lookup can never fail with a ClassCastException.
   */
  @NonNull
  public final View viewIndicator;

  @NonNull
  public final View viewIndicator2;

  /**
   * Private, so instances come only from bind, after all ten lookups have succeeded.
   */
  private ActivityEcgAnalyseBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clRiskOfArrhythmias,
      @NonNull ConstraintLayout clRiskOfECGAbnormalities,
      @NonNull RecyclerView rvRiskOfArrhythmias, @NonNull TextView tvRiskOfArrhythmias,
      @NonNull TextView tvRiskOfArrhythmiasResult, @NonNull TextView tvRiskOfECGAbnormalities,
      @NonNull TextView tvRiskOfECGAbnormalitiesReport,
      @NonNull TextView tvRiskOfECGAbnormalitiesResult, @NonNull View viewIndicator,
      @NonNull View viewIndicator2) {
    this.rootView = rootView;
    this.clRiskOfArrhythmias = clRiskOfArrhythmias;
    this.clRiskOfECGAbnormalities = clRiskOfECGAbnormalities;
    this.rvRiskOfArrhythmias = rvRiskOfArrhythmias;
    this.tvRiskOfArrhythmias = tvRiskOfArrhythmias;
    this.tvRiskOfArrhythmiasResult = tvRiskOfArrhythmiasResult;
    this.tvRiskOfECGAbnormalities = tvRiskOfECGAbnormalities;
    this.tvRiskOfECGAbnormalitiesReport = tvRiskOfECGAbnormalitiesReport;
    this.tvRiskOfECGAbnormalitiesResult = tvRiskOfECGAbnormalitiesResult;
    this.viewIndicator = viewIndicator;
    this.viewIndicator2 = viewIndicator2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcgAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcgAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout root; a non-null parent only
    // provides its layout params.
    View root = inflater.inflate(R.layout.activity_ecg_analyse, parent, false);
    if (attachToParent) {
      // A null parent combined with a true attachToParent throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcgAnalyseBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; after a break it identifies the view that was not
    // found.
    int id;
    // A failed lookup breaks to the error path after this block. Completing the block always
    // returns a binding.
    missingId: {
      id = R.id.cl_risk_of_arrhythmias;
      // findChildViewById searches below rootView and yields null when no view has the id.
      ConstraintLayout clRiskOfArrhythmias = ViewBindings.findChildViewById(rootView, id);
      if (clRiskOfArrhythmias == null) {
        break missingId;
      }

      id = R.id.cl_risk_of_ECG_abnormalities;
      ConstraintLayout clRiskOfECGAbnormalities = ViewBindings.findChildViewById(rootView, id);
      if (clRiskOfECGAbnormalities == null) {
        break missingId;
      }

      id = R.id.rv_risk_of_arrhythmias;
      RecyclerView rvRiskOfArrhythmias = ViewBindings.findChildViewById(rootView, id);
      if (rvRiskOfArrhythmias == null) {
        break missingId;
      }

      id = R.id.tv_risk_of_arrhythmias;
      TextView tvRiskOfArrhythmias = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskOfArrhythmias == null) {
        break missingId;
      }

      id = R.id.tv_risk_of_arrhythmias_result;
      TextView tvRiskOfArrhythmiasResult = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskOfArrhythmiasResult == null) {
        break missingId;
      }

      id = R.id.tv_risk_of_ECG_abnormalities;
      TextView tvRiskOfECGAbnormalities = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskOfECGAbnormalities == null) {
        break missingId;
      }

      id = R.id.tv_risk_of_ECG_abnormalities_report;
      TextView tvRiskOfECGAbnormalitiesReport = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskOfECGAbnormalitiesReport == null) {
        break missingId;
      }

      id = R.id.tv_risk_of_ECG_abnormalities_result;
      TextView tvRiskOfECGAbnormalitiesResult = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskOfECGAbnormalitiesResult == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      // No narrowing is needed for a plain View, so only a missing id can stop this lookup.
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = R.id.view_indicator2;
      // Last in the order, so it is reported only when every earlier id was found.
      View viewIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator2 == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new ActivityEcgAnalyseBinding((NestedScrollView) rootView, clRiskOfArrhythmias,
          clRiskOfECGAbnormalities, rvRiskOfArrhythmias, tvRiskOfArrhythmias,
          tvRiskOfArrhythmiasResult, tvRiskOfECGAbnormalities, tvRiskOfECGAbnormalitiesReport,
          tvRiskOfECGAbnormalitiesResult, viewIndicator, viewIndicator2);
    }
    // If view_indicator2 is the only missing view, id equals R.id.view_indicator2 and the message
    // ends in id/view_indicator2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
