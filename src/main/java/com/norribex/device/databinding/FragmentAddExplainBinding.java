/*
 * Binds the fragment_add_explain layout to typed fields for a button, an image and two text views
 * under a ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks up
 * each child in a fixed order and either returns a fully populated binding or throws on the first
 * child that is absent. No field is null once construction succeeds.
 */
package com.norribex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.device.R;

public final class FragmentAddExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btNext;

  /**
   * Refers to the same object that getRoot returns, not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout clAddExplainContainer;

  @NonNull
  public final ImageView ivAddTip;

  @NonNull
  public final TextView tvAddHelp;

  @NonNull
  public final TextView tvAddTips;

  private FragmentAddExplainBinding(@NonNull ConstraintLayout rootView, @NonNull Button btNext,
      @NonNull ConstraintLayout clAddExplainContainer, @NonNull ImageView ivAddTip,
      @NonNull TextView tvAddHelp, @NonNull TextView tvAddTips) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.clAddExplainContainer = clAddExplainContainer;
    this.ivAddTip = ivAddTip;
    this.tvAddHelp = tvAddHelp;
    this.tvAddTips = tvAddTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params here. The optional addView below does the
    // attaching, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddExplainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and can never be the id named in
      // the exception.
      ConstraintLayout clAddExplainContainer = (ConstraintLayout) rootView;

      id = R.id.iv_add_tip;
      ImageView ivAddTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTip == null) {
        break missingId;
      }

      id = R.id.tv_add_help;
      TextView tvAddHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvAddHelp == null) {
        break missingId;
      }

      id = R.id.tv_add_tips;
      TextView tvAddTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTips == null) {
        break missingId;
      }

      return new FragmentAddExplainBinding((ConstraintLayout) rootView, btNext,
          clAddExplainContainer, ivAddTip, tvAddHelp, tvAddTips);
    }
    // Reached only through a break, with id still holding the last lookup attempted. If both
    // iv_add_tip and tv_add_help are absent, the message names iv_add_tip, the one checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
