/*
 * Binds the activity_verfiy_code layout, holding a button, an edit field, two TextViews and a
 * CountDownTextView from the core module beside its LinearLayout root. Callers either use inflate,
 * which inflates the layout and hands it to bind, or call bind directly on an existing view. bind
 * resolves each id in turn and either builds the instance or throws, naming the id it could not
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

import com.norribex.core.view.CountDownTextView;
import com.norribex.login.R;

public final class ActivityVerfiyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final CountDownTextView tvGetCode;

  private ActivityVerfiyCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText editCode, @NonNull TextView tvAccount, @NonNull TextView tvFirst,
      @NonNull CountDownTextView tvGetCode) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.editCode = editCode;
    this.tvAccount = tvAccount;
    this.tvFirst = tvFirst;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerfiyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerfiyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by hand keeps one path for both cases. It
    // also means the value handed to bind is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_verfiy_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerfiyCodeBinding bind(@NonNull View rootView) {
    // On a missing view, the id that was last looked up is reported.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_getCode;
      // The lookup result is assigned to a CountDownTextView, so the view with this id must be
      // that class or a subclass; a plain TextView there fails the assignment with a
      // ClassCastException.
      CountDownTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      return new ActivityVerfiyCodeBinding((LinearLayout) rootView, btnOk, editCode, tvAccount,
          tvFirst, tvGetCode);
    }
    // Reached only through a break. getResourceName turns the saved id back into its resource
    // name, in the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
