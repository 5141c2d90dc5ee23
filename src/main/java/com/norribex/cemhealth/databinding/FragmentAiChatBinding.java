/*
 * Wraps the fragment_ai_chat layout in one object that holds typed references to its root
 * ConstraintLayout, thirty child views and one nested binding. Either inflate() builds the view
 * tree and passes it to bind(), or a caller passes an existing tree straight to bind(). bind()
 * looks up each required ID below the root in a fixed order, stopping at the first one not found,
 * and only a complete set reaches the private constructor. After that the object only hands out
 * the references it captured; it does not look anything up again, so the fields stay tied to the
 * tree that was bound.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.cemhealth.view.AudioWaveformView;
import com.norribex.cemhealth.view.AutoScrollBottomRecyclerView;
import com.norribex.cemhealth.view.ImagePickerView;
import com.norribex.core.view.OutlineConstraintLayout;

/**
 * Implements ViewBinding, so code that expects any binding can get the top view through getRoot().
 */
public final class FragmentAiChatBinding implements ViewBinding {
  /**
   * The layout's top view, cast from the View given to bind(); it is kept private and exposed only
   * through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OutlineConstraintLayout clAskSymptoms;

  @NonNull
  public final ConstraintLayout clChatBottomControl;

  @NonNull
  public final ConstraintLayout clChatInput;

  @NonNull
  public final ConstraintLayout clChatType;

  @NonNull
  public final OutlineConstraintLayout clCheckMedications;

  @NonNull
  public final OutlineConstraintLayout clLookReport;

  @NonNull
  public final ConstraintLayout clVoiceWaveContainer;

  @NonNull
  public final AppCompatEditText etChatInput;

  @NonNull
  public final FrameLayout flChatContainer;

  @NonNull
  public final FrameLayout flSendContainer;

  @NonNull
  public final HorizontalScrollView floatingOptionScroll;

  @NonNull
  public final ImagePickerView imagePickerView;

  @NonNull
  public final AppCompatImageButton ivChatAddAnnex;

  @NonNull
  public final AppCompatImageButton ivChatSendButton;

  @NonNull
  public final ImageView ivCloseChatType;

  @NonNull
  public final ImageView ivFloatArrow;

  /**
   * Holds a nested binding rather than a bare view, so callers reach that sub-layout's children
   * through this object's own fields.
   */
  @NonNull
  public final LayoutAiQuestionContainerBinding llAiQuestionContainer;

  @NonNull
  public final ConstraintLayout llBottomArea;

  @NonNull
  public final ConstraintLayout llFloatingOptionsContainer;

  @NonNull
  public final AutoScrollBottomRecyclerView rvChatList;

  @NonNull
  public final TextView tvAskSymptoms;

  @NonNull
  public final TextView tvAskSymptomsRemark;

  @NonNull
  public final TextView tvChatType;

  @NonNull
  public final TextView tvCheckMedications;

  @NonNull
  public final TextView tvCheckMedicationsRemark;

  @NonNull
  public final TextView tvLookReport;

  @NonNull
  public final TextView tvLookReportRemark;

  @NonNull
  public final TextView tvThink;

  @NonNull
  public final TextView tvTouchVoice;

  @NonNull
  public final TextView tvTouchVoiceTip;

  @NonNull
  public final AudioWaveformView voiceWaveView;

  /**
   * Private, so bind() is the only way to create an instance. That keeps every field checked
   * before the object exists. The arguments follow the field order one for one, so adding a view
   * means changing the field list, this signature, the assignments and the call in bind()
   * together.
   */
  private FragmentAiChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineConstraintLayout clAskSymptoms, @NonNull ConstraintLayout clChatBottomControl,
      @NonNull ConstraintLayout clChatInput, @NonNull ConstraintLayout clChatType,
      @NonNull OutlineConstraintLayout clCheckMedications,
      @NonNull OutlineConstraintLayout clLookReport,
      @NonNull ConstraintLayout clVoiceWaveContainer, @NonNull AppCompatEditText etChatInput,
      @NonNull FrameLayout flChatContainer, @NonNull FrameLayout flSendContainer,
      @NonNull HorizontalScrollView floatingOptionScroll, @NonNull ImagePickerView imagePickerView,
      @NonNull AppCompatImageButton ivChatAddAnnex,
      @NonNull AppCompatImageButton ivChatSendButton, @NonNull ImageView ivCloseChatType,
      @NonNull ImageView ivFloatArrow, @NonNull LayoutAiQuestionContainerBinding llAiQuestionContainer,
      @NonNull ConstraintLayout llBottomArea,
      @NonNull ConstraintLayout llFloatingOptionsContainer,
      @NonNull AutoScrollBottomRecyclerView rvChatList, @NonNull TextView tvAskSymptoms,
      @NonNull TextView tvAskSymptomsRemark, @NonNull TextView tvChatType,
      @NonNull TextView tvCheckMedications, @NonNull TextView tvCheckMedicationsRemark,
      @NonNull TextView tvLookReport, @NonNull TextView tvLookReportRemark,
      @NonNull TextView tvThink, @NonNull TextView tvTouchVoice, @NonNull TextView tvTouchVoiceTip,
      @NonNull AudioWaveformView voiceWaveView) {
    this.rootView = rootView;
    this.clAskSymptoms = clAskSymptoms;
    this.clChatBottomControl = clChatBottomControl;
    this.clChatInput = clChatInput;
    this.clChatType = clChatType;
    this.clCheckMedications = clCheckMedications;
    this.clLookReport = clLookReport;
    this.clVoiceWaveContainer = clVoiceWaveContainer;
    this.etChatInput = etChatInput;
    this.flChatContainer = flChatContainer;
    this.flSendContainer = flSendContainer;
    this.floatingOptionScroll = floatingOptionScroll;
    this.imagePickerView = imagePickerView;
    this.ivChatAddAnnex = ivChatAddAnnex;
    this.ivChatSendButton = ivChatSendButton;
    this.ivCloseChatType = ivCloseChatType;
    this.ivFloatArrow = ivFloatArrow;
    this.llAiQuestionContainer = llAiQuestionContainer;
    this.llBottomArea = llBottomArea;
    this.llFloatingOptionsContainer = llFloatingOptionsContainer;
    this.rvChatList = rvChatList;
    this.tvAskSymptoms = tvAskSymptoms;
    this.tvAskSymptomsRemark = tvAskSymptomsRemark;
    this.tvChatType = tvChatType;
    this.tvCheckMedications = tvCheckMedications;
    this.tvCheckMedicationsRemark = tvCheckMedicationsRemark;
    this.tvLookReport = tvLookReport;
    this.tvLookReportRemark = tvLookReportRemark;
    this.tvThink = tvThink;
    this.tvTouchVoice = tvTouchVoice;
    this.tvTouchVoiceTip = tvTouchVoiceTip;
    this.voiceWaveView = voiceWaveView;
  }

  /**
   * Returns the same top view that bind() received, typed as ConstraintLayout; this is what a
   * fragment would return as its content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the layout is inflated without parent layout params and is
   * left unattached.
   */
  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is true,
   * parent must be a real ViewGroup because addView is called on it.
   */
  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params are applied, but attachToRoot is always false.
    // With true, LayoutInflater would return the parent instead of the inflated view, and bind()
    // would then search from the wrong root.
    View root = inflater.inflate(R.layout.fragment_ai_chat, parent, false);
    // Attaching by hand after inflating keeps root pointing at the layout's own top view and not
    // at the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built whether or not the view was attached, so a missing ID fails here in
    // either case.
    return bind(root);
  }

  /**
   * Finds each required view below rootView and builds the binding; a missing ID makes it throw
   * instead of returning. rootView must be a ConstraintLayout, because the final step casts it to
   * one.
   */
  @NonNull
  public static FragmentAiChatBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried, so after an early exit it names exactly the view
    // that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error code after the block. Only a full
    // pass reaches the return inside it.
    missingId: {
      // Each step sets id before its lookup. If that order were swapped, the error message would
      // report the previous view's ID.
      id = R.id.cl_ask_symptoms;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when the
      // ID is absent. The result is cast to the declared type, so a view with the right ID but the
      // wrong class fails with a cast error, not a missing-ID error.
      OutlineConstraintLayout clAskSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (clAskSymptoms == null) {
        break missingId;
      }

      id = R.id.cl_chat_bottom_control;
      ConstraintLayout clChatBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (clChatBottomControl == null) {
        break missingId;
      }

      id = R.id.cl_chat_input;
      ConstraintLayout clChatInput = ViewBindings.findChildViewById(rootView, id);
      if (clChatInput == null) {
        break missingId;
      }

      id = R.id.cl_chat_type;
      ConstraintLayout clChatType = ViewBindings.findChildViewById(rootView, id);
      if (clChatType == null) {
        break missingId;
      }

      id = R.id.cl_check_medications;
      OutlineConstraintLayout clCheckMedications = ViewBindings.findChildViewById(rootView, id);
      if (clCheckMedications == null) {
        break missingId;
      }

      id = R.id.cl_look_report;
      OutlineConstraintLayout clLookReport = ViewBindings.findChildViewById(rootView, id);
      if (clLookReport == null) {
        break missingId;
      }

      id = R.id.cl_voice_wave_container;
      ConstraintLayout clVoiceWaveContainer = ViewBindings.findChildViewById(rootView, id);
      if (clVoiceWaveContainer == null) {
        break missingId;
      }

      id = R.id.et_chat_input;
      AppCompatEditText etChatInput = ViewBindings.findChildViewById(rootView, id);
      if (etChatInput == null) {
        break missingId;
      }

      id = R.id.fl_chat_container;
      FrameLayout flChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (flChatContainer == null) {
        break missingId;
      }

      id = R.id.fl_send_container;
      FrameLayout flSendContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSendContainer == null) {
        break missingId;
      }

      id = R.id.floating_option_scroll;
      HorizontalScrollView floatingOptionScroll = ViewBindings.findChildViewById(rootView, id);
      if (floatingOptionScroll == null) {
        break missingId;
      }

      id = R.id.image_picker_view;
      ImagePickerView imagePickerView = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerView == null) {
        break missingId;
      }

      id = R.id.iv_chat_add_annex;
      AppCompatImageButton ivChatAddAnnex = ViewBindings.findChildViewById(rootView, id);
      if (ivChatAddAnnex == null) {
        break missingId;
      }

      id = R.id.iv_chat_send_button;
      AppCompatImageButton ivChatSendButton = ViewBindings.findChildViewById(rootView, id);
      if (ivChatSendButton == null) {
        break missingId;
      }

      id = R.id.iv_close_chat_type;
      ImageView ivCloseChatType = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseChatType == null) {
        break missingId;
      }

      id = R.id.iv_float_arrow;
      ImageView ivFloatArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatArrow == null) {
        break missingId;
      }

      id = R.id.ll_ai_question_container;
      // Looked up as a plain View because only its presence is checked here; its own structure is
      // left to the nested binding.
      View llAiQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAiQuestionContainer == null) {
        break missingId;
      }
      // Binds the sub-layout from the found view, so the nested binding searches only that subtree
      // for its children.
      LayoutAiQuestionContainerBinding binding_llAiQuestionContainer = LayoutAiQuestionContainerBinding.bind(llAiQuestionContainer);

      // Lookups go on in the same order as the fields. With two IDs absent, say ll_bottom_area and
      // tv_think, only ll_bottom_area is reported, because the break comes at the first null.
      id = R.id.ll_bottom_area;
      ConstraintLayout llBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (llBottomArea == null) {
        break missingId;
      }

      id = R.id.ll_floating_options_container;
      ConstraintLayout llFloatingOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFloatingOptionsContainer == null) {
        break missingId;
      }

      id = R.id.rv_chat_list;
      AutoScrollBottomRecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.tv_ask_symptoms;
      TextView tvAskSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (tvAskSymptoms == null) {
        break missingId;
      }

      id = R.id.tv_ask_symptoms_remark;
      TextView tvAskSymptomsRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvAskSymptomsRemark == null) {
        break missingId;
      }

      id = R.id.tv_chat_type;
      TextView tvChatType = ViewBindings.findChildViewById(rootView, id);
      if (tvChatType == null) {
        break missingId;
      }

      id = R.id.tv_check_medications;
      TextView tvCheckMedications = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMedications == null) {
        break missingId;
      }

      id = R.id.tv_check_medications_remark;
      TextView tvCheckMedicationsRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMedicationsRemark == null) {
        break missingId;
      }

      id = R.id.tv_look_report;
      TextView tvLookReport = ViewBindings.findChildViewById(rootView, id);
      if (tvLookReport == null) {
        break missingId;
      }

      id = R.id.tv_look_report_remark;
      TextView tvLookReportRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvLookReportRemark == null) {
        break missingId;
      }

      id = R.id.tv_think;
      TextView tvThink = ViewBindings.findChildViewById(rootView, id);
      if (tvThink == null) {
        break missingId;
      }

      id = R.id.tv_touch_voice;
      TextView tvTouchVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchVoice == null) {
        break missingId;
      }

      id = R.id.tv_touch_voice_tip;
      TextView tvTouchVoiceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchVoiceTip == null) {
        break missingId;
      }

      id = R.id.voice_wave_view;
      AudioWaveformView voiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded. The arguments must stay in the
      // constructor's parameter order, since several neighbouring parameters share a type and a
      // swap would still compile.
      return new FragmentAiChatBinding((ConstraintLayout) rootView, clAskSymptoms,
          clChatBottomControl, clChatInput, clChatType, clCheckMedications, clLookReport,
          clVoiceWaveContainer, etChatInput, flChatContainer, flSendContainer,
          floatingOptionScroll, imagePickerView, ivChatAddAnnex, ivChatSendButton, ivCloseChatType,
          ivFloatArrow, binding_llAiQuestionContainer, llBottomArea, llFloatingOptionsContainer,
          rvChatList, tvAskSymptoms, tvAskSymptomsRemark, tvChatType, tvCheckMedications,
          tvCheckMedicationsRemark, tvLookReport, tvLookReportRemark, tvThink, tvTouchVoice,
          tvTouchVoiceTip, voiceWaveView);
    }
    // Turns the numeric ID left in id into its full resource name, so the message says which view
    // is missing rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with a NullPointerException. A binding with some fields unset is never returned,
    // so callers never need to null-check the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
