/*
 * Binds the fragment_login_pw_china_layout layout, whose root is a ConstraintLayout, to five
 * required children: one button, two EditTexts and two TextViews. Views come either from inflate,
 * which inflates the layout and calls bind, or straight from bind on a view the caller already
 * has. bind resolves ids one by one and throws on the first one missing, so a returned binding has
 * no null fields.
 */
package com.norribex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.login.R;

public final class FragmentLoginPwChinaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPw;

  @NonNull
  public final TextView tvForgetPw;

  @NonNull
  public final TextView tvPwLogin;

  private FragmentLoginPwChinaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogin, @NonNull EditText editPhone, @NonNull EditText editPw,
      @NonNull TextView tvForgetPw, @NonNull TextView tvPwLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.editPhone = editPhone;
    this.editPw = editPw;
    this.tvForgetPw = tvForgetPw;
    this.tvPwLogin = tvPwLogin;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPwChinaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPwChinaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_pw_china_layout, parent, false);
    if (attachToParent) {
      // Runs only when the caller asks to attach. The root is added at the end of parent's
      // children, using the layout params it received during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPwChinaLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, the id that was last looked up is reported.
    int id;
    missingId: {
      // btn_login, edit_phone and edit_pw ids also appear in other layouts in this package.
      // Lookups here are scoped to rootView, so the same id in another view tree does not
      // interfere.
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_pw;
      EditText editPw = ViewBindings.findChildViewById(rootView, id);
      if (editPw == null) {
        break missingId;
      }

      id = R.id.tv_forget_pw;
      TextView tvForgetPw = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPw == null) {
        break missingId;
      }

      id = R.id.tv_pw_login;
      TextView tvPwLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPwLogin == null) {
        break missingId;
      }

      // Every local here is non-null, matching the @NonNull fields. The ConstraintLayout cast
      // fails if the layout root is of another type.
      return new FragmentLoginPwChinaLayoutBinding((ConstraintLayout) rootView, btnLogin, editPhone,
          editPw, tvForgetPw, tvPwLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
