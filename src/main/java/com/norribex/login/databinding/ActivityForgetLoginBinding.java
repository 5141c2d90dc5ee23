/*
 * Binds the views of the activity_forget_login layout to typed, non-null fields. Either inflate
 * variant inflates that layout and passes its root to bind. bind looks up nine required children
 * by id in a fixed order and constructs the holder only when all are found. If one is missing,
 * bind throws a NullPointerException carrying that id's resource name, so a layout change that
 * removes or renames one of these views breaks at bind time rather than on first use.
 */
package com.norribex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.login.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityForgetLoginBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, and it is a ConstraintLayout only because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout checkAgreementView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline65;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private, so bind is the only path that creates a holder, and only after every lookup has
   * succeeded.
   */
  private ActivityForgetLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout checkAgreementView, @NonNull CheckBox checkbox,
      @NonNull FrameLayout fragmentLayout, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline65,
      @NonNull ShapeableImageView ivLogo, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.checkAgreementView = checkAgreementView;
    this.checkbox = checkbox;
    this.fragmentLayout = fragmentLayout;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline65 = guideline65;
    this.ivLogo = ivLogo;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, since the root is added with
   * parent.addView.
   */
  @NonNull
  public static ActivityForgetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself; a non-null parent
    // only supplies that root's layout params.
    View root = inflater.inflate(R.layout.activity_forget_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetLoginBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the failure path can report it.
    int id;
    // Any null lookup breaks out of this block and skips the return. Lookups run top to bottom, so
    // the first absent view in this order is the one reported.
    missingId: {
      id = R.id.checkAgreementView;
      LinearLayout checkAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreementView == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline65;
      Guideline guideline65 = ViewBindings.findChildViewById(rootView, id);
      if (guideline65 == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityForgetLoginBinding((ConstraintLayout) rootView, checkAgreementView,
          checkbox, fragmentLayout, guideline1, guideline2, guideline3, guideline65, ivLogo,
          tvPrivacy);
    }
    // Example: with guideline2 missing, the block exits while id holds R.id.guideline2, and
    // getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
