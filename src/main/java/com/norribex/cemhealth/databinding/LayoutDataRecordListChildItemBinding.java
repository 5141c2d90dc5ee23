/*
 * Binds the views of the layout_data_record_list_child_item layout to typed fields so callers can
 * reach them without repeated id lookups. Either inflate overload inflates the layout and hands
 * its root to bind. bind looks up five child ids in a fixed order and calls the private
 * constructor only after all five are found. bind can also be called directly on a view that was
 * inflated elsewhere.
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

public final class LayoutDataRecordListChildItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is non-null, because bind constructs the object only after every
   * lookup has succeeded.
   */
  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvRecordData;

  @NonNull
  public final TextView tvRecordLevel;

  @NonNull
  public final TextView tvTime;

  private LayoutDataRecordListChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRightArrow, @NonNull View lineView,
      @NonNull TextView tvRecordData, @NonNull TextView tvRecordLevel, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.lineView = lineView;
    this.tvRecordData = tvRecordData;
    this.tvRecordLevel = tvRecordLevel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataRecordListChildItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the first view that was not
    // found. For example, if only tv_record_level is absent, the exception message ends with its
    // resource name, id/tv_record_level.
    int id;
    missingId: {
      id = R.id.iv_right_arrow;
      // findChildViewById searches only among rootView's descendants and returns null when the id
      // is absent, which is what drives the break.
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

      id = R.id.tv_record_level;
      TextView tvRecordLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordLevel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new LayoutDataRecordListChildItemBinding((ConstraintLayout) rootView, ivRightArrow,
          lineView, tvRecordData, tvRecordLevel, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutDataRecordListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes produce no LayoutParams until the view is
    // added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataRecordListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies LayoutParams for the root; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.layout_data_record_list_child_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, so
      // callers passing true must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
