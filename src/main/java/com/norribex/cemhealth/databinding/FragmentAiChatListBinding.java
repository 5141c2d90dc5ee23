/*
 * Binds the views of the fragment_ai_chat_list layout to typed final fields, so a caller can reach
 * them without repeating id lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required child by id in a fixed order and wraps the two included sub-layouts
 * in their own binding objects. Only after all of that succeeds does it call the private
 * constructor, so a returned instance never holds a null field. If any view is missing, no binding
 * is created and a NullPointerException naming the first missing id is thrown.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.cemhealth.view.AudioWaveformView;
import com.norribex.cemhealth.view.ImagePickerView;
import com.norribex.core.view.OutlineConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances are immutable. Every field is final and set once by the constructor, and the only way
 * to get an instance is through bind, directly or through inflate.
 */
public final class FragmentAiChatListBinding implements ViewBinding {
    /**
     * The layout's top-level view, cast to ConstraintLayout in bind. It is private, so callers
     * reach it only through getRoot, as the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field and the other OutlineConstraintLayout fields are looked up with that custom type.
     * If the layout declares a different class at that id, the generic lookup's result fails its
     * implicit cast in bind with a ClassCastException.
     */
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
     * Holds a binding for an included sub-layout rather than a raw view. bind wraps the found view
     * with LayoutNoQuestionContainerBinding.bind, so that include's own children are reached
     * through this field.
     */
    @NonNull
    public final LayoutNoQuestionContainerBinding llAiNoQuestionContainer;

    /**
     * Also holds a nested binding, built in bind with LayoutAiQuestionContainerBinding.bind from
     * the view at ll_ai_question_container.
     */
    @NonNull
    public final LayoutAiQuestionContainerBinding llAiQuestionContainer;

    @NonNull
    public final ConstraintLayout llBottomArea;

    @NonNull
    public final ConstraintLayout llFloatingOptionsContainer;

    @NonNull
    public final SmartRefreshLayout refreshLayoutChat;

    @NonNull
    public final RecyclerView rvChatList;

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
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null. It stores the references without further checks.
     */
    private FragmentAiChatListBinding(@NonNull ConstraintLayout rootView,
            @NonNull OutlineConstraintLayout clAskSymptoms,
            @NonNull ConstraintLayout clChatBottomControl, @NonNull ConstraintLayout clChatInput,
            @NonNull ConstraintLayout clChatType, @NonNull OutlineConstraintLayout clCheckMedications,
            @NonNull OutlineConstraintLayout clLookReport,
            @NonNull ConstraintLayout clVoiceWaveContainer, @NonNull AppCompatEditText etChatInput,
            @NonNull FrameLayout flChatContainer, @NonNull FrameLayout flSendContainer,
            @NonNull HorizontalScrollView floatingOptionScroll,
            @NonNull ImagePickerView imagePickerView, @NonNull AppCompatImageButton ivChatAddAnnex,
            @NonNull AppCompatImageButton ivChatSendButton, @NonNull ImageView ivCloseChatType,
            @NonNull ImageView ivFloatArrow, @NonNull LayoutNoQuestionContainerBinding llAiNoQuestionContainer,
            @NonNull LayoutAiQuestionContainerBinding llAiQuestionContainer,
            @NonNull ConstraintLayout llBottomArea, @NonNull ConstraintLayout llFloatingOptionsContainer,
            @NonNull SmartRefreshLayout refreshLayoutChat, @NonNull RecyclerView rvChatList,
            @NonNull TextView tvAskSymptoms, @NonNull TextView tvAskSymptomsRemark,
            @NonNull TextView tvChatType, @NonNull TextView tvCheckMedications,
            @NonNull TextView tvCheckMedicationsRemark, @NonNull TextView tvLookReport,
            @NonNull TextView tvLookReportRemark, @NonNull TextView tvThink,
            @NonNull TextView tvTouchVoice, @NonNull TextView tvTouchVoiceTip,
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
        this.llAiNoQuestionContainer = llAiNoQuestionContainer;
        this.llAiQuestionContainer = llAiQuestionContainer;
        this.llBottomArea = llBottomArea;
        this.llFloatingOptionsContainer = llFloatingOptionsContainer;
        this.refreshLayoutChat = refreshLayoutChat;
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
     * Returns the same root view that was passed to bind, not a parent. This holds even when
     * inflate attached it to a parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent. The root gets no layout params from a parent, and the
     * caller must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static FragmentAiChatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAiChatListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params for
        // the root. The inflater then returns the layout's own root rather than the parent, which
        // is what bind needs. Any attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_ai_chat_list, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly. With the one-argument overload this branch never runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view throws only after the root is
        // already attached to the parent.
        return bind(root);
    }

    /**
     * Accepts a root already inflated from this layout. Because of the cast in the return
     * statement, that root must be a ConstraintLayout.
     */
    @NonNull
    public static FragmentAiChatListBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block with its id, which is reported below.
        int id;
        // The labelled block lets every failed lookup jump to the same error path after the block.
        // Normal completion never reaches that path, because the block's last statement returns.
        missingId: {
            // Lookups run in alphabetical order of field name, and id is reassigned before each
            // one, so at a break it holds exactly the id that failed. Example: if both
            // et_chat_input and tv_think are absent, the block stops at et_chat_input, and only
            // that name appears in the exception.
            id = R.id.cl_ask_symptoms;
            // findChildViewById searches the root's descendants rather than the root itself. It
            // returns null instead of throwing when nothing matches, which is what the null check
            // relies on.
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

            id = R.id.ll_ai_no_question_container;
            // Found as a plain View, because only the nested binding's bind decides what type the
            // included root must be.
            View llAiNoQuestionContainer = ViewBindings.findChildViewById(rootView, id);
            if (llAiNoQuestionContainer == null) {
                break missingId;
            }
            // The nested bind runs its own required-view checks, so it can throw its own
            // NullPointerException, naming an id inside the include, before the remaining lookups
            // here run.
            LayoutNoQuestionContainerBinding binding_llAiNoQuestionContainer = LayoutNoQuestionContainerBinding.bind(llAiNoQuestionContainer);

            id = R.id.ll_ai_question_container;
            View llAiQuestionContainer = ViewBindings.findChildViewById(rootView, id);
            if (llAiQuestionContainer == null) {
                break missingId;
            }
            // Same pattern as the other include: the nested binding is built before the later
            // lookups, and any failure inside it stops bind at this point.
            LayoutAiQuestionContainerBinding binding_llAiQuestionContainer = LayoutAiQuestionContainerBinding.bind(llAiQuestionContainer);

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

            id = R.id.refresh_layout_chat;
            SmartRefreshLayout refreshLayoutChat = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayoutChat == null) {
                break missingId;
            }

            id = R.id.rv_chat_list;
            RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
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

            // The cast assumes the layout's top-level element is a ConstraintLayout. Any other
            // root type throws ClassCastException here, after all lookups have already succeeded.
            return new FragmentAiChatListBinding((ConstraintLayout) rootView, clAskSymptoms,
                    clChatBottomControl, clChatInput, clChatType, clCheckMedications, clLookReport,
                    clVoiceWaveContainer, etChatInput, flChatContainer, flSendContainer,
                    floatingOptionScroll, imagePickerView, ivChatAddAnnex, ivChatSendButton,
                    ivCloseChatType, ivFloatArrow, binding_llAiNoQuestionContainer,
                    binding_llAiQuestionContainer, llBottomArea, llFloatingOptionsContainer,
                    refreshLayoutChat, rvChatList, tvAskSymptoms, tvAskSymptomsRemark, tvChatType,
                    tvCheckMedications, tvCheckMedicationsRemark, tvLookReport, tvLookReportRemark,
                    tvThink, tvTouchVoice, tvTouchVoiceTip, voiceWaveView);
        }
        // getResourceName turns the numeric id held at the break into a readable
        // package:type/entry name for the message. It throws Resources.NotFoundException instead
        // if the resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try/catch. A mismatch between layout and
        // binding fails here at bind time, instead of leaving a null field to be hit on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
