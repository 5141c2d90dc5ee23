/*
 * Binds the family empty-state layout: the root plus an add-family button, a top guideline, a
 * placeholder image and a message text. inflate builds the tree from layout_family_no_data and
 * optionally attaches it to a parent before calling bind. bind finds each child by ID in a fixed
 * order and either constructs the binding or throws, naming the first ID it could not find.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

/**
 * A view binding class for the layout {@code layout_family_no_data.xml}.
 */
public final class LayoutFamilyNoDataBinding implements ViewBinding {

    /**
     * 布局的根视图，为 ConstraintLayout。
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 添加家庭成员的按钮。
     */
    @NonNull
    public final Button btnAddFamily;

    /**
     * 布局中的参考线，用于布局元素定位。
     */
    @NonNull
    public final Guideline guideTop;

    /**
     * 显示无数据时的占位图片。
     */
    @NonNull
    public final ImageView ivFamilyNoData;

    /**
     * 显示无数据提示信息的文本视图。
     */
    @NonNull
    public final TextView tvNoData;

    /**
     * Private, so instances come only from bind, after all four children have been found non-null.
     */
    private LayoutFamilyNoDataBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button btnAddFamily,
            @NonNull Guideline guideTop,
            @NonNull ImageView ivFamilyNoData,
            @NonNull TextView tvNoData
    ) {
        this.rootView = rootView;
        this.btnAddFamily = btnAddFamily;
        this.guideTop = guideTop;
        this.ivFamilyNoData = ivFamilyNoData;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 使用传入的根视图绑定布局，构建并返回新的 {@link LayoutFamilyNoDataBinding} 实例。
     *
     * @param rootView 布局根视图。
     * @return 绑定对象，如果检测到缺失 View 则抛出空指针异常。
     */
    @NonNull
    public static LayoutFamilyNoDataBinding bind(@NonNull View rootView) {
        int viewId;
        // Any break lands after this block at the exception. The order is btn_add_family,
        // guide_top, iv_family_no_data, tv_no_data, so when several are missing, the earliest one
        // in that order is the one named.
        missingId: {
        // 查找 ID 为 btn_add_family 的按钮控件
        viewId = R.id.btn_add_family;
        Button btnAddFamily = ViewBindings.findChildViewById(rootView, viewId);
        if (btnAddFamily == null) {
            break missingId;
        }
        // 查找 ID 为 guide_top 的参考线，用于布局定位
        viewId = R.id.guide_top;
        // The Guideline is a view in the tree like the visible children, so it is required too;
        // removing guide_top from the layout makes bind throw even though nothing visible is
        // missing.
        Guideline guideTop = ViewBindings.findChildViewById(rootView, viewId);
        if (guideTop == null) {
            break missingId;
        }
        // 查找 ID 为 iv_family_no_data 的图片视图，用于显示无数据时的占位图
        viewId = R.id.iv_family_no_data;
        ImageView ivFamilyNoData = ViewBindings.findChildViewById(rootView, viewId);
        if (ivFamilyNoData == null) {
            break missingId;
        }
        // 查找 ID 为 tv_no_data 的文本视图，用于显示无数据提示信息
        viewId = R.id.tv_no_data;
        TextView tvNoData = ViewBindings.findChildViewById(rootView, viewId);
        // Last check; after it the root is cast to ConstraintLayout in the return, which throws
        // ClassCastException if the layout root is a different type.
        if (tvNoData == null) {
            break missingId;
        }
        // 返回绑定对象，所有子视图均已找到
        return new LayoutFamilyNoDataBinding((ConstraintLayout) rootView, btnAddFamily, guideTop,
                ivFamilyNoData, tvNoData);
        }
        // Only reached via break, with viewId still holding the ID whose lookup returned null.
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
    public static LayoutFamilyNoDataBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static LayoutFamilyNoDataBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so the returned view is the layout root itself; attachment,
        // if requested, is done by hand just below.
        View root = inflater.inflate(R.layout.layout_family_no_data, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here, before any
            // view is bound.
            parent.addView(root);
        }
        return bind(root);
    }
}
