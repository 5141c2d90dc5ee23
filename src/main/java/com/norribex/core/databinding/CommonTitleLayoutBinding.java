/*
 * Binds common_title_layout, a FrameLayout title bar with a centred title, a left back icon, a
 * left icon, two right icons and a left title text. bind looks up six children by id in
 * declaration order and uses the root itself as toolbar; the first missing id ends the search with
 * an exception naming it. BaseLayoutBinding reuses bind on the title view it finds, so this class
 * serves both standalone inflation and included layouts.
 */
package com.norribex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.core.R;

/**
 * 通用的标题布局
 */
public final class CommonTitleLayoutBinding implements ViewBinding {
  /**
   * The same object as the public toolbar field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView centerTitle;

  @NonNull
  public final AppCompatImageView ivLeftBack;

  @NonNull
  public final AppCompatImageView ivLeftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  /**
   * Found by id right_icon2, a distinct view from rightIcon.
   */
  @NonNull
  public final AppCompatImageView rightIcon2;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final AppCompatTextView tvLeftTitle;

  private CommonTitleLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView centerTitle, @NonNull AppCompatImageView ivLeftBack,
      @NonNull AppCompatImageView ivLeftIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull AppCompatImageView rightIcon2, @NonNull FrameLayout toolbar,
      @NonNull AppCompatTextView tvLeftTitle) {
    this.rootView = rootView;
    this.centerTitle = centerTitle;
    this.ivLeftBack = ivLeftBack;
    this.ivLeftIcon = ivLeftIcon;
    this.rightIcon = rightIcon;
    this.rightIcon2 = rightIcon2;
    this.toolbar = toolbar;
    this.tvLeftTitle = tvLeftTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.common_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is center_title, iv_left_back, iv_left_icon, right_icon, right_icon2,
    // tv_left_title; a break from any step leaves id set to that step's resource, which the
    // message below reports.
    missingId: {
      id = R.id.center_title;
      AppCompatTextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.iv_left_back;
      AppCompatImageView ivLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      AppCompatImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_icon2;
      AppCompatImageView rightIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon2 == null) {
        break missingId;
      }

      // The root cast sits between lookups, so with a non-FrameLayout root a ClassCastException is
      // thrown before tv_left_title is checked.
      FrameLayout toolbar = (FrameLayout) rootView;

      id = R.id.tv_left_title;
      AppCompatTextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as toolbar.
      return new CommonTitleLayoutBinding((FrameLayout) rootView, centerTitle, ivLeftBack,
          ivLeftIcon, rightIcon, rightIcon2, toolbar, tvLeftTitle);
    }
    // Only the first absent id is reported; later children are never checked once one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
