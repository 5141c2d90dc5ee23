/*
 * Collects the views of the fragment_manual_add layout into typed final fields, so callers can
 * reach them without their own lookups. The inflate overloads build the view tree and pass it to
 * bind. bind finds each required child by id in a fixed order. It either builds the holder or
 * throws an exception naming the first id it could not find.
 */
package com.norribex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.core.view.OutlineConstraintLayout;
import com.norribex.device.R;

public final class FragmentManualAddBinding implements ViewBinding {
  /**
   * This is the same object as clManualAddContainer, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aliasTitle;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ConstraintLayout clManualAddContainer;

  /**
   * The views at cl_name_container and cl_sn_container must really be OutlineConstraintLayout, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final OutlineConstraintLayout clNameContainer;

  @NonNull
  public final OutlineConstraintLayout clSnContainer;

  @NonNull
  public final AppCompatEditText editAlias;

  @NonNull
  public final TextView snTitle;

  @NonNull
  public final TextView tvSn;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private FragmentManualAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aliasTitle, @NonNull Button btnOk,
      @NonNull ConstraintLayout clManualAddContainer,
      @NonNull OutlineConstraintLayout clNameContainer,
      @NonNull OutlineConstraintLayout clSnContainer,
      @NonNull AppCompatEditText editAlias, @NonNull TextView snTitle, @NonNull TextView tvSn) {
    this.rootView = rootView;
    this.aliasTitle = aliasTitle;
    this.btnOk = btnOk;
    this.clManualAddContainer = clManualAddContainer;
    this.clNameContainer = clNameContainer;
    this.clSnContainer = clSnContainer;
    this.editAlias = editAlias;
    this.snTitle = snTitle;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualAddBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and parent only supplies LayoutParams; attaching is done by
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manual_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualAddBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves id holding the
    // absent view's id for the message below.
    missingId: {
      id = R.id.aliasTitle;
      TextView aliasTitle = ViewBindings.findChildViewById(rootView, id);
      if (aliasTitle == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The root itself is this container; it is cast rather than searched, so a root that is not
      // a ConstraintLayout throws ClassCastException.
      ConstraintLayout clManualAddContainer = (ConstraintLayout) rootView;

      id = R.id.cl_name_container;
      OutlineConstraintLayout clNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (clNameContainer == null) {
        break missingId;
      }

      id = R.id.cl_sn_container;
      OutlineConstraintLayout clSnContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSnContainer == null) {
        break missingId;
      }

      id = R.id.edit_alias;
      AppCompatEditText editAlias = ViewBindings.findChildViewById(rootView, id);
      if (editAlias == null) {
        break missingId;
      }

      id = R.id.sn_title;
      TextView snTitle = ViewBindings.findChildViewById(rootView, id);
      if (snTitle == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      return new FragmentManualAddBinding((ConstraintLayout) rootView, aliasTitle, btnOk,
          clManualAddContainer, clNameContainer, clSnContainer, editAlias, snTitle, tvSn);
    }
    // This is reached only through a break; getResourceName turns the int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
