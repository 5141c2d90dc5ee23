/*
 * Binds the device choice layout. Its ConstraintLayout root also serves as the option device
 * container and holds an icon, a right arrow and the selection text. inflate builds the root, and
 * bind resolves the three children by id in order. The private constructor stores the root twice,
 * as the root and as clOptionDevice. A missing child throws with the first absent id.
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

public final class LayoutChooseDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOptionDevice;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final TextView tvSelect;

  private LayoutChooseDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOptionDevice, @NonNull ImageView ivIcon,
      @NonNull AppCompatImageView ivRightArrow, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.clOptionDevice = clOptionDevice;
    this.ivIcon = ivIcon;
    this.ivRightArrow = ivRightArrow;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_choose_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseDeviceBinding bind(@NonNull View rootView) {
    // The root view itself is the option device container.
    ConstraintLayout clOptionDevice = (ConstraintLayout) rootView;

    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // clOptionDevice is never looked up, so only these three ids can be reported, and iv_icon is
      // named if all are absent. The root was cast before this block, so a root of the wrong type
      // fails with ClassCastException before any lookup runs.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // rootView and clOptionDevice are the same object, so getRoot() and clOptionDevice refer to
      // one view.
      return new LayoutChooseDeviceBinding((ConstraintLayout) rootView, clOptionDevice, ivIcon,
          ivRightArrow, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
