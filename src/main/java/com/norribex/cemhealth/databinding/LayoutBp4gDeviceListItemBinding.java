/*
 * Binds the layout_bp_4g_device_list_item layout, whose root is an OutlineConstraintLayout, to
 * fields for two ShapeableImageView icons and the device name and sn texts. inflate produces the
 * tree and routes it through bind. bind verifies all four children in order before constructing
 * the binding, so a returned instance never holds a null view.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.core.view.OutlineConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * getRoot narrows the ViewBinding return type to OutlineConstraintLayout, so callers get the
 * concrete root without casting.
 */
public final class LayoutBp4gDeviceListItemBinding implements ViewBinding {
  @NonNull
  private final OutlineConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivDeviceIcon;

  @NonNull
  public final ShapeableImageView ivDeviceMore;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSn;

  private LayoutBp4gDeviceListItemBinding(@NonNull OutlineConstraintLayout rootView,
      @NonNull ShapeableImageView ivDeviceIcon, @NonNull ShapeableImageView ivDeviceMore,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceSn) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDeviceMore = ivDeviceMore;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSn = tvDeviceSn;
  }

  @Override
  @NonNull
  public OutlineConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBp4gDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBp4gDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true, it is added with
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_bp_4g_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBp4gDeviceListItemBinding bind(@NonNull View rootView) {
    int id;
    // Checked in order: iv_device_icon, iv_device_more, tv_device_name, tv_device_sn. The first
    // null result breaks out with id still naming that view. For example, a missing tv_device_name
    // is reported even if tv_device_sn is also absent.
    missingId: {
      id = R.id.iv_device_icon;
      ShapeableImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_device_more;
      ShapeableImageView ivDeviceMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceMore == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      // If the layout root is not an OutlineConstraintLayout, this cast throws ClassCastException
      // instead of the missing-view exception.
      return new LayoutBp4gDeviceListItemBinding((OutlineConstraintLayout) rootView, ivDeviceIcon,
          ivDeviceMore, tvDeviceName, tvDeviceSn);
    }
    // The view's resource name is resolved only on failure, so successful binds do no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
