/*
 * Binds the three views of layout_dt_data_record_list_group_item under a FrameLayout root. bind
 * finds iv_right_arrow, tv_count and tv_data_record_time in that order. It builds the binding only
 * if all three exist and otherwise throws a NullPointerException naming the first one missing. The
 * inflate overloads inflate the layout, optionally attach it, and then call bind.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

public final class LayoutDtDataRecordListGroupItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never null once constructed; this layout requires no bottom_view, unlike the one bound by
   * LayoutDataRecordListGroupItemBinding.
   */
  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDataRecordTime;

  private LayoutDtDataRecordListGroupItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivRightArrow, @NonNull TextView tvCount,
      @NonNull TextView tvDataRecordTime) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.tvCount = tvCount;
    this.tvDataRecordTime = tvDataRecordTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDtDataRecordListGroupItemBinding bind(@NonNull View rootView) {
    // After a break, id is the one that failed. With tv_count absent, the message ends with
    // id/tv_count even if tv_data_record_time is absent too.
    int id;
    missingId: {
      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_data_record_time;
      TextView tvDataRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDataRecordTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new LayoutDtDataRecordListGroupItemBinding((FrameLayout) rootView, ivRightArrow,
          tvCount, tvDataRecordTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutDtDataRecordListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its attributes here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDtDataRecordListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams; false keeps the inflater from attaching the view
    // itself.
    View root = inflater.inflate(R.layout.layout_dt_data_record_list_group_item, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }
}
