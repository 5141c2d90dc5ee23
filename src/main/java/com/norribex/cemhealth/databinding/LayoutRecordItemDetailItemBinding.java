/*
 * Binds one detail row, layout_record_item_detail_item, exposing its ConstraintLayout root, a
 * guideline and three text views for title, value and unit. LayoutRecordItemDetailBinding calls
 * bind on each of its four rows, and inflate offers a standalone path. Both paths end in bind,
 * which checks the four children in order and throws naming the first missing id.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

public final class LayoutRecordItemDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guideline is held alongside the other views, so bind fails if the row lacks it, even
   * though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView tvRecordItemTitle;

  @NonNull
  public final TextView tvRecordItemUnit;

  @NonNull
  public final TextView tvRecordItemValue;

  private LayoutRecordItemDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull TextView tvRecordItemTitle,
      @NonNull TextView tvRecordItemUnit, @NonNull TextView tvRecordItemValue) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.tvRecordItemTitle = tvRecordItemTitle;
    this.tvRecordItemUnit = tvRecordItemUnit;
    this.tvRecordItemValue = tvRecordItemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordItemDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent during inflation lets its layout params apply to the root. attachToParent true
   * adds the root immediately and requires parent to be non-null.
   */
  @NonNull
  public static LayoutRecordItemDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_record_item_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordItemDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.tv_record_item_title;
      TextView tvRecordItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_item_unit;
      TextView tvRecordItemUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordItemUnit == null) {
        break missingId;
      }

      // tv_record_item_value is checked last, so a row missing both the title and the value
      // reports tv_record_item_title.
      id = R.id.tv_record_item_value;
      TextView tvRecordItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordItemValue == null) {
        break missingId;
      }

      // A row root of any other type makes this cast throw ClassCastException, which also surfaces
      // through the outer detail binding's bind.
      return new LayoutRecordItemDetailItemBinding((ConstraintLayout) rootView, guideline1,
          tvRecordItemTitle, tvRecordItemUnit, tvRecordItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
