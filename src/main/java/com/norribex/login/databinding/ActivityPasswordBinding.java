/*
 * Binds the activity_password layout to a Button and three EditText fields under a LinearLayout
 * root. Either inflate variant inflates the layout and hands the root to bind. bind looks up
 * btn_ok, edit_newPassword, edit_oldPassword and edit_passwordAgain in that order and builds the
 * holder only if all four exist; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.norribex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.login.R;

public final class ActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText editNewPassword;

  @NonNull
  public final EditText editOldPassword;

  @NonNull
  public final EditText editPasswordAgain;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private ActivityPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText editNewPassword, @NonNull EditText editOldPassword,
      @NonNull EditText editPasswordAgain) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.editNewPassword = editNewPassword;
    this.editOldPassword = editOldPassword;
    this.editPasswordAgain = editPasswordAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block past the return.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edit_newPassword;
      EditText editNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.edit_oldPassword;
      EditText editOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (editOldPassword == null) {
        break missingId;
      }

      id = R.id.edit_passwordAgain;
      EditText editPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordAgain == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityPasswordBinding((LinearLayout) rootView, btnOk, editNewPassword,
          editOldPassword, editPasswordAgain);
    }
    // Example: if edit_oldPassword and edit_passwordAgain are both missing, the block exits at
    // edit_oldPassword, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
