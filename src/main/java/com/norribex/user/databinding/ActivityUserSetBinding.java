/*
 * Holds typed references to the views of the activity_user_set layout: three
 * OutlineConstraintLayout views, a Button and four TextViews, so callers need no lookups of their
 * own. Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * required id in a fixed order, then either returns a binding holding all eight views or throws.
 * Every reference is final and set once at construction.
 */
package com.norribex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.core.view.OutlineConstraintLayout;
import com.norribex.user.R;

public final class ActivityUserSetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The cast in bind requires the layout's top element
   * to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OutlineConstraintLayout accountView;

  @NonNull
  public final OutlineConstraintLayout bindPhoneView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final OutlineConstraintLayout withdrawAuthorizationView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor does no checks of its own.
   */
  private ActivityUserSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineConstraintLayout accountView, @NonNull OutlineConstraintLayout bindPhoneView,
      @NonNull Button btnLogout, @NonNull TextView tvAccount, @NonNull TextView tvBind,
      @NonNull TextView tvChange, @NonNull TextView tvPassword,
      @NonNull OutlineConstraintLayout withdrawAuthorizationView) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.bindPhoneView = bindPhoneView;
    this.btnLogout = btnLogout;
    this.tvAccount = tvAccount;
    this.tvBind = tvBind;
    this.tvChange = tvChange;
    this.tvPassword = tvPassword;
    this.withdrawAuthorizationView = withdrawAuthorizationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and attaching is left to addView below. When attachToParent is true, the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_user_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSetBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id_2.accountView;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under this id fails with ClassCastException instead of the missing-view error.
      OutlineConstraintLayout accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id_2.bindPhoneView;
      OutlineConstraintLayout bindPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneView == null) {
        break missingId;
      }

      id = R.id_2.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id_2.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id_2.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id_2.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id_2.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id_2.withdrawAuthorizationView;
      OutlineConstraintLayout withdrawAuthorizationView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAuthorizationView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. For example, if btn_logout is absent, the
      // first two views are found, the third check breaks out with id holding btn_logout's id, and
      // the last five are never looked up.
      return new ActivityUserSetBinding((ConstraintLayout) rootView, accountView, bindPhoneView,
          btnLogout, tvAccount, tvBind, tvChange, tvPassword, withdrawAuthorizationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
