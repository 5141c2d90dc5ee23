/*
 * Binds the views of the activity_china_login layout to typed, non-null fields. Both inflate
 * variants inflate the layout and pass its root to bind. bind looks up each required child by id
 * in a fixed order and builds the holder only when every lookup succeeds, and it wraps
 * otherLoginView in its own OtherLoginLayoutBinding. A missing id makes bind throw a
 * NullPointerException naming that id, so dropping or renaming one of these views in the layout
 * fails at bind time.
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

public final class ActivityChinaLoginBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it is typed as ConstraintLayout because bind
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

  /**
   * Nested holder for the otherLoginView subtree; reach its child views through this object, not
   * through a lookup on the root.
   */
  @NonNull
  public final OtherLoginLayoutBinding otherLoginView;

  @NonNull
  public final TextView pswLogin;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private, so a holder exists only after bind has found every view.
   */
  private ActivityChinaLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout checkAgreementView, @NonNull CheckBox checkbox,
      @NonNull FrameLayout fragmentLayout, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline65,
      @NonNull ShapeableImageView ivLogo, @NonNull OtherLoginLayoutBinding otherLoginView,
      @NonNull TextView pswLogin, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.checkAgreementView = checkAgreementView;
    this.checkbox = checkbox;
    this.fragmentLayout = fragmentLayout;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline65 = guideline65;
    this.ivLogo = ivLogo;
    this.otherLoginView = otherLoginView;
    this.pswLogin = pswLogin;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChinaLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView, so a parent is required
   * whenever attaching.
   */
  @NonNull
  public static ActivityChinaLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout's own root rather than the parent;
    // the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_china_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChinaLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the block can name whichever view
    // was missing.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return and lands on the throw.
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

      id = R.id.otherLoginView;
      // Fetched as a plain View because it is handed to OtherLoginLayoutBinding.bind rather than
      // stored directly.
      View otherLoginView = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginView == null) {
        break missingId;
      }
      OtherLoginLayoutBinding binding_otherLoginView = OtherLoginLayoutBinding.bind(otherLoginView);

      id = R.id.psw_login;
      TextView pswLogin = ViewBindings.findChildViewById(rootView, id);
      if (pswLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityChinaLoginBinding((ConstraintLayout) rootView, checkAgreementView,
          checkbox, fragmentLayout, guideline1, guideline2, guideline3, guideline65, ivLogo,
          binding_otherLoginView, pswLogin, tvPrivacy);
    }
    // Reached only through a break. Example: if checkbox and tv_privacy are both absent, id still
    // holds R.id.checkbox when the block exits, so only that full resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
