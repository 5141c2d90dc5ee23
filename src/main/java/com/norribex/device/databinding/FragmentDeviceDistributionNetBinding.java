/*
 * Binds the fragment_device_distribution_net layout. Its ConstraintLayout root holds buttons, an
 * EditText, a nested ConstraintLayout, an OutlineConstraintLayout, a Guideline, images,
 * CircleColorView instances and text views. inflate creates the tree and passes it to bind, which
 * makes fifteen id lookups in a fixed order and takes the sixteenth field, clContainer, from the
 * root. A binding exists only when every lookup succeeded, so each field can be used without null
 * checks.
 */
package com.norribex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.core.view.CircleColorView;
import com.norribex.core.view.OutlineConstraintLayout;
import com.norribex.device.R;

public final class FragmentDeviceDistributionNetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btNext;

  @NonNull
  public final LinearLayout centerCircleView;

  /**
   * Alias of the root view; distinct from clDistribution, which is a child found by id.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clDistribution;

  /**
   * Typed as OutlineConstraintLayout, so the view under cl_wifi_set must be that class or a
   * subclass. A plain ConstraintLayout there would fail the cast in bind.
   */
  @NonNull
  public final OutlineConstraintLayout clWifiSet;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final CircleColorView point1;

  @NonNull
  public final CircleColorView point2;

  @NonNull
  public final TextView tvChangeNetwork;

  @NonNull
  public final TextView tvConnectResult;

  @NonNull
  public final TextView tvDistributionTip;

  @NonNull
  public final TextView tvSsid;

  /**
   * Private, so instances come only from bind, which passes views that are all non-null and come
   * from the same tree.
   */
  private FragmentDeviceDistributionNetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btConfirm, @NonNull Button btNext, @NonNull LinearLayout centerCircleView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clDistribution,
      @NonNull OutlineConstraintLayout clWifiSet, @NonNull EditText etPassword,
      @NonNull Guideline guidelineMiddle, @NonNull ImageView ivDevice, @NonNull ImageView ivResult,
      @NonNull CircleColorView point1, @NonNull CircleColorView point2,
      @NonNull TextView tvChangeNetwork, @NonNull TextView tvConnectResult,
      @NonNull TextView tvDistributionTip, @NonNull TextView tvSsid) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btNext = btNext;
    this.centerCircleView = centerCircleView;
    this.clContainer = clContainer;
    this.clDistribution = clDistribution;
    this.clWifiSet = clWifiSet;
    this.etPassword = etPassword;
    this.guidelineMiddle = guidelineMiddle;
    this.ivDevice = ivDevice;
    this.ivResult = ivResult;
    this.point1 = point1;
    this.point2 = point2;
    this.tvChangeNetwork = tvChangeNetwork;
    this.tvConnectResult = tvConnectResult;
    this.tvDistributionTip = tvDistributionTip;
    this.tvSsid = tvSsid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceDistributionNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the new root is appended to the parent, so parent must be non-null
   * in that case. With false, the caller is left to add the root itself.
   */
  @NonNull
  public static FragmentDeviceDistributionNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's width and height layout attributes be resolved against it
    // even when the root is not attached.
    View root = inflater.inflate(R.layout.fragment_device_distribution_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceDistributionNetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.center_circle_view;
      LinearLayout centerCircleView = ViewBindings.findChildViewById(rootView, id);
      if (centerCircleView == null) {
        break missingId;
      }

      // Taken directly from the root, so this field can never be the missing id that gets
      // reported.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.cl_distribution;
      ConstraintLayout clDistribution = ViewBindings.findChildViewById(rootView, id);
      if (clDistribution == null) {
        break missingId;
      }

      // This lookup and every later one run only if all earlier ids were found; the first absent
      // id stops the chain.
      id = R.id.cl_wifi_set;
      OutlineConstraintLayout clWifiSet = ViewBindings.findChildViewById(rootView, id);
      if (clWifiSet == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.point1;
      CircleColorView point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      CircleColorView point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.tv_change_network;
      TextView tvChangeNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNetwork == null) {
        break missingId;
      }

      id = R.id.tv_connect_result;
      TextView tvConnectResult = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectResult == null) {
        break missingId;
      }

      id = R.id.tv_distribution_tip;
      TextView tvDistributionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionTip == null) {
        break missingId;
      }

      id = R.id.tv_ssid;
      TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as clContainer, and both
      // are the same instance.
      return new FragmentDeviceDistributionNetBinding((ConstraintLayout) rootView, btConfirm,
          btNext, centerCircleView, clContainer, clDistribution, clWifiSet, etPassword,
          guidelineMiddle, ivDevice, ivResult, point1, point2, tvChangeNetwork, tvConnectResult,
          tvDistributionTip, tvSsid);
    }
    // id is the last value assigned before the break. If et_password and tv_ssid are both missing,
    // the message names et_password, because it is checked before tv_ssid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
