/*
 * Binds layout_base_bottom_dialog, whose root OutlineFrameLayout is also the container for
 * bottom-dialog content. There are no children to find, so bind only checks for null and casts the
 * root.
 */
package com.norribex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norribex.core.R;
import com.norribex.core.view.OutlineFrameLayout;

public final class LayoutBaseBottomDialogBinding implements ViewBinding {
  @NonNull
  private final OutlineFrameLayout rootView;

  /**
   * The same object as rootView; content is added into the root directly.
   */
  @NonNull
  public final OutlineFrameLayout flBaseContainer;

  private LayoutBaseBottomDialogBinding(@NonNull OutlineFrameLayout rootView,
      @NonNull OutlineFrameLayout flBaseContainer) {
    this.rootView = rootView;
    this.flBaseContainer = flBaseContainer;
  }

  @Override
  @NonNull
  public OutlineFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_base_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseBottomDialogBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard, so a null root fails with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    OutlineFrameLayout flBaseContainer = (OutlineFrameLayout) rootView;

    return new LayoutBaseBottomDialogBinding((OutlineFrameLayout) rootView, flBaseContainer);
  }
}
