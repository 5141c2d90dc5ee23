/*
 * Binds the chat image item layout, a FrameLayout root holding the chat image and a file type
 * icon. inflate creates the root and passes it to bind. bind finds both children by id, image
 * first and then icon, before the private constructor stores them. A missing child ends in a
 * NullPointerException naming its resource.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutChatListImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivChatImage;

  @NonNull
  public final ImageView ivFileType;

  private LayoutChatListImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivChatImage, @NonNull ImageView ivFileType) {
    this.rootView = rootView;
    this.ivChatImage = ivChatImage;
    this.ivFileType = ivFileType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatListImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatListImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the explicit addView attaches. That call
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chat_list_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatListImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // This id is checked first, so if both views are missing the message names iv_chat_image.
      id = R.id.iv_chat_image;
      ShapeableImageView ivChatImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChatImage == null) {
        break missingId;
      }

      id = R.id.iv_file_type;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      // The FrameLayout cast is applied only once both children have been found.
      return new LayoutChatListImageItemBinding((FrameLayout) rootView, ivChatImage, ivFileType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
