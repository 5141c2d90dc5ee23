/*
 * Binds layout_record_item_detail, whose OutlineLinearLayout root holds a header icon, a title and
 * four nested detail rows. Each row is resolved as a plain view and then wrapped in its own
 * LayoutRecordItemDetailItemBinding, so row children are reached as, for example,
 * clRecordItemDetailOne.tvRecordItemValue. bind walks the rows in the order four, one, three, two,
 * then the icon and the title. The first lookup that fails, whether in the outer bind or a nested
 * one, ends it with a NullPointerException.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.core.view.OutlineLinearLayout;

public final class LayoutRecordItemDetailBinding implements ViewBinding {
  @NonNull
  private final OutlineLinearLayout rootView;

  /**
   * The four row fields share one binding type, but each wraps a separate view. Changing one row's
   * text leaves the others untouched.
   */
  @NonNull
  public final LayoutRecordItemDetailItemBinding clRecordItemDetailFour;

  @NonNull
  public final LayoutRecordItemDetailItemBinding clRecordItemDetailOne;

  @NonNull
  public final LayoutRecordItemDetailItemBinding clRecordItemDetailThree;

  @NonNull
  public final LayoutRecordItemDetailItemBinding clRecordItemDetailTwo;

  @NonNull
  public final ImageView ivDetailIcon;

  @NonNull
  public final TextView tvDetailTitle;

  private LayoutRecordItemDetailBinding(@NonNull OutlineLinearLayout rootView,
      @NonNull LayoutRecordItemDetailItemBinding clRecordItemDetailFour,
      @NonNull LayoutRecordItemDetailItemBinding clRecordItemDetailOne,
      @NonNull LayoutRecordItemDetailItemBinding clRecordItemDetailThree,
      @NonNull LayoutRecordItemDetailItemBinding clRecordItemDetailTwo,
      @NonNull ImageView ivDetailIcon, @NonNull TextView tvDetailTitle) {
    this.rootView = rootView;
    this.clRecordItemDetailFour = clRecordItemDetailFour;
    this.clRecordItemDetailOne = clRecordItemDetailOne;
    this.clRecordItemDetailThree = clRecordItemDetailThree;
    this.clRecordItemDetailTwo = clRecordItemDetailTwo;
    this.ivDetailIcon = ivDetailIcon;
    this.tvDetailTitle = tvDetailTitle;
  }

  @Override
  @NonNull
  public OutlineLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent false yields a detached root, which the caller must add to a
   * hierarchy itself.
   */
  @NonNull
  public static LayoutRecordItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_record_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordItemDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_record_item_detail_four;
      View clRecordItemDetailFour = ViewBindings.findChildViewById(rootView, id);
      if (clRecordItemDetailFour == null) {
        break missingId;
      }
      // The nested bind searches only inside this row and throws on its own if, say,
      // tv_record_item_unit is absent. In that case the message names a row child rather than one
      // of this layout's ids.
      LayoutRecordItemDetailItemBinding binding_clRecordItemDetailFour = LayoutRecordItemDetailItemBinding.bind(clRecordItemDetailFour);

      // Lookup order decides which id is reported. If rows two and four are both absent, the
      // message names cl_record_item_detail_four because it is checked first.
      id = R.id.cl_record_item_detail_one;
      View clRecordItemDetailOne = ViewBindings.findChildViewById(rootView, id);
      if (clRecordItemDetailOne == null) {
        break missingId;
      }
      LayoutRecordItemDetailItemBinding binding_clRecordItemDetailOne = LayoutRecordItemDetailItemBinding.bind(clRecordItemDetailOne);

      id = R.id.cl_record_item_detail_three;
      View clRecordItemDetailThree = ViewBindings.findChildViewById(rootView, id);
      if (clRecordItemDetailThree == null) {
        break missingId;
      }
      LayoutRecordItemDetailItemBinding binding_clRecordItemDetailThree = LayoutRecordItemDetailItemBinding.bind(clRecordItemDetailThree);

      id = R.id.cl_record_item_detail_two;
      View clRecordItemDetailTwo = ViewBindings.findChildViewById(rootView, id);
      if (clRecordItemDetailTwo == null) {
        break missingId;
      }
      LayoutRecordItemDetailItemBinding binding_clRecordItemDetailTwo = LayoutRecordItemDetailItemBinding.bind(clRecordItemDetailTwo);

      id = R.id.iv_detail_icon;
      ImageView ivDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailIcon == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      // This is reached only when all six lookups and the four nested binds succeed. The cast
      // requires the root to be an OutlineLinearLayout.
      return new LayoutRecordItemDetailBinding((OutlineLinearLayout) rootView,
          binding_clRecordItemDetailFour, binding_clRecordItemDetailOne,
          binding_clRecordItemDetailThree, binding_clRecordItemDetailTwo, ivDetailIcon,
          tvDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
