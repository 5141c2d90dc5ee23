/*
 * Binds the item_text_mune layout's text and icon views into final fields. inflate creates the
 * tree and defers to bind, which checks each child in order and throws on the first one missing.
 * bind can also wrap a tree that was inflated elsewhere.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

public final class ItemTextMuneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final ImageView ivIcon;

  private ItemTextMuneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemText,
      @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.itemText = itemText;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextMuneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextMuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding to it happens separately, and only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_text_mune, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextMuneBinding bind(@NonNull View rootView) {
    int id;
    // item_text is checked before iv_icon. If both are missing, the reported id is item_text's.
    missingId: {
      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so neither field can be null.
      return new ItemTextMuneBinding((ConstraintLayout) rootView, itemText, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
