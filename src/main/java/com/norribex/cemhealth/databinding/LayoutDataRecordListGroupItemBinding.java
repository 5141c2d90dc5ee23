/*
 * Binds the four required views of the layout_data_record_list_group_item layout, whose root is a
 * FrameLayout. The inflate overloads produce the root view and pass it to bind. bind looks up
 * bottom_view, iv_right_arrow, tv_count and tv_data_record_time in that order and aborts at the
 * first one missing. The resulting object only holds the found references; it does no further
 * work.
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

public final class LayoutDataRecordListGroupItemBinding implements ViewBinding {
  /**
   * The root is typed as FrameLayout; getRoot returns this same instance.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * All four public fields are assigned once in the constructor and are never null, since bind
   * rejects a layout lacking any of them.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDataRecordTime;

  private LayoutDataRecordListGroupItemBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomView, @NonNull AppCompatImageView ivRightArrow, @NonNull TextView tvCount,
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
  public static LayoutDataRecordListGroupItemBinding bind(@NonNull View rootView) {
    // The labeled block turns any failed lookup into a break. After the break, id still holds the
    // id that failed, so the message names exactly that view. If both tv_count and
    // tv_data_record_time are missing, only tv_count is reported, because it is checked first.
    int id;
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

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new LayoutDataRecordListGroupItemBinding((FrameLayout) rootView, bottomView,
          ivRightArrow, tvCount, tvDataRecordTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutDataRecordListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataRecordListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the parent's LayoutParams while leaving
    // the attach step under this method's control.
    View root = inflater.inflate(R.layout.layout_data_record_list_group_item, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
