/*
 * Collects typed references to the 23 required children of the user info layout. These are an
 * AvatarChangeView, a save Button, an OutlineConstraintLayout content block, four divider Views,
 * an avatar ShapeableImageView, five arrow ImageViews, and ten TextViews in label and value pairs
 * for birthday, gender, height, nickname and weight. Callers get an instance through inflate,
 * which inflates the layout and delegates to bind, or by calling bind on a root they already hold.
 * bind resolves the children one by one in declaration order. Only after all 23 are found does it
 * build the holder with the root cast to ConstraintLayout; the first missing child aborts with an
 * exception naming its ID.
 */
package com.norribex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.core.view.OutlineConstraintLayout;
import com.norribex.user.R;
import com.norribex.user.view.AvatarChangeView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out unchanged, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarChangeView avatarChangeView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final OutlineConstraintLayout clUserContent;

  /**
   * The dividers are held as plain View, so only View methods such as setVisibility can be used on
   * them without a cast.
   */
  @NonNull
  public final View dividerBirthday;

  @NonNull
  public final View dividerGender;

  @NonNull
  public final View dividerHeight;

  @NonNull
  public final View dividerNickname;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * The arrow ImageViews cover five attributes, one more than the dividers, so a loop that pairs
   * arrows with dividers has no divider for weight.
   */
  @NonNull
  public final ImageView ivBirthdayArrow;

  @NonNull
  public final ImageView ivGenderArrow;

  @NonNull
  public final ImageView ivHeightArrow;

  @NonNull
  public final ImageView ivNicknameArrow;

  @NonNull
  public final ImageView ivWeightArrow;

  /**
   * Labels and values are separate TextViews for each attribute, so a value's text can be changed
   * without touching its label.
   */
  @NonNull
  public final TextView tvBirthdayLabel;

  @NonNull
  public final TextView tvBirthdayValue;

  @NonNull
  public final TextView tvGenderLabel;

  @NonNull
  public final TextView tvGenderValue;

  @NonNull
  public final TextView tvHeightLabel;

  @NonNull
  public final TextView tvHeightValue;

  @NonNull
  public final TextView tvNicknameLabel;

  @NonNull
  public final TextView tvNicknameValue;

  @NonNull
  public final TextView tvWeightLabel;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * The root comes first, then the children in the same order bind passes them. Many parameters
   * share a type, such as the ten TextViews and the five ImageViews, so reordering them here
   * without changing the call in bind would compile and silently swap which view each field points
   * to.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarChangeView avatarChangeView, @NonNull Button btSave,
      @NonNull OutlineConstraintLayout clUserContent, @NonNull View dividerBirthday,
      @NonNull View dividerGender, @NonNull View dividerHeight, @NonNull View dividerNickname,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivBirthdayArrow,
      @NonNull ImageView ivGenderArrow, @NonNull ImageView ivHeightArrow,
      @NonNull ImageView ivNicknameArrow, @NonNull ImageView ivWeightArrow,
      @NonNull TextView tvBirthdayLabel, @NonNull TextView tvBirthdayValue,
      @NonNull TextView tvGenderLabel, @NonNull TextView tvGenderValue,
      @NonNull TextView tvHeightLabel, @NonNull TextView tvHeightValue,
      @NonNull TextView tvNicknameLabel, @NonNull TextView tvNicknameValue,
      @NonNull TextView tvWeightLabel, @NonNull TextView tvWeightValue) {
    this.rootView = rootView;
    this.avatarChangeView = avatarChangeView;
    this.btSave = btSave;
    this.clUserContent = clUserContent;
    this.dividerBirthday = dividerBirthday;
    this.dividerGender = dividerGender;
    this.dividerHeight = dividerHeight;
    this.dividerNickname = dividerNickname;
    this.ivAvatar = ivAvatar;
    this.ivBirthdayArrow = ivBirthdayArrow;
    this.ivGenderArrow = ivGenderArrow;
    this.ivHeightArrow = ivHeightArrow;
    this.ivNicknameArrow = ivNicknameArrow;
    this.ivWeightArrow = ivWeightArrow;
    this.tvBirthdayLabel = tvBirthdayLabel;
    this.tvBirthdayValue = tvBirthdayValue;
    this.tvGenderLabel = tvGenderLabel;
    this.tvGenderValue = tvGenderValue;
    this.tvHeightLabel = tvHeightLabel;
    this.tvHeightValue = tvHeightValue;
    this.tvNicknameLabel = tvNicknameLabel;
    this.tvNicknameValue = tvNicknameValue;
    this.tvWeightLabel = tvWeightLabel;
    this.tvWeightValue = tvWeightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but the inflater never attaches. Attaching happens through
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. Example: if the
    // first seven lookups succeed but iv_avatar is absent, id equals R.id.iv_avatar at the break,
    // the remaining fifteen lookups never run, and the exception names iv_avatar.
    missingId: {
      // Each step assigns id before searching, which is what lets the single throw after the block
      // report the view that failed.
      id = R.id.avatarChangeView;
      AvatarChangeView avatarChangeView = ViewBindings.findChildViewById(rootView, id);
      if (avatarChangeView == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.cl_user_content;
      OutlineConstraintLayout clUserContent = ViewBindings.findChildViewById(rootView, id);
      if (clUserContent == null) {
        break missingId;
      }

      id = R.id.divider_birthday;
      View dividerBirthday = ViewBindings.findChildViewById(rootView, id);
      if (dividerBirthday == null) {
        break missingId;
      }

      id = R.id.divider_gender;
      View dividerGender = ViewBindings.findChildViewById(rootView, id);
      if (dividerGender == null) {
        break missingId;
      }

      id = R.id.divider_height;
      View dividerHeight = ViewBindings.findChildViewById(rootView, id);
      if (dividerHeight == null) {
        break missingId;
      }

      id = R.id.divider_nickname;
      View dividerNickname = ViewBindings.findChildViewById(rootView, id);
      if (dividerNickname == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_birthday_arrow;
      ImageView ivBirthdayArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdayArrow == null) {
        break missingId;
      }

      id = R.id.iv_gender_arrow;
      ImageView ivGenderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderArrow == null) {
        break missingId;
      }

      id = R.id.iv_height_arrow;
      ImageView ivHeightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHeightArrow == null) {
        break missingId;
      }

      id = R.id.iv_nickname_arrow;
      ImageView ivNicknameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNicknameArrow == null) {
        break missingId;
      }

      id = R.id.iv_weight_arrow;
      ImageView ivWeightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightArrow == null) {
        break missingId;
      }

      id = R.id.tv_birthday_label;
      TextView tvBirthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayLabel == null) {
        break missingId;
      }

      id = R.id.tv_birthday_value;
      TextView tvBirthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayValue == null) {
        break missingId;
      }

      id = R.id.tv_gender_label;
      TextView tvGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderLabel == null) {
        break missingId;
      }

      id = R.id.tv_gender_value;
      TextView tvGenderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderValue == null) {
        break missingId;
      }

      id = R.id.tv_height_label;
      TextView tvHeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightLabel == null) {
        break missingId;
      }

      id = R.id.tv_height_value;
      TextView tvHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightValue == null) {
        break missingId;
      }

      id = R.id.tv_nickname_label;
      TextView tvNicknameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameLabel == null) {
        break missingId;
      }

      id = R.id.tv_nickname_value;
      TextView tvNicknameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameValue == null) {
        break missingId;
      }

      id = R.id.tv_weight_label;
      TextView tvWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightLabel == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // All 23 children are known non-null here. The cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, avatarChangeView, btSave,
          clUserContent, dividerBirthday, dividerGender, dividerHeight, dividerNickname, ivAvatar,
          ivBirthdayArrow, ivGenderArrow, ivHeightArrow, ivNicknameArrow, ivWeightArrow,
          tvBirthdayLabel, tvBirthdayValue, tvGenderLabel, tvGenderValue, tvHeightLabel,
          tvHeightValue, tvNicknameLabel, tvNicknameValue, tvWeightLabel, tvWeightValue);
    }
    // getResourceName gives the full package:type/entry name for the message, and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
