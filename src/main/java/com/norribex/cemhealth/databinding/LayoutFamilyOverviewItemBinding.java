/*
 * Binds the family overview card layout: an OutlineConstraintLayout root and eleven children
 * covering avatar, nickname, a blood-record block with value, pulse, title, reference, state and
 * status-tag texts, an icon and a divider. inflate creates the tree from
 * layout_family_overview_item, optionally adds it to a parent and calls bind. bind looks up each
 * child in a fixed order and constructs the binding only when all eleven are found; otherwise it
 * throws, naming the first missing ID.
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
import com.norribex.core.view.OutlineConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding class for the layout {@code layout_family_overview_item.xml}.
 */
public final class LayoutFamilyOverviewItemBinding implements ViewBinding {

    /**
     * 根布局，为 OutlineConstraintLayout。
     */
    @NonNull
    private final OutlineConstraintLayout rootView;

    /**
     * 显示血压记录的容器布局，使用 ConstraintLayout 进行约束布局。
     */
    @NonNull
    public final ConstraintLayout clBloodRecord;

    /**
     * 显示用户头像的图像视图，采用 ShapeableImageView 以便展现特定形状。
     */
    @NonNull
    public final ShapeableImageView ivAvatar;

    /**
     * 显示记录图标的图像视图。
     */
    @NonNull
    public final ImageView ivRecordIcon;

    /**
     * 显示血压数值的文本视图。
     */
    @NonNull
    public final TextView tvBloodPressureValue;

    /**
     * 显示用户昵称的文本视图。
     */
    @NonNull
    public final TextView tvNickname;

    /**
     * 显示脉搏信息的文本视图。
     */
    @NonNull
    public final TextView tvPulse;

    /**
     * 显示记录标题的文本视图。
     */
    @NonNull
    public final TextView tvRecordTitle;

    /**
     * 显示参考信息的文本视图。
     */
    @NonNull
    public final TextView tvReferenceInfo;

    /**
     * 显示状态信息的文本视图。
     */
    @NonNull
    public final TextView tvState;

    /**
     * 显示状态标签的文本视图。
     */
    @NonNull
    public final TextView tvStatusTag;

    /**
     * 分隔线视图。
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, so bind is the only entry point; it passes each view only after confirming it is
     * non-null.
     */
    private LayoutFamilyOverviewItemBinding(
            @NonNull OutlineConstraintLayout rootView,
            @NonNull ConstraintLayout clBloodRecord,
            @NonNull ShapeableImageView ivAvatar,
            @NonNull ImageView ivRecordIcon,
            @NonNull TextView tvBloodPressureValue,
            @NonNull TextView tvNickname,
            @NonNull TextView tvPulse,
            @NonNull TextView tvRecordTitle,
            @NonNull TextView tvReferenceInfo,
            @NonNull TextView tvState,
            @NonNull TextView tvStatusTag,
            @NonNull View viewLine
    ) {
        this.rootView = rootView;
        this.clBloodRecord = clBloodRecord;
        this.ivAvatar = ivAvatar;
        this.ivRecordIcon = ivRecordIcon;
        this.tvBloodPressureValue = tvBloodPressureValue;
        this.tvNickname = tvNickname;
        this.tvPulse = tvPulse;
        this.tvRecordTitle = tvRecordTitle;
        this.tvReferenceInfo = tvReferenceInfo;
        this.tvState = tvState;
        this.tvStatusTag = tvStatusTag;
        this.viewLine = viewLine;
    }

    /**
     * Returns the OutlineConstraintLayout type rather than View, so callers get the specific root
     * type without a cast.
     */
    @Override
    @NonNull
    public OutlineConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 使用传入的根视图绑定布局，构建并返回新的 {@link LayoutFamilyOverviewItemBinding} 实例。
     *
     * @param rootView 布局的根视图。
     * @return 绑定对象，如果检测到缺失的 View 则抛出空指针异常。
     */
    @NonNull
    public static LayoutFamilyOverviewItemBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so that after a break it names the view that was
        // not found.
        int viewId;
        // Eleven lookups run in field order inside this block; the first null breaks out, and the
        // remaining lookups are skipped.
        missingId: {
        // 查找 ID 为 cl_blood_record 的布局，负责布局血压记录部分
        viewId = R.id.cl_blood_record;
        // Although clBloodRecord is a container, each later lookup still searches from rootView,
        // not from this view.
        ConstraintLayout clBloodRecord = ViewBindings.findChildViewById(rootView, viewId);
        if (clBloodRecord == null) {
            break missingId;
        }
        // 查找 ID 为 iv_avatar 的头像视图，用于显示用户头像
        viewId = R.id.iv_avatar;
        ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, viewId);
        if (ivAvatar == null) {
            break missingId;
        }
        // 查找 ID 为 iv_record_icon 的图标视图，用于显示记录图标
        viewId = R.id.iv_record_icon;
        ImageView ivRecordIcon = ViewBindings.findChildViewById(rootView, viewId);
        if (ivRecordIcon == null) {
            break missingId;
        }
        // 查找 ID 为 tv_blood_pressure_value 的文本视图，用于显示血压具体数值
        viewId = R.id.tv_blood_pressure_value;
        TextView tvBloodPressureValue = ViewBindings.findChildViewById(rootView, viewId);
        if (tvBloodPressureValue == null) {
            break missingId;
        }
        // 查找 ID 为 tv_nickname 的文本视图，用于显示用户昵称
        viewId = R.id.tv_nickname;
        TextView tvNickname = ViewBindings.findChildViewById(rootView, viewId);
        if (tvNickname == null) {
            break missingId;
        }
        // 查找 ID 为 tv_pulse 的文本视图，用于显示脉搏信息
        viewId = R.id.tv_pulse;
        TextView tvPulse = ViewBindings.findChildViewById(rootView, viewId);
        if (tvPulse == null) {
            break missingId;
        }
        // 查找 ID 为 tv_record_title 的文本视图，用于显示记录标题
        viewId = R.id.tv_record_title;
        TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, viewId);
        if (tvRecordTitle == null) {
            break missingId;
        }
        // 查找 ID 为 tv_reference_info 的文本视图，用于显示参考信息
        viewId = R.id.tv_reference_info;
        TextView tvReferenceInfo = ViewBindings.findChildViewById(rootView, viewId);
        if (tvReferenceInfo == null) {
            break missingId;
        }
        // 查找 ID 为 tv_state 的文本视图，用于显示状态信息
        viewId = R.id.tv_state;
        TextView tvState = ViewBindings.findChildViewById(rootView, viewId);
        if (tvState == null) {
            break missingId;
        }
        // 查找 ID 为 tv_status_tag 的文本视图，用于显示状态标签
        viewId = R.id.tv_status_tag;
        TextView tvStatusTag = ViewBindings.findChildViewById(rootView, viewId);
        if (tvStatusTag == null) {
            break missingId;
        }
        // 查找 ID 为 view_line 的分隔线视图
        viewId = R.id.view_line;
        // Typed as plain View, so this check requires only that some view with the view_line ID
        // exists, whatever its class.
        View viewLine = ViewBindings.findChildViewById(rootView, viewId);
        // Final check; the return that follows casts rootView to OutlineConstraintLayout, so a
        // root of another type fails with ClassCastException instead.
        if (viewLine == null) {
            break missingId;
        }
        // 返回绑定对象，所有子视图均已找到
        return new LayoutFamilyOverviewItemBinding((OutlineConstraintLayout) rootView, clBloodRecord,
                ivAvatar, ivRecordIcon, tvBloodPressureValue, tvNickname, tvPulse, tvRecordTitle,
                tvReferenceInfo, tvState, tvStatusTag, viewLine);
        }
        // Reached only by break; getResourceName turns viewId into its full resource name, for
        // example one ending in id/tv_pulse if that lookup failed.
        String missingId = rootView.getResources().getResourceName(viewId);
        // Throwing here turns a layout mismatch into an immediate, named error instead of a null
        // field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

    /**
     * 通过 {@link LayoutInflater} 填充并绑定该布局。
     *
     * @param inflater LayoutInflater 用于实例化布局。
     * @return 绑定对象。
     */
    @NonNull
    public static LayoutFamilyOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment: the root receives no parent layout params and must be
        // added by the caller.
        return inflate(inflater, null, false);
    }

    /**
     * 填充并绑定该布局，可选择是否将其附加到父视图组中。
     *
     * @param inflater LayoutInflater 用于实例化布局。
     * @param parent 可选的父视图组（如果 attachToParent 为 true，则为必需）。
     * @param attachToParent 是否将填充的布局添加到传入的父视图组中。
     * @return 绑定对象。
     */
    @NonNull
    public static LayoutFamilyOverviewItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false so the inflater returns the item root; the parent, if
        // given, only supplies layout params at this point.
        View root = inflater.inflate(R.layout.layout_family_overview_item, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        // Binding happens after the optional addView, so a missing child throws after the root has
        // already joined parent.
        return bind(root);
    }
}
