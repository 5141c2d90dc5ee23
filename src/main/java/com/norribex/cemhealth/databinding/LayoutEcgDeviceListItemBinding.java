/*
 * Binds the views of layout_ecg_device_list_item, whose root is an OutlineConstraintLayout. The
 * row holds a Button, two ShapeableImageViews and two TextViews, all required. bind resolves
 * bt_enter, iv_device_icon, iv_device_more, tv_device_name and tv_device_sn in that order. The
 * private constructor runs only when every lookup succeeds. The inflate overloads inflate the
 * layout and funnel the root through bind, so both entry points fail the same way on an incomplete
 * layout.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.core.view.OutlineConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutEcgDeviceListItemBinding implements ViewBinding {
  /**
   * Typed as OutlineConstraintLayout; getRoot returns it with that type.
   */
  @NonNull
  private final OutlineConstraintLayout rootView;

  /**
   * All five public view fields are non-null from construction on, because a missing view makes
   * bind throw before the constructor runs.
   */
  @NonNull
  public final Button btEnter;

  /**
   * iv_device_icon and iv_device_more are separate lookups of the same type; if either is missing,
   * the error names that specific id.
   */
  @NonNull
  public final ShapeableImageView ivDeviceIcon;

  @NonNull
  public final ShapeableImageView ivDeviceMore;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSn;

  private LayoutEcgDeviceListItemBinding(@NonNull OutlineConstraintLayout rootView,
      @NonNull Button btEnter, @NonNull ShapeableImageView ivDeviceIcon,
      @NonNull ShapeableImageView ivDeviceMore, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceSn) {
    this.rootView = rootView;
    this.btEnter = btEnter;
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
  public static LayoutEcgDeviceListItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. If tv_device_name is absent while the first three
    // are found, the break leaves id at R.id.tv_device_name, and the message ends with
    // id/tv_device_name.
    int id;
    missingId: {
      id = R.id.bt_enter;
      // findChildViewById yields null when rootView has no descendant with this id, which sends
      // control to the throw below.
      Button btEnter = ViewBindings.findChildViewById(rootView, id);
      if (btEnter == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException unless the root is an OutlineConstraintLayout.
      return new LayoutEcgDeviceListItemBinding((OutlineConstraintLayout) rootView, btEnter,
          ivDeviceIcon, ivDeviceMore, tvDeviceName, tvDeviceSn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutEcgDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes give it no LayoutParams until it is attached
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEcgDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_ecg_device_list_item, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
