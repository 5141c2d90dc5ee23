/*
 * Binds the device list item layout by inflating it, finding its nine child views by id, and
 * keeping them as final fields beside the root. Both inflate overloads end in bind. bind checks
 * each child in a fixed order and then either builds the binding through the private constructor
 * or throws with the first absent id. Callers reach the views through the public fields and the
 * root through getRoot, and nothing is looked up again after construction.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.core.view.OutlineConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutBreatheDeviceListItemBinding implements ViewBinding {
  @NonNull
  private final OutlineConstraintLayout rootView;

  @NonNull
  public final Button btEnter;

  @NonNull
  public final ProgressBar connectProgress;

  @NonNull
  public final ImageView ivBluetoothState;

  @NonNull
  public final ShapeableImageView ivDeviceIcon;

  @NonNull
  public final ShapeableImageView ivDeviceMore;

  @NonNull
  public final TextView tvBluetoothState;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvReconnect;

  /**
   * Private, so every instance comes from bind, which has already found each argument before it is
   * stored.
   */
  private LayoutBreatheDeviceListItemBinding(@NonNull OutlineConstraintLayout rootView,
      @NonNull Button btEnter, @NonNull ProgressBar connectProgress,
      @NonNull ImageView ivBluetoothState, @NonNull ShapeableImageView ivDeviceIcon,
      @NonNull ShapeableImageView ivDeviceMore, @NonNull TextView tvBluetoothState,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceSn, @NonNull TextView tvReconnect) {
    this.rootView = rootView;
    this.btEnter = btEnter;
    this.connectProgress = connectProgress;
    this.ivBluetoothState = ivBluetoothState;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDeviceMore = ivDeviceMore;
    this.tvBluetoothState = tvBluetoothState;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSn = tvDeviceSn;
    this.tvReconnect = tvReconnect;
  }

  @Override
  @NonNull
  public OutlineConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBreatheDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBreatheDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when attachToParent is true, so here the parent only
    // supplies layout params. The addView below does the attaching, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_breathe_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutBreatheDeviceListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Each step writes its id before searching, so the break leaves id naming the view that was
    // not found. For example, with both tv_device_name and tv_reconnect absent, the search stops
    // at tv_device_name and that name is reported.
    missingId: {
      id = R.id.bt_enter;
      Button btEnter = ViewBindings.findChildViewById(rootView, id);
      if (btEnter == null) {
        break missingId;
      }

      id = R.id.connect_progress;
      ProgressBar connectProgress = ViewBindings.findChildViewById(rootView, id);
      if (connectProgress == null) {
        break missingId;
      }

      id = R.id.iv_bluetooth_state;
      ImageView ivBluetoothState = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetoothState == null) {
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

      id = R.id.tv_bluetooth_state;
      TextView tvBluetoothState = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothState == null) {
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

      id = R.id.tv_reconnect;
      TextView tvReconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnect == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not an OutlineConstraintLayout fails with
      // ClassCastException only after all nine children were found.
      return new LayoutBreatheDeviceListItemBinding((OutlineConstraintLayout) rootView, btEnter,
          connectProgress, ivBluetoothState, ivDeviceIcon, ivDeviceMore, tvBluetoothState,
          tvDeviceName, tvDeviceSn, tvReconnect);
    }
    // Turns the numeric id into its package:type/name resource name for the message; this line is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
