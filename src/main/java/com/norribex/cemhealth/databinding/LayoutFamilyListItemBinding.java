/*
 * Wraps the family list item layout in an object that holds typed references to its
 * ConstraintLayout root, an avatar, an arrow icon and two text views. inflate creates the view
 * tree and passes it to bind. The clFamilyListContainer field is the root view itself, not a
 * child, so only four of the five view fields need an id lookup. bind either returns a complete
 * binding or throws, naming the first missing child id.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutFamilyListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout clFamilyListContainer;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  private LayoutFamilyListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFamilyListContainer, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivRightArrow, @NonNull TextView tvNickname, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.clFamilyListContainer = clFamilyListContainer;
    this.ivAvatar = ivAvatar;
    this.ivRightArrow = ivRightArrow;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; adding to parent is left to the attachToParent check
    // below.
    View root = inflater.inflate(R.layout.layout_family_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is needed because the container is rootView itself; this cast runs before any
      // lookup, so a root of the wrong type throws ClassCastException before id is ever set.
      ConstraintLayout clFamilyListContainer = (ConstraintLayout) rootView;

      // Lookups start with the avatar, and each break leaves id holding the view that was being
      // searched for.
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // rootView and clFamilyListContainer are passed as the same object, once for getRoot and
      // once for the public field.
      return new LayoutFamilyListItemBinding((ConstraintLayout) rootView, clFamilyListContainer,
          ivAvatar, ivRightArrow, tvNickname, tvPhone);
    }
    // Reached only from a lookup break, never from the container, so the reported name is always
    // one of the four child ids; for example, a missing tv_phone is reported after the other three
    // were found and discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
