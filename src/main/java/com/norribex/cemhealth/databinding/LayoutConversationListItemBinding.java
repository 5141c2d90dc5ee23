/*
 * Binds the conversation list item, whose binding exposes no child views and only wraps the
 * ConstraintLayout root. inflate creates that root and bind stores it, so getRoot is the only
 * access to it.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norribex.cemhealth.R;

public final class LayoutConversationListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutConversationListItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConversationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and addView does the attaching, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_conversation_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConversationListItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard here. Casting null does not throw in
    // Java, so without it a null root would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutConversationListItemBinding((ConstraintLayout) rootView);
  }
}
