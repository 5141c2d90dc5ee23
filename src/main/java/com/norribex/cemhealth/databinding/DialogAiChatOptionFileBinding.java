/*
 * Provides typed access to the views of a file-option dialog: three LinearLayout rows, a close
 * icon and three text views. Creation runs inflate, then bind. bind resolves the seven children
 * one by one in declaration order and returns an instance only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first id it could not resolve. The private
 * constructor sets each final field once, so a binding always reflects the view tree it was bound
 * to.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

/** Bindingimplementierung für das Layout `dialog_ai_chat_option_file.xml`. */
public final class DialogAiChatOptionFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout containers rather than Button widgets, so the layout must use
   * LinearLayout or a subclass under these ids, or binding fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnPickFile;

  @NonNull
  public final LinearLayout btnPickImage;

  @NonNull
  public final LinearLayout btnTakePhoto;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSupportFile;

  @NonNull
  public final TextView tvSupportFileType;

  @NonNull
  public final TextView tvTitle;

  private DialogAiChatOptionFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnPickFile, @NonNull LinearLayout btnPickImage,
      @NonNull LinearLayout btnTakePhoto, @NonNull ImageView ivClose,
      @NonNull TextView tvSupportFile, @NonNull TextView tvSupportFileType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPickFile = btnPickFile;
    this.btnPickImage = btnPickImage;
    this.btnTakePhoto = btnTakePhoto;
    this.ivClose = ivClose;
    this.tvSupportFile = tvSupportFile;
    this.tvSupportFileType = tvSupportFileType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiChatOptionFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiChatOptionFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; if attachment is requested, it happens below through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_chat_option_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiChatOptionFileBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported: if both btn_pick_image and tv_title are absent,
    // id is R.id.btn_pick_image when the block is left, because that lookup comes first.
    missingId: {
      id = R.id.btn_pick_file;
      LinearLayout btnPickFile = ViewBindings.findChildViewById(rootView, id);
      if (btnPickFile == null) {
        break missingId;
      }

      id = R.id.btn_pick_image;
      LinearLayout btnPickImage = ViewBindings.findChildViewById(rootView, id);
      if (btnPickImage == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      LinearLayout btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_support_file;
      TextView tvSupportFile = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportFile == null) {
        break missingId;
      }

      id = R.id.tv_support_file_type;
      TextView tvSupportFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportFileType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new DialogAiChatOptionFileBinding((LinearLayout) rootView, btnPickFile, btnPickImage,
          btnTakePhoto, ivClose, tvSupportFile, tvSupportFileType, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
