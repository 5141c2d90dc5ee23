/*
 * Wraps an inflated layout_no_message view tree, keeping its FrameLayout root and the
 * tv_tip_message text view so callers can reach them without repeated lookups. Both inflate
 * overloads load the layout and hand its root to bind. bind can also be called directly on a tree
 * inflated elsewhere, and it either returns the binding or throws.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

public final class LayoutNoMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTipMessage;

  private LayoutNoMessageBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTipMessage) {
    this.rootView = rootView;
    this.tvTipMessage = tvTipMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout params.
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static LayoutNoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_tip_message;
      TextView tvTipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMessage == null) {
        break missingId;
      }

      // The cast needs rootView to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new LayoutNoMessageBinding((FrameLayout) rootView, tvTipMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
