/*
 * Holds typed references to the views of the fragment_multi_type_device_list layout, so a fragment
 * can set texts, images and click handlers without finding views itself. The views are grouped as
 * row containers, icons, remark images and labels for the listed device kinds. Either inflate
 * overload builds the tree and hands it to bind, which resolves each required child by id in the
 * order the fields are declared and then calls the private constructor. If any lookup comes back
 * null, bind throws a NullPointerException naming that id instead of returning a partly filled
 * holder. Every field is final and set once.
 */
package com.norribex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.device.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The class implements ViewBinding so generic code can call getRoot; apart from that it exposes
 * only public final view fields and holds no behaviour.
 */
public final class FragmentMultiTypeDeviceListBinding implements ViewBinding {
  /**
   * This is the inflated top-level view; bind hands the same object to clMultiTypeDevice, so both
   * fields refer to one layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The cl fields are per-device ConstraintLayout rows found by their cl_*_device ids; this class
   * only stores them and attaches no listeners.
   */
  @NonNull
  public final ConstraintLayout clBpcDevice;

  @NonNull
  public final ConstraintLayout clDtTempDevice;

  @NonNull
  public final ConstraintLayout clEcgDevice;

  /**
   * Unlike the other cl fields, this one is not looked up by id: bind assigns the root view
   * itself.
   */
  @NonNull
  public final ConstraintLayout clMultiTypeDevice;

  @NonNull
  public final ConstraintLayout clSphygmomanometerDevice;

  @NonNull
  public final ConstraintLayout clSphygmomanometerNetworkDevice;

  @NonNull
  public final ConstraintLayout clSphygmomanometerWifiDevice;

  @NonNull
  public final ConstraintLayout clVentilatorDevice;

  /**
   * Icon fields are the Material library's ShapeableImageView, while remark fields are plain
   * ImageView. The generic lookup in bind is cast to whatever type the receiving variable
   * declares, so a layout that uses another class for one of these ids throws ClassCastException
   * inside bind.
   */
  @NonNull
  public final ShapeableImageView ivBpcDeviceIcon;

  @NonNull
  public final ImageView ivBpcDeviceRemark;

  @NonNull
  public final ShapeableImageView ivDtTempDeviceIcon;

  @NonNull
  public final ImageView ivDtTempDeviceRemark;

  @NonNull
  public final ShapeableImageView ivEcgDeviceIcon;

  @NonNull
  public final ImageView ivEcgDeviceRemark;

  @NonNull
  public final ShapeableImageView ivSphygmomanometerDeviceIcon;

  @NonNull
  public final ShapeableImageView ivSphygmomanometerNetworkDeviceIcon;

  @NonNull
  public final ImageView ivSphygmomanometerNetworkRemark;

  @NonNull
  public final ImageView ivSphygmomanometerRemark;

  @NonNull
  public final ShapeableImageView ivSphygmomanometerWifiDeviceIcon;

  @NonNull
  public final ImageView ivSphygmomanometerWifiRemark;

  @NonNull
  public final ImageView ivVentilatorRemark;

  @NonNull
  public final ShapeableImageView ivWatchDeviceIcon;

  /**
   * Labels are bound as plain TextView, so any TextView subclass in the layout satisfies the cast.
   */
  @NonNull
  public final TextView tvBpcDevice;

  @NonNull
  public final TextView tvDtTempDevice;

  @NonNull
  public final TextView tvEcgDevice;

  @NonNull
  public final TextView tvSphygmomanometer;

  @NonNull
  public final TextView tvSphygmomanometerNetwork;

  @NonNull
  public final TextView tvSphygmomanometerWifi;

  @NonNull
  public final TextView tvVentilator;

  /**
   * The constructor is only called from bind once every lookup has succeeded, so no field is null.
   * Argument order must match the call in bind exactly: many parameters share a type, so a swap
   * would still compile but put views in the wrong fields.
   */
  private FragmentMultiTypeDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBpcDevice, @NonNull ConstraintLayout clDtTempDevice,
      @NonNull ConstraintLayout clEcgDevice, @NonNull ConstraintLayout clMultiTypeDevice,
      @NonNull ConstraintLayout clSphygmomanometerDevice,
      @NonNull ConstraintLayout clSphygmomanometerNetworkDevice,
      @NonNull ConstraintLayout clSphygmomanometerWifiDevice,
      @NonNull ConstraintLayout clVentilatorDevice,
      @NonNull ShapeableImageView ivBpcDeviceIcon, @NonNull ImageView ivBpcDeviceRemark,
      @NonNull ShapeableImageView ivDtTempDeviceIcon, @NonNull ImageView ivDtTempDeviceRemark,
      @NonNull ShapeableImageView ivEcgDeviceIcon, @NonNull ImageView ivEcgDeviceRemark,
      @NonNull ShapeableImageView ivSphygmomanometerDeviceIcon,
      @NonNull ShapeableImageView ivSphygmomanometerNetworkDeviceIcon,
      @NonNull ImageView ivSphygmomanometerNetworkRemark,
      @NonNull ImageView ivSphygmomanometerRemark,
      @NonNull ShapeableImageView ivSphygmomanometerWifiDeviceIcon,
      @NonNull ImageView ivSphygmomanometerWifiRemark, @NonNull ImageView ivVentilatorRemark,
      @NonNull ShapeableImageView ivWatchDeviceIcon, @NonNull TextView tvBpcDevice,
      @NonNull TextView tvDtTempDevice, @NonNull TextView tvEcgDevice,
      @NonNull TextView tvSphygmomanometer, @NonNull TextView tvSphygmomanometerNetwork,
      @NonNull TextView tvSphygmomanometerWifi, @NonNull TextView tvVentilator) {
    this.rootView = rootView;
    this.clBpcDevice = clBpcDevice;
    this.clDtTempDevice = clDtTempDevice;
    this.clEcgDevice = clEcgDevice;
    this.clMultiTypeDevice = clMultiTypeDevice;
    this.clSphygmomanometerDevice = clSphygmomanometerDevice;
    this.clSphygmomanometerNetworkDevice = clSphygmomanometerNetworkDevice;
    this.clSphygmomanometerWifiDevice = clSphygmomanometerWifiDevice;
    this.clVentilatorDevice = clVentilatorDevice;
    this.ivBpcDeviceIcon = ivBpcDeviceIcon;
    this.ivBpcDeviceRemark = ivBpcDeviceRemark;
    this.ivDtTempDeviceIcon = ivDtTempDeviceIcon;
    this.ivDtTempDeviceRemark = ivDtTempDeviceRemark;
    this.ivEcgDeviceIcon = ivEcgDeviceIcon;
    this.ivEcgDeviceRemark = ivEcgDeviceRemark;
    this.ivSphygmomanometerDeviceIcon = ivSphygmomanometerDeviceIcon;
    this.ivSphygmomanometerNetworkDeviceIcon = ivSphygmomanometerNetworkDeviceIcon;
    this.ivSphygmomanometerNetworkRemark = ivSphygmomanometerNetworkRemark;
    this.ivSphygmomanometerRemark = ivSphygmomanometerRemark;
    this.ivSphygmomanometerWifiDeviceIcon = ivSphygmomanometerWifiDeviceIcon;
    this.ivSphygmomanometerWifiRemark = ivSphygmomanometerWifiRemark;
    this.ivVentilatorRemark = ivVentilatorRemark;
    this.ivWatchDeviceIcon = ivWatchDeviceIcon;
    this.tvBpcDevice = tvBpcDevice;
    this.tvDtTempDevice = tvDtTempDevice;
    this.tvEcgDevice = tvEcgDevice;
    this.tvSphygmomanometer = tvSphygmomanometer;
    this.tvSphygmomanometerNetwork = tvSphygmomanometerNetwork;
    this.tvSphygmomanometerWifi = tvSphygmomanometerWifi;
    this.tvVentilator = tvVentilator;
  }

  /**
   * This returns the same instance as clMultiTypeDevice; the ConstraintLayout return type narrows
   * the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiTypeDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not applied against a
    // container; the three-argument form is needed when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiTypeDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the inflated root, not the parent it would return when
    // attaching, reaches bind; parent here only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_multi_type_device_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiTypeDeviceListBinding bind(@NonNull View rootView) {
    // This holds the id of the lookup in progress; it is assigned before each find so that, after
    // a break, the error message names the view that was absent.
    int id;
    // Each failed null check breaks out of this labeled block, and full success returns from
    // inside it, so falling out of the block means a view was absent.
    missingId: {
      // Lookups run in the same order as the fields, so only the first absent id is reported; for
      // example, if cl_ecg_device and tv_ventilator are both absent, the message names
      // cl_ecg_device.
      id = R.id.cl_bpc_device;
      ConstraintLayout clBpcDevice = ViewBindings.findChildViewById(rootView, id);
      if (clBpcDevice == null) {
        break missingId;
      }

      id = R.id.cl_dt_temp_device;
      ConstraintLayout clDtTempDevice = ViewBindings.findChildViewById(rootView, id);
      if (clDtTempDevice == null) {
        break missingId;
      }

      id = R.id.cl_ecg_device;
      ConstraintLayout clEcgDevice = ViewBindings.findChildViewById(rootView, id);
      if (clEcgDevice == null) {
        break missingId;
      }

      // No id is set or checked here; the root is cast to ConstraintLayout, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      ConstraintLayout clMultiTypeDevice = (ConstraintLayout) rootView;

      id = R.id.cl_sphygmomanometer_device;
      ConstraintLayout clSphygmomanometerDevice = ViewBindings.findChildViewById(rootView, id);
      if (clSphygmomanometerDevice == null) {
        break missingId;
      }

      id = R.id.cl_sphygmomanometer_network_device;
      ConstraintLayout clSphygmomanometerNetworkDevice = ViewBindings.findChildViewById(rootView, id);
      if (clSphygmomanometerNetworkDevice == null) {
        break missingId;
      }

      id = R.id.cl_sphygmomanometer_wifi_device;
      ConstraintLayout clSphygmomanometerWifiDevice = ViewBindings.findChildViewById(rootView, id);
      if (clSphygmomanometerWifiDevice == null) {
        break missingId;
      }

      id = R.id.cl_ventilator_device;
      ConstraintLayout clVentilatorDevice = ViewBindings.findChildViewById(rootView, id);
      if (clVentilatorDevice == null) {
        break missingId;
      }

      id = R.id.iv_bpc_device_icon;
      ShapeableImageView ivBpcDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBpcDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_bpc_device_remark;
      ImageView ivBpcDeviceRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivBpcDeviceRemark == null) {
        break missingId;
      }

      id = R.id.iv_dt_temp_device_icon;
      ShapeableImageView ivDtTempDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDtTempDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_dt_temp_device_remark;
      ImageView ivDtTempDeviceRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivDtTempDeviceRemark == null) {
        break missingId;
      }

      id = R.id.iv_ecg_device_icon;
      ShapeableImageView ivEcgDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEcgDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_ecg_device_remark;
      ImageView ivEcgDeviceRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivEcgDeviceRemark == null) {
        break missingId;
      }

      id = R.id.iv_sphygmomanometer_device_icon;
      ShapeableImageView ivSphygmomanometerDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSphygmomanometerDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_sphygmomanometer_network_device_icon;
      ShapeableImageView ivSphygmomanometerNetworkDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSphygmomanometerNetworkDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_sphygmomanometer_network_remark;
      ImageView ivSphygmomanometerNetworkRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivSphygmomanometerNetworkRemark == null) {
        break missingId;
      }

      id = R.id.iv_sphygmomanometer_remark;
      ImageView ivSphygmomanometerRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivSphygmomanometerRemark == null) {
        break missingId;
      }

      id = R.id.iv_sphygmomanometer_wifi_device_icon;
      ShapeableImageView ivSphygmomanometerWifiDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSphygmomanometerWifiDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_sphygmomanometer_wifi_remark;
      ImageView ivSphygmomanometerWifiRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivSphygmomanometerWifiRemark == null) {
        break missingId;
      }

      id = R.id.iv_ventilator_remark;
      ImageView ivVentilatorRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivVentilatorRemark == null) {
        break missingId;
      }

      id = R.id.iv_watch_device_icon;
      ShapeableImageView ivWatchDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchDeviceIcon == null) {
        break missingId;
      }

      // From here the label TextViews are checked; a failure in this group still reports through
      // the same id variable.
      id = R.id.tv_bpc_device;
      TextView tvBpcDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBpcDevice == null) {
        break missingId;
      }

      id = R.id.tv_dt_temp_device;
      TextView tvDtTempDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDtTempDevice == null) {
        break missingId;
      }

      id = R.id.tv_ecg_device;
      TextView tvEcgDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvEcgDevice == null) {
        break missingId;
      }

      id = R.id.tv_sphygmomanometer;
      TextView tvSphygmomanometer = ViewBindings.findChildViewById(rootView, id);
      if (tvSphygmomanometer == null) {
        break missingId;
      }

      id = R.id.tv_sphygmomanometer_network;
      TextView tvSphygmomanometerNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvSphygmomanometerNetwork == null) {
        break missingId;
      }

      id = R.id.tv_sphygmomanometer_wifi;
      TextView tvSphygmomanometerWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvSphygmomanometerWifi == null) {
        break missingId;
      }

      // tv_ventilator is the last check; getting past it means every required view was found.
      id = R.id.tv_ventilator;
      TextView tvVentilator = ViewBindings.findChildViewById(rootView, id);
      if (tvVentilator == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; clMultiTypeDevice is the same object,
      // so getRoot and clMultiTypeDevice stay interchangeable.
      return new FragmentMultiTypeDeviceListBinding((ConstraintLayout) rootView, clBpcDevice,
          clDtTempDevice, clEcgDevice, clMultiTypeDevice, clSphygmomanometerDevice,
          clSphygmomanometerNetworkDevice, clSphygmomanometerWifiDevice, clVentilatorDevice,
          ivBpcDeviceIcon, ivBpcDeviceRemark, ivDtTempDeviceIcon, ivDtTempDeviceRemark,
          ivEcgDeviceIcon, ivEcgDeviceRemark, ivSphygmomanometerDeviceIcon,
          ivSphygmomanometerNetworkDeviceIcon, ivSphygmomanometerNetworkRemark,
          ivSphygmomanometerRemark, ivSphygmomanometerWifiDeviceIcon, ivSphygmomanometerWifiRemark,
          ivVentilatorRemark, ivWatchDeviceIcon, tvBpcDevice, tvDtTempDevice, tvEcgDevice,
          tvSphygmomanometer, tvSphygmomanometerNetwork, tvSphygmomanometerWifi,
          tvVentilator);
    }
    // This is reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, so the message identifies the view by its layout id rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws a NullPointerException instead of returning null, so callers never get a
    // partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
