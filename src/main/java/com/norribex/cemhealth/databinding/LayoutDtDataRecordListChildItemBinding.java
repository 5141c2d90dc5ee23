/*
 * Binds the views of layout_dt_data_record_list_child_item, a list row rooted at a
 * ConstraintLayout. bind checks iv_right_arrow, lineView, tv_record_data and tv_time in that
 * order, then constructs the binding. Unlike LayoutDataRecordListChildItemBinding, this layout
 * requires no tv_record_level view. The inflate overloads inflate the layout and route the result
 * through bind, so inflating and binding an existing view share the same checks.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

public final class LayoutDtDataRecordListChildItemBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and non-null for the binding's whole life, because construction
   * happens only after all lookups succeed.
   */
  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvRecordData;

  @NonNull
  public final TextView tvTime;

  private LayoutDtDataRecordListChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRightArrow, @NonNull View lineView,
      @NonNull TextView tvRecordData, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.lineView = lineView;
    this.tvRecordData = tvRecordData;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDtDataRecordListChildItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so on failure the message names the first absent view.
    // If lineView is missing, the message ends with id/lineView.
    int id;
    missingId: {
      id = R.id.iv_right_arrow;
      // findChildViewById returns null when no descendant of rootView carries the id, and that
      // null triggers the break.
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_record_data;
      TextView tvRecordData = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordData == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutDtDataRecordListChildItemBinding((ConstraintLayout) rootView, ivRightArrow,
          lineView, tvRecordData, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutDtDataRecordListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes yield no LayoutParams until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDtDataRecordListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; parent serves only to generate LayoutParams, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.layout_dt_data_record_list_child_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
