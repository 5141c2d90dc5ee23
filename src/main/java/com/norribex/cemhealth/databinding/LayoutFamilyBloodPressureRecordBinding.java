/*
 * Wraps the family blood pressure record card in an object that holds typed references to its
 * ConstraintLayout root, one icon and five text views. inflate creates the view tree and passes it
 * to bind. bind resolves the six children by id in a fixed order and either returns a populated
 * binding or throws, naming the first missing id, so a caller never sees a partly filled binding.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

public final class LayoutFamilyBloodPressureRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecordIcon;

  /**
   * Holds the pressure value; the pulse has its own view, so the two are updated separately.
   */
  @NonNull
  public final TextView tvBloodPressureValue;

  @NonNull
  public final TextView tvPulse;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvReferenceInfo;

  @NonNull
  public final TextView tvStatusTag;

  /**
   * Reached only from bind, once every view has been found.
   */
  private LayoutFamilyBloodPressureRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRecordIcon, @NonNull TextView tvBloodPressureValue,
      @NonNull TextView tvPulse, @NonNull TextView tvRecordTitle,
      @NonNull TextView tvReferenceInfo, @NonNull TextView tvStatusTag) {
    this.rootView = rootView;
    this.ivRecordIcon = ivRecordIcon;
    this.tvBloodPressureValue = tvBloodPressureValue;
    this.tvPulse = tvPulse;
    this.tvRecordTitle = tvRecordTitle;
    this.tvReferenceInfo = tvReferenceInfo;
    this.tvStatusTag = tvStatusTag;
  }

  /**
   * The covariant return type exposes ConstraintLayout directly to callers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyBloodPressureRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived LayoutParams, and the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyBloodPressureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that adding to parent stays under the attachToParent flag below.
    View root = inflater.inflate(R.layout.layout_family_blood_pressure_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyBloodPressureRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each of the six steps sets id before it searches; the first null result breaks out with id
    // still holding that value.
    missingId: {
      id = R.id.iv_record_icon;
      ImageView ivRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordIcon == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_value;
      TextView tvBloodPressureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureValue == null) {
        break missingId;
      }

      id = R.id.tv_pulse;
      TextView tvPulse = ViewBindings.findChildViewById(rootView, id);
      if (tvPulse == null) {
        break missingId;
      }

      id = R.id.tv_record_title;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_reference_info;
      TextView tvReferenceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceInfo == null) {
        break missingId;
      }

      id = R.id.tv_status_tag;
      TextView tvStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTag == null) {
        break missingId;
      }

      // Only reached when all six views are present; the root must be a ConstraintLayout or the
      // cast throws.
      return new LayoutFamilyBloodPressureRecordBinding((ConstraintLayout) rootView, ivRecordIcon,
          tvBloodPressureValue, tvPulse, tvRecordTitle, tvReferenceInfo, tvStatusTag);
    }
    // Example: if tv_reference_info is missing, four views were found and are dropped,
    // tv_status_tag is never searched, and the message names tv_reference_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
