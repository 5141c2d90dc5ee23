/*
 * Binds the family reminder item: an OutlineConstraintLayout root with an avatar, a nickname,
 * reminder text and a time text. inflate creates the tree from layout_family_reminder_item,
 * optionally adds it to a parent, and calls bind. bind checks the four children in order and
 * builds the binding or throws, naming the first missing ID.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.core.view.OutlineConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding class for the layout {@code layout_family_reminder_item.xml}.
 */
public final class LayoutFamilyReminderItemBinding implements ViewBinding {

    /**
     * 根布局，为 OutlineConstraintLayout。
     */
    @NonNull
    private final OutlineConstraintLayout rootView;

    /**
     * 显示用户头像的图像视图，采用 ShapeableImageView 以支持自定义形状。
     */
    @NonNull
    public final ShapeableImageView ivAvatar;

    /**
     * 显示用户昵称的文本视图。
     */
    @NonNull
    public final TextView tvNickname;

    /**
     * 显示提醒内容的文本视图。
     */
    @NonNull
    public final TextView tvReminder;

    /**
     * 显示提醒时间的文本视图。
     */
    @NonNull
    public final TextView tvTime;

    /**
     * Private; bind calls it only once all four views are non-null.
     */
    private LayoutFamilyReminderItemBinding(
            @NonNull OutlineConstraintLayout rootView,
            @NonNull ShapeableImageView ivAvatar,
            @NonNull TextView tvNickname,
            @NonNull TextView tvReminder,
            @NonNull TextView tvTime
    ) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvReminder = tvReminder;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public OutlineConstraintLayout getRoot() {
        // Returns the root as OutlineConstraintLayout, narrower than ViewBinding's View, so no
        // cast is needed by callers.
        return rootView;
    }

    /**
     * 使用传入的根视图绑定布局，创建并返回新的 {@link LayoutFamilyReminderItemBinding} 实例。
     *
     * @param rootView 布局根视图。
     * @return 绑定对象，如果检测到缺失的 View 则抛出空指针异常。
     */
    @NonNull
    public static LayoutFamilyReminderItemBinding bind(@NonNull View rootView) {
        int viewId;
        // Labeled block with one exit for failure: a break skips the return and reaches the
        // exception. The order iv_avatar, tv_nickname, tv_reminder, tv_time decides which ID is
        // reported when several are absent.
        missingId: {
        // 查找 ID 为 iv_avatar 的图像视图，用于显示头像
        viewId = R.id.iv_avatar;
        ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, viewId);
        if (ivAvatar == null) {
            break missingId;
        }
        // 查找 ID 为 tv_nickname 的文本视图，用于显示用户昵称
        viewId = R.id.tv_nickname;
        TextView tvNickname = ViewBindings.findChildViewById(rootView, viewId);
        if (tvNickname == null) {
            break missingId;
        }
        // 查找 ID 为 tv_reminder 的文本视图，用于显示提醒内容
        viewId = R.id.tv_reminder;
        TextView tvReminder = ViewBindings.findChildViewById(rootView, viewId);
        if (tvReminder == null) {
            break missingId;
        }
        // 查找 ID 为 tv_time 的文本视图，用于显示提醒时间
        viewId = R.id.tv_time;
        TextView tvTime = ViewBindings.findChildViewById(rootView, viewId);
        if (tvTime == null) {
            // Last check; the return then casts rootView to OutlineConstraintLayout, which fails
            // with ClassCastException if the root type differs.
            break missingId;
        }
        // 返回绑定对象，所有子视图均已找到
        return new LayoutFamilyReminderItemBinding((OutlineConstraintLayout) rootView, ivAvatar, tvNickname,
                tvReminder, tvTime);
        }
        // viewId still holds the failed ID here, and getResourceName turns it into a readable name
        // such as one ending in id/tv_time.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

    /**
     * 通过 {@link LayoutInflater} 填充并绑定该布局。
     *
     * @param inflater LayoutInflater 用于实例化布局。
     * @return 绑定对象。
     */
    @NonNull
    public static LayoutFamilyReminderItemBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static LayoutFamilyReminderItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates unattached so the item root is returned; a non-null parent only supplies layout
        // params here.
        View root = inflater.inflate(R.layout.layout_family_reminder_item, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }
}
