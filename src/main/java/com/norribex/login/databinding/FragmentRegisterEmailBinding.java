/*
 * Holds direct references to the views of the fragment_register_email layout, looked up once by ID
 * so callers need no repeated searches. Either inflate overload builds the layout and passes its
 * root to bind, which resolves each required child in a fixed order and then either returns a
 * fully filled instance or throws. Callers that already have the inflated view can call bind
 * directly. The included country block is wrapped in its own SelectCountryLayoutBinding instead of
 * being held as a plain view. Apart from the final references set once in the constructor, an
 * instance holds no state.
 */
package com.norribex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.login.R;

public final class FragmentRegisterEmailBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot. Its type is
   * ConstraintLayout because bind casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final LinearLayout checkAgreementView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CheckBox checkboxEyes;

  @NonNull
  public final FrameLayout codeLayout;

  /**
   * This is a nested binding, not a view, so the country text field inside it is reached as
   * countryLayout.editCountry.
   */
  @NonNull
  public final SelectCountryLayoutBinding countryLayout;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final FrameLayout passwordLayout;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentRegisterEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRegister, @NonNull LinearLayout checkAgreementView,
      @NonNull CheckBox checkbox, @NonNull CheckBox checkboxEyes, @NonNull FrameLayout codeLayout,
      @NonNull SelectCountryLayoutBinding countryLayout, @NonNull EditText editCode,
      @NonNull EditText editEmail, @NonNull EditText editPassword, @NonNull ImageView ivCode,
      @NonNull FrameLayout passwordLayout, @NonNull TextView tvCountry, @NonNull TextView tvPass,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.checkAgreementView = checkAgreementView;
    this.checkbox = checkbox;
    this.checkboxEyes = checkboxEyes;
    this.codeLayout = codeLayout;
    this.countryLayout = countryLayout;
    this.editCode = editCode;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.ivCode = ivCode;
    this.passwordLayout = passwordLayout;
    this.tvCountry = tvCountry;
    this.tvPass = tvPass;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. Without a parent the root gets no parent-specific layout
    // params, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are built for it, and
    // attaching is done separately below. Because of that, attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_register_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterEmailBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its ID for the error below.
    int id;
    // Each lookup sets id before it searches, so the reported ID follows this order. For example,
    // if both checkbox and edit_email are absent, the error names checkbox.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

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

      id = R.id.checkbox_eyes;
      CheckBox checkboxEyes = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEyes == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      FrameLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.countryLayout;
      // Fetched as a plain View and passed to SelectCountryLayoutBinding.bind. That call needs the
      // view to be a FrameLayout containing edit_country, and throws its own error naming
      // edit_country otherwise.
      View countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }
      SelectCountryLayoutBinding binding_countryLayout = SelectCountryLayoutBinding.bind(countryLayout);

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      FrameLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // If the view given to bind is not a ConstraintLayout, this cast throws ClassCastException.
      // When this line is reached, every child reference is non-null.
      return new FragmentRegisterEmailBinding((ConstraintLayout) rootView, btnRegister,
          checkAgreementView, checkbox, checkboxEyes, codeLayout, binding_countryLayout, editCode,
          editEmail, editPassword, ivCode, passwordLayout, tvCountry, tvPass, tvPrivacy);
    }
    // getResourceName turns the numeric ID back into its full package:type/entry name, so the
    // message shows a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
