/*
 * Binds the layout_test resource's two MaterialButtons and their MaterialButtonToggleGroup to
 * final fields. inflate creates the root and hands it to bind, which finds each child by id and
 * either builds the binding or throws with the missing view's resource name.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class LayoutTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSingleLead;

  @NonNull
  public final MaterialButton btnSixLead;

  @NonNull
  public final MaterialButtonToggleGroup leadsToggleGroup;

  /**
   * Stores references only; bind makes sure all three are non-null before calling it.
   */
  private LayoutTestBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSingleLead,
      @NonNull MaterialButton btnSixLead,
      @NonNull MaterialButtonToggleGroup leadsToggleGroup) {
    this.rootView = rootView;
    this.btnSingleLead = btnSingleLead;
    this.btnSixLead = btnSixLead;
    this.leadsToggleGroup = leadsToggleGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so bind receives the layout root. If attachToParent is
   * true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // The two buttons and the toggle group are looked up independently, so finding them does not
      // show that the buttons are children of the group.
      id = R.id.btnSingleLead;
      MaterialButton btnSingleLead = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleLead == null) {
        break missingId;
      }

      id = R.id.btnSixLead;
      MaterialButton btnSixLead = ViewBindings.findChildViewById(rootView, id);
      if (btnSixLead == null) {
        break missingId;
      }

      id = R.id.leads_toggle_group;
      MaterialButtonToggleGroup leadsToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (leadsToggleGroup == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout only after all three lookups pass, so a root of another
      // type throws ClassCastException here.
      return new LayoutTestBinding((ConstraintLayout) rootView, btnSingleLead, btnSixLead,
          leadsToggleGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
