/*
 * Wraps the logout layout, whose OutlineLinearLayout root holds one required Button, and provides
 * inflate and bind to obtain it.
 */
package com.norribex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.core.view.OutlineLinearLayout;
import com.norribex.user.R;

public final class ActivityLogoutBinding implements ViewBinding {
  @NonNull
  private final OutlineLinearLayout rootView;

  @NonNull
  public final Button btnOk;

  private ActivityLogoutBinding(@NonNull OutlineLinearLayout rootView, @NonNull Button btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public OutlineLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    // With a single required child, a plain if takes the place of the labeled block used in the
    // larger bindings: if btn_ok is missing, bind throws at once with its resource name.
    int id = R.id.btn_ok;
    Button btnOk = ViewBindings.findChildViewById(rootView, id);
    if (btnOk == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not an OutlineLinearLayout.
    return new ActivityLogoutBinding((OutlineLinearLayout) rootView, btnOk);
  }
}
