/*
 * Binds a layout whose root is a ConstraintLayout holding one required text view, tv_add_button.
 * inflate builds it from layout_health_history_add_button_item, optionally adds it to a parent,
 * and calls bind, which returns the binding or throws if that view is absent.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

/**
 * A view binding class for the layout {@code layout_health_history_add_button_item.xml}.
 */
public final class LayoutHealthHistoryAddButtonItemBinding implements ViewBinding {

    /**
     * 根布局，为 ConstraintLayout。
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 添加按钮的文本视图。
     */
    @NonNull
    public final TextView tvAddButton;

    private LayoutHealthHistoryAddButtonItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvAddButton
    ) {
        this.rootView = rootView;
        this.tvAddButton = tvAddButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 通过传入的根视图绑定布局，并创建一个新的 {@link LayoutHealthHistoryAddButtonItemBinding} 实例。
     *
     * @param rootView 布局的根视图。
     * @return 绑定对象，如果缺失必要的视图则抛出空指针异常。
     */
    @NonNull
    public static LayoutHealthHistoryAddButtonItemBinding bind(@NonNull View rootView) {
        int viewId;
        // Only one lookup, so the only ID this block can report is tv_add_button. The root is cast
        // to ConstraintLayout only after that view is found.
        missingId: {
        // 查找 ID 为 tv_add_button 的文本视图，表示添加按钮文本
        viewId = R.id.tv_add_button;
        TextView tvAddButton = ViewBindings.findChildViewById(rootView, viewId);
        if (tvAddButton == null) {
            break missingId;
        }
        // 返回绑定对象，所有子视图均已找到
        return new LayoutHealthHistoryAddButtonItemBinding((ConstraintLayout) rootView, tvAddButton);
        }
        // Reached only when tv_add_button is missing; its resource name is resolved for the
        // message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

    /**
     * 使用 {@link LayoutInflater} 填充并绑定该布局。
     *
     * @param inflater LayoutInflater 用于实例化布局。
     * @return 绑定对象。
     */
    @NonNull
    public static LayoutHealthHistoryAddButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 填充并绑定该布局，可选择是否附加到父视图组中。
     *
     * @param inflater LayoutInflater 用于实例化布局。
     * @param parent 可选的父视图组（如果 attachToParent 为 true，则为必需）。
     * @param attachToParent 是否将填充的布局添加到传入的父视图组中。
     * @return 绑定对象。
     */
    @NonNull
    public static LayoutHealthHistoryAddButtonItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attach false so the returned view is the item root, with layout params
        // taken from parent when one is given.
        View root = inflater.inflate(R.layout.layout_health_history_add_button_item, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true; bind runs only after
            // this call.
            parent.addView(root);
        }
        return bind(root);
    }
}
