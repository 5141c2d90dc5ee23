/*
 * Holds typed references to the views of the feedback layout: two EditText inputs, two TextViews,
 * a BGASortableNinePhotoLayout and a Button, all under a ScrollView root. The inflate methods
 * inflate the layout and pass its root to bind, and bind also accepts a root that already exists.
 * bind looks up the six children in field order and returns a holder only if all of them exist.
 * Otherwise it throws an exception naming the first absent ID.
 */
package com.norribex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.ninephoto.view.BGASortableNinePhotoLayout;
import com.norribex.user.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editContact;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final TextView editNumber;

  @NonNull
  public final BGASortableNinePhotoLayout ninePhoto;

  @NonNull
  public final TextView tvUpload;

  private ActivityFeedBackBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull EditText editContact, @NonNull EditText editContent, @NonNull TextView editNumber,
      @NonNull BGASortableNinePhotoLayout ninePhoto, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editContact = editContact;
    this.editContent = editContent;
    this.editNumber = editNumber;
    this.ninePhoto = ninePhoto;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root comes back detached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must not be
    // null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first miss. The break leaves id set to that view's
    // ID, which the code after the block uses to build its message.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_contact;
      EditText editContact = ViewBindings.findChildViewById(rootView, id);
      if (editContact == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.editNumber;
      // editNumber is bound as a TextView, so only TextView methods are available through this
      // field.
      TextView editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.nine_photo;
      BGASortableNinePhotoLayout ninePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ninePhoto == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Every child has been checked for null by this point, which matches the constructor's
      // @NonNull parameters. The cast still throws ClassCastException if rootView is not a
      // ScrollView.
      return new ActivityFeedBackBinding((ScrollView) rootView, btnSubmit, editContact, editContent,
          editNumber, ninePhoto, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name returned by getResourceName, not the raw integer
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
