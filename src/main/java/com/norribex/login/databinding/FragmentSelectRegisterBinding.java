/*
 * Binds the fragment_select_register layout, whose only required children are two buttons,
 * btnEmail and btnPhone. The inflate overloads build the layout and pass its root to bind. bind
 * checks btn_email first, then btn_phone, and either returns an instance holding both or throws
 * naming the first one missing.
 */
package com.norribex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.login.R;

public final class FragmentSelectRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEmail;

  @NonNull
  public final Button btnPhone;

  private FragmentSelectRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEmail, @NonNull Button btnPhone) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnPhone = btnPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectRegisterBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its ID for the error below.
    int id;
    missingId: {
      // btn_email is checked first, so if both buttons are absent the error names btn_email.
      id = R.id.btn_email;
      Button btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      Button btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSelectRegisterBinding((ConstraintLayout) rootView, btnEmail, btnPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
