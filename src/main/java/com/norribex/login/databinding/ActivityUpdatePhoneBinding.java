/*
 * Binds the activity_update_phone layout by inflating it, then looking up five required children
 * by id and keeping them beside the LinearLayout root. One child is not kept as a plain view but
 * wrapped in its own SelectCountryLayoutBinding, so its inner views are reached through that
 * nested object. Any missing id stops bind with an exception rather than returning a half-filled
 * binding.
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

public final class ActivityUpdatePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final SelectCountryLayoutBinding countryLayout;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvTop;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private ActivityUpdatePhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull SelectCountryLayoutBinding countryLayout, @NonNull EditText editAccount,
      @NonNull TextView tvCountry, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.countryLayout = countryLayout;
    this.editAccount = editAccount;
    this.tvCountry = tvCountry;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below; the parent still lets the inflater give the root
    // matching layout params.
    View root = inflater.inflate(R.layout.activity_update_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding bind(@NonNull View rootView) {
    // On a missing view, the id that was last looked up is reported.
    int id;
    // Lookups run in field order, and the first null one breaks out. For example, if edit_account
    // is missing, id still holds R.id.edit_account, the two TextView lookups are skipped and that
    // name goes into the message.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.countryLayout;
      View countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so anything thrown by
      // SelectCountryLayoutBinding.bind propagates from here and ends this bind as well.
      SelectCountryLayoutBinding binding_countryLayout = SelectCountryLayoutBinding.bind(countryLayout);

      id = R.id.edit_account;
      EditText editAccount = ViewBindings.findChildViewById(rootView, id);
      if (editAccount == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new ActivityUpdatePhoneBinding((LinearLayout) rootView, btnOk, binding_countryLayout,
          editAccount, tvCountry, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
