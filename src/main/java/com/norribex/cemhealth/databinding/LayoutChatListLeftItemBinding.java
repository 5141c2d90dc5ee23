/*
 * Binds the left-side chat item layout. Its LinearLayout root holds an icon, an AI mark, the
 * message text, a thinking container with its state and content text, and a dividing view. inflate
 * builds the root, bind resolves all seven children by id in a fixed order, and the private
 * constructor stores them. getRoot and the public fields then expose them without further lookups.
 * Any absent child stops binding with a NullPointerException naming the first missing resource.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutChatListLeftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivChatIcon;

  @NonNull
  public final LinearLayout thinkContainer;

  @NonNull
  public final TextView tvAiMark;

  @NonNull
  public final TextView tvChatMessage;

  @NonNull
  public final TextView tvDeepThinkState;

  @NonNull
  public final TextView tvThinkContent;

  @NonNull
  public final View viewDividing;

  /**
   * Reachable only from bind, so no field is ever set to a view that the lookup did not find.
   */
  private LayoutChatListLeftItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivChatIcon, @NonNull LinearLayout thinkContainer,
      @NonNull TextView tvAiMark, @NonNull TextView tvChatMessage,
      @NonNull TextView tvDeepThinkState, @NonNull TextView tvThinkContent,
      @NonNull View viewDividing) {
    this.rootView = rootView;
    this.ivChatIcon = ivChatIcon;
    this.thinkContainer = thinkContainer;
    this.tvAiMark = tvAiMark;
    this.tvChatMessage = tvChatMessage;
    this.tvDeepThinkState = tvDeepThinkState;
    this.tvThinkContent = tvThinkContent;
    this.viewDividing = viewDividing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatListLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatListLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below attaches, not the inflater, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_chat_list_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatListLeftItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.iv_chat_icon;
      ShapeableImageView ivChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChatIcon == null) {
        break missingId;
      }

      // thinkContainer is a child found by id. The state and content text views are also searched
      // from rootView, so they may sit inside it or elsewhere in the tree.
      id = R.id.think_container;
      LinearLayout thinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (thinkContainer == null) {
        break missingId;
      }

      id = R.id.tv_ai_mark;
      TextView tvAiMark = ViewBindings.findChildViewById(rootView, id);
      if (tvAiMark == null) {
        break missingId;
      }

      id = R.id.tv_chat_message;
      TextView tvChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMessage == null) {
        break missingId;
      }

      id = R.id.tv_deep_think_state;
      TextView tvDeepThinkState = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepThinkState == null) {
        break missingId;
      }

      id = R.id.tv_think_content;
      TextView tvThinkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvThinkContent == null) {
        break missingId;
      }

      id = R.id.view_dividing;
      // Looked up as a plain View, so a view of any type with this id satisfies the check.
      View viewDividing = ViewBindings.findChildViewById(rootView, id);
      if (viewDividing == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seven lookups have succeeded.
      return new LayoutChatListLeftItemBinding((LinearLayout) rootView, ivChatIcon, thinkContainer,
          tvAiMark, tvChatMessage, tvDeepThinkState, tvThinkContent, viewDividing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
