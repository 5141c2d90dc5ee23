/*
 * Maps the fragment_mine layout to typed fields. Its NestedScrollView root holds three
 * OutlineConstraintLayout views, seven LinearLayouts, two plain Views, a ShapeableImageView, three
 * ImageViews and eight TextViews. Both inflate overloads end in bind, which looks up twenty-four
 * required ids in a fixed order and keeps the current one in a shared local. bind either returns a
 * fully populated binding or throws, naming the first id not found. Each reference is final, so a
 * binding reflects the views that were present when it was built.
 */
package com.norribex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.core.view.OutlineConstraintLayout;
import com.norribex.user.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private, and exposed as a NestedScrollView through getRoot. The cast in bind requires the
   * layout's top element to be that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout actionAbout;

  @NonNull
  public final LinearLayout actionFeedBack;

  @NonNull
  public final LinearLayout actionSet;

  @NonNull
  public final OutlineConstraintLayout cardHealthHistory;

  @NonNull
  public final OutlineConstraintLayout cardSettings;

  @NonNull
  public final OutlineConstraintLayout cardUserInfo;

  /**
   * Typed as plain View, so whatever view class the layout uses for this id is accepted without a
   * cast failure.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * ShapeableImageView comes from the Material components library; the binding only holds it and
   * applies no shape or image.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBmiInfo;

  @NonNull
  public final ImageView ivEditNickname;

  @NonNull
  public final ImageView ivHealthHistoryArrow;

  @NonNull
  public final LinearLayout llFamilyHistory;

  /**
   * Held as a reference only; the binding neither adds nor removes its children.
   */
  @NonNull
  public final LinearLayout llHealthHistoryItems;

  @NonNull
  public final LinearLayout llPastHistory;

  @NonNull
  public final LinearLayout llPersonalHistory;

  @NonNull
  public final TextView tvBmiLabel;

  @NonNull
  public final TextView tvBmiStatus;

  @NonNull
  public final TextView tvBmiValue;

  @NonNull
  public final TextView tvGenderAgeLabel;

  @NonNull
  public final TextView tvGenderAgeValue;

  @NonNull
  public final TextView tvHealthHistoryTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSecurityInfo;

  /**
   * Private, so the only path to an instance is bind, which has already checked all twenty-four
   * views; the constructor just stores them. The argument order must match the call in bind.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout actionAbout, @NonNull LinearLayout actionFeedBack,
      @NonNull LinearLayout actionSet, @NonNull OutlineConstraintLayout cardHealthHistory,
      @NonNull OutlineConstraintLayout cardSettings, @NonNull OutlineConstraintLayout cardUserInfo,
      @NonNull View divider1, @NonNull View divider2, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivBmiInfo, @NonNull ImageView ivEditNickname,
      @NonNull ImageView ivHealthHistoryArrow, @NonNull LinearLayout llFamilyHistory,
      @NonNull LinearLayout llHealthHistoryItems, @NonNull LinearLayout llPastHistory,
      @NonNull LinearLayout llPersonalHistory, @NonNull TextView tvBmiLabel,
      @NonNull TextView tvBmiStatus, @NonNull TextView tvBmiValue,
      @NonNull TextView tvGenderAgeLabel, @NonNull TextView tvGenderAgeValue,
      @NonNull TextView tvHealthHistoryTitle, @NonNull TextView tvNickname,
      @NonNull TextView tvSecurityInfo) {
    this.rootView = rootView;
    this.actionAbout = actionAbout;
    this.actionFeedBack = actionFeedBack;
    this.actionSet = actionSet;
    this.cardHealthHistory = cardHealthHistory;
    this.cardSettings = cardSettings;
    this.cardUserInfo = cardUserInfo;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivAvatar = ivAvatar;
    this.ivBmiInfo = ivBmiInfo;
    this.ivEditNickname = ivEditNickname;
    this.ivHealthHistoryArrow = ivHealthHistoryArrow;
    this.llFamilyHistory = llFamilyHistory;
    this.llHealthHistoryItems = llHealthHistoryItems;
    this.llPastHistory = llPastHistory;
    this.llPersonalHistory = llPersonalHistory;
    this.tvBmiLabel = tvBmiLabel;
    this.tvBmiStatus = tvBmiStatus;
    this.tvBmiValue = tvBmiValue;
    this.tvGenderAgeLabel = tvGenderAgeLabel;
    this.tvGenderAgeValue = tvGenderAgeValue;
    this.tvHealthHistoryTitle = tvHealthHistoryTitle;
    this.tvNickname = tvNickname;
    this.tvSecurityInfo = tvSecurityInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Covariant return type, so callers get the NestedScrollView without casting.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: layout params come from the parent, while attaching is
    // governed by attachToParent. When that flag is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first view that was not found.
    int id;
    missingId: {
      // Lookups follow the order of the fields. Changing the order changes only which id is
      // reported when several views are absent, not the result when all are present.
      id = R.id_2.action_about;
      // id is assigned before each search, so a break reports this id. The assignment also casts
      // the found view, so a view of the wrong class throws ClassCastException rather than the
      // missing-view error.
      LinearLayout actionAbout = ViewBindings.findChildViewById(rootView, id);
      if (actionAbout == null) {
        break missingId;
      }

      id = R.id_2.action_feedBack;
      LinearLayout actionFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (actionFeedBack == null) {
        break missingId;
      }

      id = R.id_2.action_set;
      LinearLayout actionSet = ViewBindings.findChildViewById(rootView, id);
      if (actionSet == null) {
        break missingId;
      }

      id = R.id_2.card_health_history;
      OutlineConstraintLayout cardHealthHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardHealthHistory == null) {
        break missingId;
      }

      id = R.id_2.card_settings;
      OutlineConstraintLayout cardSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardSettings == null) {
        break missingId;
      }

      id = R.id_2.card_user_info;
      OutlineConstraintLayout cardUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardUserInfo == null) {
        break missingId;
      }

      id = R.id_2.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id_2.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id_2.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id_2.iv_bmi_info;
      ImageView ivBmiInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBmiInfo == null) {
        break missingId;
      }

      id = R.id_2.iv_edit_nickname;
      ImageView ivEditNickname = ViewBindings.findChildViewById(rootView, id);
      if (ivEditNickname == null) {
        break missingId;
      }

      id = R.id_2.iv_health_history_arrow;
      ImageView ivHealthHistoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthHistoryArrow == null) {
        break missingId;
      }

      id = R.id_2.ll_family_history;
      LinearLayout llFamilyHistory = ViewBindings.findChildViewById(rootView, id);
      if (llFamilyHistory == null) {
        break missingId;
      }

      id = R.id_2.ll_health_history_items;
      LinearLayout llHealthHistoryItems = ViewBindings.findChildViewById(rootView, id);
      if (llHealthHistoryItems == null) {
        break missingId;
      }

      id = R.id_2.ll_past_history;
      LinearLayout llPastHistory = ViewBindings.findChildViewById(rootView, id);
      if (llPastHistory == null) {
        break missingId;
      }

      id = R.id_2.ll_personal_history;
      LinearLayout llPersonalHistory = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalHistory == null) {
        break missingId;
      }

      id = R.id_2.tv_bmi_label;
      TextView tvBmiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiLabel == null) {
        break missingId;
      }

      id = R.id_2.tv_bmi_status;
      TextView tvBmiStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiStatus == null) {
        break missingId;
      }

      id = R.id_2.tv_bmi_value;
      TextView tvBmiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiValue == null) {
        break missingId;
      }

      id = R.id_2.tv_gender_age_label;
      TextView tvGenderAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderAgeLabel == null) {
        break missingId;
      }

      id = R.id_2.tv_gender_age_value;
      TextView tvGenderAgeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderAgeValue == null) {
        break missingId;
      }

      id = R.id_2.tv_health_history_title;
      TextView tvHealthHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthHistoryTitle == null) {
        break missingId;
      }

      id = R.id_2.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id_2.tv_security_info;
      TextView tvSecurityInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityInfo == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed. For example, with tv_nickname absent,
      // the first twenty-two views are found and the twenty-third check breaks out.
      // tv_security_info is then never looked up, and no binding is built.
      return new FragmentMineBinding((NestedScrollView) rootView, actionAbout, actionFeedBack,
          actionSet, cardHealthHistory, cardSettings, cardUserInfo, divider1, divider2, ivAvatar,
          ivBmiInfo, ivEditNickname, ivHealthHistoryArrow, llFamilyHistory, llHealthHistoryItems,
          llPastHistory, llPersonalHistory, tvBmiLabel, tvBmiStatus, tvBmiValue, tvGenderAgeLabel,
          tvGenderAgeValue, tvHealthHistoryTitle, tvNickname, tvSecurityInfo);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null. The
    // message carries its full resource name, such as one ending in id/tv_nickname for the case
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
