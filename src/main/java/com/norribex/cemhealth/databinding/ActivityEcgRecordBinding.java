/*
 * Binds the ECG record screen's layout. inflate creates it and passes the root to bind, which
 * looks up seven child views by id in a fixed order and then builds the object through the private
 * constructor. The first id with no matching view ends bind with a NullPointerException naming it,
 * so a returned binding never holds a null field. getRoot hands back the layout root, which must
 * be a ConstraintLayout for the cast in bind to work.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.cemhealth.view.ECGMultiSurfaceView2;

/**
 * ViewBinding ของ activity_ecg_record.xml
 * - ทุก field เป็น non-null
 */
public final class ActivityEcgRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ECGMultiSurfaceView2 ecgView2;

  @NonNull
  public final AppCompatImageView ivHeartRate;

  @NonNull
  public final LinearLayout llEcgSpeedMark;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvHeartRateState;

  @NonNull
  public final TextView tvHeartRateUnit;

  @NonNull
  public final TextView tvRecordTime;

  /**
   * Only reachable from bind, after every argument has passed its null check.
   */
  private ActivityEcgRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ECGMultiSurfaceView2 ecgView2, @NonNull AppCompatImageView ivHeartRate,
      @NonNull LinearLayout llEcgSpeedMark, @NonNull TextView tvHeartRate,
      @NonNull TextView tvHeartRateState, @NonNull TextView tvHeartRateUnit,
      @NonNull TextView tvRecordTime) {
    this.rootView = rootView;
    this.ecgView2 = ecgView2;
    this.ivHeartRate = ivHeartRate;
    this.llEcgSpeedMark = llEcgSpeedMark;
    this.tvHeartRate = tvHeartRate;
    this.tvHeartRateState = tvHeartRateState;
    this.tvHeartRateUnit = tvHeartRateUnit;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcgRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcgRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than parent, and
    // attaching happens next when asked. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_ecg_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcgRecordBinding bind(@NonNull View rootView) {
    // หยุดที่ view แรกที่หาไม่พบ แล้วรายงานชื่อ id ของ view นั้น
    int id;
    // Any break jumps straight to the throw after the block, with id left at the lookup that
    // failed. For example, a missing tv_heart_rate_state leaves id as R.id.tv_heart_rate_state and
    // skips the two lookups after it.
    missingId: {
      id = R.id.ecg_view2;
      ECGMultiSurfaceView2 ecgView2 = ViewBindings.findChildViewById(rootView, id);
      if (ecgView2 == null) {
        break missingId;
      }

      id = R.id.iv_heart_rate;
      AppCompatImageView ivHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRate == null) {
        break missingId;
      }

      id = R.id.ll_ecg_speed_mark;
      LinearLayout llEcgSpeedMark = ViewBindings.findChildViewById(rootView, id);
      if (llEcgSpeedMark == null) {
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

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityEcgRecordBinding((ConstraintLayout) rootView, ecgView2, ivHeartRate,
          llEcgSpeedMark, tvHeartRate, tvHeartRateState, tvHeartRateUnit, tvRecordTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
