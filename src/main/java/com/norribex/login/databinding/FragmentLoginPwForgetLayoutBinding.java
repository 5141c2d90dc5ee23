/*
 * Binds the fragment_login_pw_forget_layout layout: a LinearLayout root with two buttons, two
 * EditTexts and two TextViews, each required. inflate turns the layout into views and passes the
 * root to bind. bind searches for the six ids in field order and builds the binding only when all
 * are present. A missing id ends bind with a NullPointerException naming that id's resource, so a
 * layout that drops or renames a view fails at the first bind rather than at a later field access.
 */
package com.norribex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.login.R;

public final class FragmentLoginPwForgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPw;

  @NonNull
  public final TextView tvForgetPw;

  @NonNull
  public final TextView tvSms;

  /**
   * The parameter order must match the call in bind. Buttons, EditTexts and TextViews each come in
   * pairs of the same type, so swapped arguments would still compile.
   */
  private FragmentLoginPwForgetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLogin, @NonNull Button btnRegister, @NonNull EditText editPhone,
      @NonNull EditText editPw, @NonNull TextView tvForgetPw, @NonNull TextView tvSms) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.editPhone = editPhone;
    this.editPw = editPw;
    this.tvForgetPw = tvForgetPw;
    this.tvSms = tvSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPwForgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPwForgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_pw_forget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPwForgetLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, the id that was last looked up is reported.
    int id;
    // Six lookups in a row, each setting id before it searches. If only tv_sms is missing, the
    // first five succeed, id is R.id.tv_sms, and that is the name reported.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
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

      id = R.id.tv_sms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      return new FragmentLoginPwForgetLayoutBinding((LinearLayout) rootView, btnLogin, btnRegister,
          editPhone, editPw, tvForgetPw, tvSms);
    }
    // Reached only via break, with id holding the failed lookup. Throwing here instead of
    // returning null means callers of inflate and bind need no null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
