/*
 * Maps the seven views of the layout_bp_data_record_list_child_item layout to typed fields. These
 * are a right arrow and user image, a line view, and record data, level, pulse and time texts.
 * Both inflate overloads build the tree and pass the root to bind. bind checks each child once, in
 * declaration order, and either returns a complete binding or throws naming the first missing id.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

public final class LayoutBpDataRecordListChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, while ivUser is a plain ImageView, so the layout must use those
   * view classes for these ids.
   */
  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvRecordData;

  @NonNull
  public final TextView tvRecordLevel;

  @NonNull
  public final TextView tvRecordPulse;

  @NonNull
  public final TextView tvTime;

  private LayoutBpDataRecordListChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRightArrow, @NonNull ImageView ivUser, @NonNull View lineView,
      @NonNull TextView tvRecordData, @NonNull TextView tvRecordLevel,
      @NonNull TextView tvRecordPulse, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.ivUser = ivUser;
    this.lineView = lineView;
    this.tvRecordData = tvRecordData;
    this.tvRecordLevel = tvRecordLevel;
    this.tvRecordPulse = tvRecordPulse;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBpDataRecordListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBpDataRecordListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params during inflation. The optional addView afterwards needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_bp_data_record_list_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBpDataRecordListChildItemBinding bind(@NonNull View rootView) {
    int id;
    // Every assignment to id precedes its search, which keeps id equal to the view just looked for
    // when a break fires.
    missingId: {
      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      // This id is written as lineView, not in the snake_case used by the other ids here, so
      // renaming it in the layout would break this lookup.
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

      id = R.id.tv_record_level;
      TextView tvRecordLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordLevel == null) {
        break missingId;
      }

      id = R.id.tv_record_pulse;
      TextView tvRecordPulse = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordPulse == null) {
        break missingId;
      }

      // Last lookup. tv_time is reported only when all six earlier views were found.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. Only views confirmed non-null reach the
      // constructor.
      return new LayoutBpDataRecordListChildItemBinding((ConstraintLayout) rootView, ivRightArrow,
          ivUser, lineView, tvRecordData, tvRecordLevel, tvRecordPulse, tvTime);
    }
    // Builds a message such as "Missing required view with ID: " followed by the package:id/name
    // form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
