/*
 * Binds the common disease list item, a ConstraintLayout root holding a FlexboxChipGroup and a
 * title text view. inflate creates the root and passes it to bind. bind resolves both children by
 * id and stores them through the private constructor, or throws naming the first missing id.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.cemhealth.view.FlexboxChipGroup;

public final class LayoutCommonDiseaseListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxChipGroup flexGroup;

  @NonNull
  public final TextView tvItemTitle;

  private LayoutCommonDiseaseListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxChipGroup flexGroup, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.flexGroup = flexGroup;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonDiseaseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonDiseaseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and the explicit addView attaches, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_common_disease_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonDiseaseListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Fetched by id as a FlexboxChipGroup and checked before the title, so a layout missing both
      // reports flex_group.
      id = R.id.flex_group;
      FlexboxChipGroup flexGroup = ViewBindings.findChildViewById(rootView, id);
      if (flexGroup == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after both lookups, so a wrong root type surfaces
      // only once both children have been found.
      return new LayoutCommonDiseaseListItemBinding((ConstraintLayout) rootView, flexGroup,
          tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
