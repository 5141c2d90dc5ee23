/*
 * Binds the right-side chat item layout, a ConstraintLayout root holding a RecyclerView of chat
 * images and the message text. inflate creates the root and passes it to bind. bind finds both
 * children by id and hands them to the private constructor, and the first missing one is named in
 * a NullPointerException.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

public final class LayoutChatListRightItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChatImages;

  @NonNull
  public final TextView tvChatMessage;

  private LayoutChatListRightItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChatImages, @NonNull TextView tvChatMessage) {
    this.rootView = rootView;
    this.rvChatImages = rvChatImages;
    this.tvChatMessage = tvChatMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatListRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatListRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, and the explicit addView does the attaching. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chat_list_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatListRightItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Searched before the message text, so a layout lacking both reports rv_chat_images.
      id = R.id.rv_chat_images;
      RecyclerView rvChatImages = ViewBindings.findChildViewById(rootView, id);
      if (rvChatImages == null) {
        break missingId;
      }

      id = R.id.tv_chat_message;
      TextView tvChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMessage == null) {
        break missingId;
      }

      // Only the views are bound here; the RecyclerView is given no adapter or layout manager.
      return new LayoutChatListRightItemBinding((ConstraintLayout) rootView, rvChatImages,
          tvChatMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
