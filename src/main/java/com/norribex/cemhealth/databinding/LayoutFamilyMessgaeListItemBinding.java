/*
 * Gives typed access to the root and eight child views of one family-message list item, so callers
 * can reach them without repeated lookups. inflate builds the view tree from
 * layout_family_messgae_list_item, optionally adds it to a parent, then passes the root to bind.
 * bind looks up each child by ID in a fixed order. It either builds the binding or throws a
 * NullPointerException that names the first ID it could not find. The constructor is private and
 * is called only from bind, so every instance holds views that were all found in one inflated
 * tree.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding class for the layout {@code layout_family_messgae_list_item.xml}.
 */
public final class LayoutFamilyMessgaeListItemBinding implements ViewBinding {

    /**
     * 根布局视图，为 ConstraintLayout，表示整个布局。
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * “接受”按钮。
     */
    @NonNull
    public final TextView btnAccept;

    /**
     * “拒绝”按钮。
     */
    @NonNull
    public final TextView btnReject;

    /**
     * 显示头像的图像视图，采用 ShapeableImageView 以支持多种形状样式。
     */
    @NonNull
    public final ShapeableImageView ivAvatar;

    /**
     * 包含操作按钮的容器布局。
     */
    @NonNull
    public final LinearLayout llActionButtons;

    /**
     * 显示用户昵称的文本视图。
     */
    @NonNull
    public final TextView tvNickname;

    /**
     * 显示用户电话号码的文本视图。
     */
    @NonNull
    public final TextView tvPhone;

    /**
     * 显示用户请求信息的文本视图。
     */
    @NonNull
    public final TextView tvRequestInfo;

    /**
     * 显示“已添加”状态的文本视图。
     */
    @NonNull
    public final TextView tvStatusAdded;

    private LayoutFamilyMessgaeListItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView btnAccept,
            @NonNull TextView btnReject,
            @NonNull ShapeableImageView ivAvatar,
            @NonNull LinearLayout llActionButtons,
            @NonNull TextView tvNickname,
            @NonNull TextView tvPhone,
            @NonNull TextView tvRequestInfo,
            @NonNull TextView tvStatusAdded
    ) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.btnReject = btnReject;
        this.ivAvatar = ivAvatar;
        this.llActionButtons = llActionButtons;
        this.tvNickname = tvNickname;
        this.tvPhone = tvPhone;
        this.tvRequestInfo = tvRequestInfo;
        this.tvStatusAdded = tvStatusAdded;
    }

    /**
     * Returns exactly the view that was passed to bind, narrowed to ConstraintLayout. Callers add
     * or show this view; all the public child fields sit somewhere inside it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 使用传入的根视图创建并返回一个新的 {@link LayoutFamilyMessgaeListItemBinding} 实例。
     *
     * @param rootView 布局的根视图。
     * @return 绑定对象或抛出异常。
     */
    @NonNull
    public static LayoutFamilyMessgaeListItemBinding bind(@NonNull View rootView) {
        // viewId is set before each lookup rather than inlined, so that when a lookup fails and
        // control leaves the block, it still holds the ID that was not found, for the error
        // message below.
        int viewId;
        // The labeled block is the single failure exit: any break skips the return and falls
        // through to the exception. Lookups run in field order, so if both btn_reject and tv_phone
        // are absent, only btn_reject is reported.
        missingId: {
        // 查找 ID 为 btn_accept 的按钮控件
        viewId = R.id.btn_accept;
        TextView btnAccept = ViewBindings.findChildViewById(rootView, viewId);
        if (btnAccept == null) {
            break missingId;
        }
        // 查找 ID 为 btn_reject 的按钮控件
        viewId = R.id.btn_reject;
        TextView btnReject = ViewBindings.findChildViewById(rootView, viewId);
        if (btnReject == null) {
            break missingId;
        }
        // 查找 ID 为 iv_avatar 的图像视图（ShapeableImageView）
        viewId = R.id.iv_avatar;
        ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, viewId);
        if (ivAvatar == null) {
            break missingId;
        }
        // 查找 ID 为 ll_action_buttons 的线性布局，表示按钮区域
        viewId = R.id.ll_action_buttons;
        LinearLayout llActionButtons = ViewBindings.findChildViewById(rootView, viewId);
        if (llActionButtons == null) {
            break missingId;
        }
        // 查找 ID 为 tv_nickname 的文本视图，用于显示用户昵称
        viewId = R.id.tv_nickname;
        TextView tvNickname = ViewBindings.findChildViewById(rootView, viewId);
        if (tvNickname == null) {
            break missingId;
        }
        // 查找 ID 为 tv_phone 的文本视图，用于显示用户电话号码
        viewId = R.id.tv_phone;
        TextView tvPhone = ViewBindings.findChildViewById(rootView, viewId);
        if (tvPhone == null) {
            break missingId;
        }
        // 查找 ID 为 tv_request_info 的文本视图，用于显示请求信息
        viewId = R.id.tv_request_info;
        TextView tvRequestInfo = ViewBindings.findChildViewById(rootView, viewId);
        if (tvRequestInfo == null) {
            break missingId;
        }
        // 查找 ID 为 tv_status_added 的文本视图，用于显示“已添加”状态
        viewId = R.id.tv_status_added;
        TextView tvStatusAdded = ViewBindings.findChildViewById(rootView, viewId);
        // Last check; once it passes, rootView is cast to ConstraintLayout, and a root of another
        // type fails with ClassCastException rather than this method's NullPointerException.
        if (tvStatusAdded == null) {
            break missingId;
        }
        // 返回绑定对象，所有子视图均已找到
        return new LayoutFamilyMessgaeListItemBinding((ConstraintLayout) rootView, btnAccept, btnReject,
                ivAvatar, llActionButtons, tvNickname, tvPhone, tvRequestInfo, tvStatusAdded);
        }
        // Reached only through a break. getResourceName turns the int ID into its full
        // package:type/entry name, so a missing btn_reject is reported by its id/btn_reject name
        // instead of a bare number.
        String missingId = rootView.getResources().getResourceName(viewId);
        // Failing here surfaces a layout mismatch at bind time, instead of as a null dereference
        // later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

    /**
     * 通过 {@link LayoutInflater} 填充并绑定该布局。
     *
     * @param inflater LayoutInflater 用于实例化布局。
     * @return 绑定对象。
     */
    @NonNull
    public static LayoutFamilyMessgaeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and is attached nowhere;
        // the caller must add getRoot() to a container itself.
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
    public static LayoutFamilyMessgaeListItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates with attach set to false, so the inflater returns the layout root rather
        // than the parent. A non-null parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.layout_family_messgae_list_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a child is missing, the exception comes
        // after the root has already been added to parent.
        return bind(root);
    }
}
