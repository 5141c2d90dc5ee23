/*
 * Holds direct references to the views of the fragment_register_phone layout, found once by ID.
 * The inflate overloads build the layout and pass its root to bind. bind checks twelve children in
 * order, wraps the included country block in a SelectCountryLayoutBinding, and either returns a
 * complete instance or throws naming the first missing ID. Compared with the email form, this
 * layout has a phone field, a country-code label and btnGetCode, and has no code field or image.
 * Instances keep only the final references assigned in the constructor.
 */
package com.norribex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.login.R;

public final class FragmentRegisterPhoneBinding implements ViewBinding {
  /**
   * Root returned by getRoot. Its type is ConstraintLayout because bind casts the root view to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final LinearLayout checkAgreementView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CheckBox checkboxEyes;

  /**
   * Nested binding for the included country block, so its inner field is reached as
   * countryLayout.editCountry.
   */
  @NonNull
  public final SelectCountryLayoutBinding countryLayout;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final FrameLayout passwordLayout;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvPrivacy;

  private FragmentRegisterPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetCode, @NonNull LinearLayout checkAgreementView,
      @NonNull CheckBox checkbox, @NonNull CheckBox checkboxEyes,
      @NonNull SelectCountryLayoutBinding countryLayout, @NonNull EditText editPassword,
      @NonNull EditText editPhone, @NonNull FrameLayout passwordLayout,
      @NonNull TextView tvCountry, @NonNull TextView tvCountryCode, @NonNull TextView tvPass,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.checkAgreementView = checkAgreementView;
    this.checkbox = checkbox;
    this.checkboxEyes = checkboxEyes;
    this.countryLayout = countryLayout;
    this.editPassword = editPassword;
    this.editPhone = editPhone;
    this.passwordLayout = passwordLayout;
    this.tvCountry = tvCountry;
    this.tvCountryCode = tvCountryCode;
    this.tvPass = tvPass;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached and without parent-built
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the parent only shapes the root's layout params. Attaching
    // happens on the next lines, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterPhoneBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its ID for the error below.
    int id;
    missingId: {
      // The assignment comes before the lookup, so on a break id still holds the ID that was not
      // found. For example, if edit_phone is missing, the error names edit_phone even when later
      // views are also absent.
      id = R.id.btn_getCode;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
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

      id = R.id.countryLayout;
      // Kept as a plain View so SelectCountryLayoutBinding.bind can validate it. That call
      // requires a FrameLayout with an edit_country child and throws otherwise.
      View countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }
      SelectCountryLayoutBinding binding_countryLayout = SelectCountryLayoutBinding.bind(countryLayout);

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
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

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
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

      // Throws ClassCastException if bind was given a root that is not a ConstraintLayout.
      return new FragmentRegisterPhoneBinding((ConstraintLayout) rootView, btnGetCode,
          checkAgreementView, checkbox, checkboxEyes, binding_countryLayout, editPassword, editPhone,
          passwordLayout, tvCountry, tvCountryCode, tvPass, tvPrivacy);
    }
    // The numeric ID is converted back to its full resource name so the exception text identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
