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
 * A view binding class for the layout {@code layout_head_title_item.xml}.
 */
public final class LayoutHeadTitleItemBinding implements ViewBinding {

    /**
     * 根视图布局，为 ConstraintLayout。
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 显示数据概览的文本视图。
     */
    @NonNull
    public final TextView tvDataOverview;

    /**
     * Only bind calls this, with tvDataOverview already found, so it is never null.
     */
    private LayoutHeadTitleItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvDataOverview
    ) {
        this.rootView = rootView;
        this.tvDataOverview = tvDataOverview;
    }

    /**
     * 获取根视图，即布局中的主容器。
     *
     * @return ConstraintLayout 根视图。
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 使用给定的根视图并构造一个新的 {@link LayoutHeadTitleItemBinding} 实例。
     *
     * @param rootView 布局的根视图
     * @return 绑定实例
     */
    @NonNull
    public static LayoutHeadTitleItemBinding bind(@NonNull View rootView) {
        // 通过根视图查找子视图，检查是否为 null
        int viewId;
        // A failed lookup breaks out of this block. The cast on return throws ClassCastException
        // if rootView is not a ConstraintLayout.
        missingId: {
        viewId = R.id.tv_data_overview; // 查找 ID 为 tv_data_overview 的文本视图
        TextView tvDataOverview = ViewBindings.findChildViewById(rootView, viewId);
        if (tvDataOverview == null) {
            break missingId;
        }
        // 构建并返回绑定实例
        return new LayoutHeadTitleItemBinding((ConstraintLayout) rootView, tvDataOverview);
        }
        // viewId still holds tv_data_overview, the only ID this layout requires.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

    /**
     * 使用 LayoutInflater 加载布局，并返回绑定实例。
     *
     * @param inflater LayoutInflater 对象
     * @return 绑定实例
     */
    @NonNull
    public static LayoutHeadTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent drops the root's layout_ attributes from the XML.
        return inflate(inflater, null, false);
    }

    /**
     * 使用 LayoutInflater 加载布局，并返回绑定实例。
     *
     * @param inflater LayoutInflater 对象
     * @param parent  可选的父视图，用于附加布局
     * @param attachToParent 是否将布局附加到父视图
     * @return 绑定实例
     */
    @NonNull
    public static LayoutHeadTitleItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // 使用 R.layout.layout_head_title_item 布局资源 ID 来填充根视图
        View root = inflater.inflate(R.layout.layout_head_title_item, parent, false);
        // parent must be non-null when attachToParent is true. Attaching happens before bind, so
        // the view stays in parent even if bind throws.
        if (attachToParent) {
            // 如果需要附加布局到父视图，则添加
            parent.addView(root);
        }
        return bind(root);  // 绑定视图并返回实例
    }
}
