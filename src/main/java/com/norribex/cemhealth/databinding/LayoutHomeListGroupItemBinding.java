/*
 * Binds one group row of the home list. inflate builds the row from its layout resource and passes
 * the root to bind, which finds the bottom view, the right arrow image and two text views beneath
 * that root. The private constructor stores them in public final fields, which callers read to
 * fill the row, and getRoot returns the row to add to a list. If any of the four ids is absent,
 * binding stops with an exception that names the first one missing.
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

public final class LayoutHomeListGroupItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDataRecordTime;

  private LayoutHomeListGroupItemBinding(@NonNull FrameLayout rootView, @NonNull View bottomView,
      @NonNull AppCompatImageView ivRightArrow, @NonNull TextView tvCount,
      @NonNull TextView tvDataRecordTime) {
    this.rootView = rootView;
    this.bottomView = bottomView;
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
  public static LayoutHomeListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from that parent
    // without adding it, and addView then runs only when asked; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_list_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeListGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id still holds the
    // view that was not found; for example, if iv_right_arrow is absent, tv_count is never
    // searched and the message names iv_right_arrow.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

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

      return new LayoutHomeListGroupItemBinding((FrameLayout) rootView, bottomView, ivRightArrow,
          tvCount, tvDataRecordTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
