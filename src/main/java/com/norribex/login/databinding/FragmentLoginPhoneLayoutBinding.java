/*
 * Ties the fragment_login_phone_layout root to three required children found by id. inflate
 * produces the view tree and passes it to bind. bind checks the children in order and either
 * returns a binding with every field set or throws an exception naming the first id it could not
 * find.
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

public final class FragmentLoginPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView tvPhoneLogin;

  /**
   * All fields are final and set once here, so a binding never changes which views it refers to.
   */
  private FragmentLoginPhoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGetCode, @NonNull EditText editPhone, @NonNull TextView tvPhoneLogin) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.editPhone = editPhone;
    this.tvPhoneLogin = tvPhoneLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null, as in the one-argument overload; the root is then inflated without
    // layout params from a container.
    View root = inflater.inflate(R.layout.fragment_login_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPhoneLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, the id that was last looked up is reported.
    int id;
    // Any failed lookup jumps past the return to the error code below. If btn_getCode is found but
    // edit_phone is not, id ends as R.id.edit_phone, and tv_phone_login is never looked up.
    missingId: {
      id = R.id.btn_getCode;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      return new FragmentLoginPhoneLayoutBinding((LinearLayout) rootView, btnGetCode, editPhone,
          tvPhoneLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
