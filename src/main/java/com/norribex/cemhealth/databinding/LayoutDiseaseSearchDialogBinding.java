/*
 * Binds the search dialog layout layout_disease_search_dialog. It exposes its edit field, its
 * RecyclerView, and its two text views as non-null fields. The inflate overloads inflate the
 * layout and delegate to bind. bind resolves et_search_disease, rv_disease, tv_close and
 * tv_past_illnesses_title in order before building the object. If any view is absent, no binding
 * is created and a NullPointerException naming that view's resource is thrown instead.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

public final class LayoutDiseaseSearchDialogBinding implements ViewBinding {
  /**
   * The ConstraintLayout root is kept private and is exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearchDisease;

  /**
   * The RecyclerView is only located here; its adapter and layout manager must be set by whoever
   * uses the binding.
   */
  @NonNull
  public final RecyclerView rvDisease;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPastIllnessesTitle;

  private LayoutDiseaseSearchDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearchDisease, @NonNull RecyclerView rvDisease,
      @NonNull TextView tvClose, @NonNull TextView tvPastIllnessesTitle) {
    this.rootView = rootView;
    this.etSearchDisease = etSearchDisease;
    this.rvDisease = rvDisease;
    this.tvClose = tvClose;
    this.tvPastIllnessesTitle = tvPastIllnessesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiseaseSearchDialogBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, when et_search_disease is found but
    // rv_disease is not, the break leaves id equal to R.id.rv_disease, and the thrown message ends
    // with id/rv_disease.
    int id;
    missingId: {
      id = R.id.et_search_disease;
      AppCompatEditText etSearchDisease = ViewBindings.findChildViewById(rootView, id);
      if (etSearchDisease == null) {
        break missingId;
      }

      id = R.id.rv_disease;
      RecyclerView rvDisease = ViewBindings.findChildViewById(rootView, id);
      if (rvDisease == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_past_illnesses_title;
      TextView tvPastIllnessesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPastIllnessesTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The cast fails with
      // ClassCastException if the root is some other view type.
      return new LayoutDiseaseSearchDialogBinding((ConstraintLayout) rootView, etSearchDisease,
          rvDisease, tvClose, tvPastIllnessesTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the error
    // identifies the view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutDiseaseSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no LayoutParams from its layout attributes
    // at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiseaseSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; attaching is handled manually so the same bind path runs in
    // both cases.
    View root = inflater.inflate(R.layout.layout_disease_search_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
