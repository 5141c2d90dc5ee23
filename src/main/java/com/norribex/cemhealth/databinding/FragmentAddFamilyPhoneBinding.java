/*
 * Binds a phone-entry layout with a search button, an edit field and the root exposed again as
 * clAddFamilyPhoneContainer. bind resolves bt_search and edit_phone by id and takes the root as
 * the container. It throws a NullPointerException naming the first missing id; inflate only
 * inflates the layout and defers to bind.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

/** Bindingimplementierung für das Layout `fragment_add_family_phone.xml`. */
public final class FragmentAddFamilyPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSearch;

  /**
   * Same object as rootView: bind takes it from the root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clAddFamilyPhoneContainer;

  @NonNull
  public final AppCompatEditText editPhone;

  private FragmentAddFamilyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btSearch, @NonNull ConstraintLayout clAddFamilyPhoneContainer,
      @NonNull AppCompatEditText editPhone) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.clAddFamilyPhoneContainer = clAddFamilyPhoneContainer;
    this.editPhone = editPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFamilyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFamilyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so parent only supplies layout parameters;
    // when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_add_family_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFamilyPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_search;
      Button btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      // Taken from the root between the two lookups, so it never causes the missing-id path. If
      // bt_search is found but the root is not a ConstraintLayout, this cast throws
      // ClassCastException before edit_phone is checked.
      ConstraintLayout clAddFamilyPhoneContainer = (ConstraintLayout) rootView;

      id = R.id.edit_phone;
      AppCompatEditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      return new FragmentAddFamilyPhoneBinding((ConstraintLayout) rootView, btSearch,
          clAddFamilyPhoneContainer, editPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
