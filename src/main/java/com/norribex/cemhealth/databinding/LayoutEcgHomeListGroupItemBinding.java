/*
 * Wraps the ECG home list group header layout, which has a FrameLayout root and four child views,
 * in an object that holds typed references to them. inflate creates the view tree and passes it to
 * bind. bind resolves each child by id in a fixed order and either returns a fully populated
 * instance or throws, naming the first missing id.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

public final class LayoutEcgHomeListGroupItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDataRecordTime;

  private LayoutEcgHomeListGroupItemBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomView, @NonNull AppCompatImageView ivRightArrow,
      @NonNull TextView tvCount, @NonNull TextView tvDataRecordTime) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivRightArrow = ivRightArrow;
    this.tvCount = tvCount;
    this.tvDataRecordTime = tvDataRecordTime;
  }

  /**
   * Returns the FrameLayout type rather than View, so frame-specific methods need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEcgHomeListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the header gets no parent-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEcgHomeListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // type without adding it yet; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_ecg_home_list_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEcgHomeListGroupItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On the first null lookup, the break leaves id set to that view's id; the later lookups are
    // skipped.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_data_record_time;
      TextView tvDataRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDataRecordTime == null) {
        break missingId;
      }

      // This line runs only when all four lookups succeed; the cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new LayoutEcgHomeListGroupItemBinding((FrameLayout) rootView, bottomView, ivRightArrow,
          tvCount, tvDataRecordTime);
    }
    // Example: if tv_count is missing, bottom_view and iv_right_arrow were found but are
    // discarded, and the message carries the full resource name of tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
