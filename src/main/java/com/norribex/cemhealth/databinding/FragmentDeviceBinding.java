/*
 * Gives typed access to the views of the fragment_device layout, so callers do not have to look
 * each one up by ID. There are two ways in: inflate the layout, which then binds it, or call bind
 * on a root view that is already inflated. Both paths reach the private constructor only after all
 * eight child lookups have found a view. The finished object holds the root ConstraintLayout and
 * eight final references that never change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.cemhealth.view.SmartHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOptionDeviceType;

  @NonNull
  public final RecyclerView deviceRecyclerView;

  @NonNull
  public final SmartHeader headView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final ConstraintLayout llNoDataContainer;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final TextView tvSelect;

  /**
   * Private, so that instances come only from bind, which has already null-checked every argument.
   */
  private FragmentDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOptionDeviceType, @NonNull RecyclerView deviceRecyclerView,
      @NonNull SmartHeader headView, @NonNull ImageView ivNoData,
      @NonNull AppCompatImageView ivRightArrow, @NonNull ConstraintLayout llNoDataContainer,
      @NonNull SmartRefreshLayout refreshView, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.clOptionDeviceType = clOptionDeviceType;
    this.deviceRecyclerView = deviceRecyclerView;
    this.headView = headView;
    this.ivNoData = ivNoData;
    this.ivRightArrow = ivRightArrow;
    this.llNoDataContainer = llNoDataContainer;
    this.refreshView = refreshView;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, and attachment stays false so that inflate
    // returns the layout's own root rather than the parent. The root is then added by hand when
    // attachToParent is true, which requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is always set before each lookup, so when a break leaves the block it still holds the ID
    // that failed.
    missingId: {
      id = R.id.cl_option_device_type;
      ConstraintLayout clOptionDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (clOptionDeviceType == null) {
        break missingId;
      }

      id = R.id.device_recyclerView;
      RecyclerView deviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.headView;
      SmartHeader headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_no_data_container;
      ConstraintLayout llNoDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataContainer == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentDeviceBinding((ConstraintLayout) rootView, clOptionDeviceType,
          deviceRecyclerView, headView, ivNoData, ivRightArrow, llNoDataContainer, refreshView,
          tvSelect);
    }
    // Reached only through a break. Example: if the first two views are found but R.id.headView is
    // not, id still equals R.id.headView, and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
