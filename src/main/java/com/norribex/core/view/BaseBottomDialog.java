/*
 * Base for bottom-anchored dialogs. The constructor builds a non-cancelable Dialog, inflates a
 * shared root layout and then the subclass layout into it, and optionally adds a 10dp margin. It
 * then docks the window to the bottom with a slide animation and finally hands the view to
 * initView. Subclasses only supply the layout id and wire up views, while show and dismiss ignore
 * repeat calls.
 */
package com.norribex.core.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.norribex.core.R;

/**
 * 基础自定义弹窗，继承这个类，重写具体功能即可
 */
public abstract class BaseBottomDialog {
    private Dialog mDialog;
    protected Context mContext;

    public BaseBottomDialog(Context context) {
        this.mContext = context;

        mDialog = new Dialog(context, R.style.dialog_float_base);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_base_bottom_dialog, null);
        // setContentResId, isUseBottomSpace and initView are called from this constructor, before
        // any subclass field initializers run, so their overrides must not depend on subclass
        // fields.
        View contentView = getContentView((ViewGroup) rootView);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isUseBottomSpace()) {
            int dp10 = dp2px(mContext.getApplicationContext(), 10);
            layoutParams.setMargins(dp10, dp10, dp10, dp10);
        }
        mDialog.setContentView(rootView, layoutParams);
        setGravity(Gravity.BOTTOM);
        initView(mContext, contentView);
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 10dp gives 27.5 + 0.5 = 28.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setGravity(int gravity) {
        Window window = mDialog.getWindow();

        // Width MATCH_PARENT together with the given gravity lets the dialog span the full width
        // along that edge.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setGravity(gravity);
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.anim_dialog_slide_from_bottom);
    }

    /**
     * 设置内容
     *
     * @return 自定义弹窗的内容
     */
    private View getContentView(ViewGroup rootView) {
        // With attachToRoot true, inflate returns rootView itself rather than the new layout, so
        // initView receives the root and finds the subclass's views through it.
        return LayoutInflater.from(mContext).inflate(setContentResId(), rootView, true);
    }

    /**
     * 设置自定义样式的弹窗
     *
     * @return R.layout.XX
     */
    protected abstract int setContentResId();

    /**
     * 是否使用底边间隙
     *
     * @return 是否
     */
    protected boolean isUseBottomSpace() {
        return true;
    }

    public void setCancelable(boolean flag) {
        if (null != mDialog) {
            mDialog.setCancelable(flag);
        }
    }

    public void setCanceledOnTouchOutside(boolean touch) {
        if (null != mDialog) {
            mDialog.setCanceledOnTouchOutside(touch);
        }
    }

    public void show() {
        if (null != mDialog && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 初始化内容View，包括一些数据赋值，事件绑定
     *
     * @param contentView 弹窗内容View
     */
    protected abstract void initView(Context context, View contentView);
}
