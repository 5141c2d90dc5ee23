/*
 * Wraps the ECG tips dialog layout in an object that holds typed references to its FrameLayout
 * root, an OK button, an inner ConstraintLayout container, two images and two text views. inflate
 * creates the view tree and passes it to bind, which checks that each required child exists before
 * it builds the binding. Because the container is a separate child, both it and the outer frame
 * can be reached independently.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

public final class LayoutEcgTipsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btOk;

  /**
   * Unlike the root, this container is found by id lookup, so it must be a descendant of the
   * FrameLayout rather than the frame itself.
   */
  @NonNull
  public final ConstraintLayout clEcgTipsContainer;

  @NonNull
  public final ImageView ivEcgHelp;

  @NonNull
  public final ImageView ivTipState;

  @NonNull
  public final TextView tvPrepareContent;

  @NonNull
  public final TextView tvPrepareTitle;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private LayoutEcgTipsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btOk, @NonNull ConstraintLayout clEcgTipsContainer,
      @NonNull ImageView ivEcgHelp, @NonNull ImageView ivTipState,
      @NonNull TextView tvPrepareContent, @NonNull TextView tvPrepareTitle) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.clEcgTipsContainer = clEcgTipsContainer;
    this.ivEcgHelp = ivEcgHelp;
    this.ivTipState = ivTipState;
    this.tvPrepareContent = tvPrepareContent;
    this.tvPrepareTitle = tvPrepareTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEcgTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the dialog content goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEcgTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the resulting root can be added explicitly and then
    // handed to bind as the same object.
    View root = inflater.inflate(R.layout.layout_ecg_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEcgTipsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order from bt_ok to tv_prepare_title; a break at any step leaves
    // id naming the view that was not found.
    missingId: {
      id = R.id.bt_ok;
      AppCompatButton btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.cl_ecg_tips_container;
      // The declared type only casts the result, so a view with this id that is not a
      // ConstraintLayout fails with ClassCastException, not with the missing-view message.
      ConstraintLayout clEcgTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clEcgTipsContainer == null) {
        break missingId;
      }

      id = R.id.iv_ecg_help;
      ImageView ivEcgHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivEcgHelp == null) {
        break missingId;
      }

      id = R.id.iv_tip_state;
      ImageView ivTipState = ViewBindings.findChildViewById(rootView, id);
      if (ivTipState == null) {
        break missingId;
      }

      id = R.id.tv_prepare_content;
      TextView tvPrepareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareContent == null) {
        break missingId;
      }

      id = R.id.tv_prepare_title;
      TextView tvPrepareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null; the cast requires a FrameLayout root.
      return new LayoutEcgTipsDialogBinding((FrameLayout) rootView, btOk, clEcgTipsContainer,
          ivEcgHelp, ivTipState, tvPrepareContent, tvPrepareTitle);
    }
    // Example: if iv_tip_state is absent, the three views found before it are discarded and the
    // message names iv_tip_state by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
