/*
 * Binds the fragment_device_connect layout, exposing two buttons, a LinearLayout, a Guideline, two
 * images, two CircleColorView instances and two text views as final fields alongside the
 * ConstraintLayout root. The static inflate methods create the tree and delegate to bind, which
 * resolves the children by id in a fixed order. Success yields an object whose eleven public
 * fields are all non-null; an absent child aborts with an exception naming it.
 */
package com.norribex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.norribex.device.R;

public final class FragmentDeviceConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btToDistribution;

  @NonNull
  public final LinearLayout centerCircleView;

  /**
   * Same object as the root, kept as a named field next to getRoot.
   */
  @NonNull
  public final ConstraintLayout clDeviceConnectContainer;

  /**
   * A Guideline only serves as a positioning reference for constraints and draws nothing, but it
   * must still exist in the layout or bind fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final CircleColorView point1;

  @NonNull
  public final CircleColorView point2;

  @NonNull
  public final TextView tvConnectResult;

  @NonNull
  public final TextView tvConnectTip;

  @NonNull
  public final Button tvNoDistribution;

  private FragmentDeviceConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btToDistribution, @NonNull LinearLayout centerCircleView,
      @NonNull ConstraintLayout clDeviceConnectContainer, @NonNull Guideline guideline,
      @NonNull ImageView ivProduct, @NonNull ImageView ivResult, @NonNull CircleColorView point1,
      @NonNull CircleColorView point2, @NonNull TextView tvConnectResult,
      @NonNull TextView tvConnectTip, @NonNull Button tvNoDistribution) {
    this.rootView = rootView;
    this.btToDistribution = btToDistribution;
    this.centerCircleView = centerCircleView;
    this.clDeviceConnectContainer = clDeviceConnectContainer;
    this.guideline = guideline;
    this.ivProduct = ivProduct;
    this.ivResult = ivResult;
    this.point1 = point1;
    this.point2 = point2;
    this.tvConnectResult = tvConnectResult;
    this.tvConnectTip = tvConnectTip;
    this.tvNoDistribution = tvNoDistribution;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentDeviceConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the inflated root itself rather than
    // the parent. The explicit addView keeps the binding rooted at the new view even when
    // attaching.
    View root = inflater.inflate(R.layout.fragment_device_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceConnectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_to_distribution;
      // findChildViewById searches below rootView and its generic result is cast to the declared
      // type, so a view with this id but of another class fails with ClassCastException.
      Button btToDistribution = ViewBindings.findChildViewById(rootView, id);
      if (btToDistribution == null) {
        break missingId;
      }

      id = R.id.center_circle_view;
      LinearLayout centerCircleView = ViewBindings.findChildViewById(rootView, id);
      if (centerCircleView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot trigger the missing-view path.
      ConstraintLayout clDeviceConnectContainer = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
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

      id = R.id.tv_connect_result;
      TextView tvConnectResult = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectResult == null) {
        break missingId;
      }

      id = R.id.tv_connect_tip;
      TextView tvConnectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectTip == null) {
        break missingId;
      }

      id = R.id.tv_no_distribution;
      Button tvNoDistribution = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDistribution == null) {
        break missingId;
      }

      return new FragmentDeviceConnectBinding((ConstraintLayout) rootView, btToDistribution,
          centerCircleView, clDeviceConnectContainer, guideline, ivProduct, ivResult, point1,
          point2, tvConnectResult, tvConnectTip, tvNoDistribution);
    }
    // Only reachable by a break, with id holding the failed lookup. For example, if iv_product is
    // missing, the ids after it are never queried and the message names iv_product in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
