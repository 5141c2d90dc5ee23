/*
 * Wraps a Dialog whose subclass supplies a layout, which the constructor inflates into a shared
 * bottom-sheet frame before binding its views. The dialog starts non-cancelable, full width and
 * anchored to the bottom with a slide animation, with 10dp margins unless hasSideMargin is
 * overridden. Because getLayoutId and bindViews run inside the base constructor, subclass fields
 * assigned in bindViews must not have initializers, which would run afterwards and overwrite them.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.norribex.core.R;

/**
 * 底部弹出抽象Dialog
 */
public abstract class BaseBottomDialog
{
    public Context context;

    public Dialog dialog;

    public BaseBottomDialog(@NonNull Context context) {
        this.context = context;
        this.dialog = new Dialog(context, R.style.dialog_float_base);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.layout_base_bottom_dialog, null);
        // inflate with attachToRoot true returns the root, so customView is rootView itself and
        // bindViews searches the whole frame.
        View customView = inflateContent((ViewGroup) rootView);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(hasSideMargin())
        {
            int margin = dpToPx(this.context.getApplicationContext(), 10);
            params.setMargins(margin,margin,margin,margin);
        }
        this.dialog.setContentView(rootView, params);
        //默认底部显示
        setGravity(Gravity.BOTTOM);
        bindViews(this.context, customView);
    }

    /**
     * Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * 设置对话框出现的位置。使用Gravity中的属性
     * @param gravity  Gravity
     */
    public void setGravity(int gravity) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Each call also resets width, height and the slide animation, so a subclass can call it
        // after the constructor to move the dialog, as TipsDialog does with CENTER.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(gravity);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.anim_dialog_slide_from_bottom);
    }

    /**
     * 显示对话框
     */
    public void show() {
        // The isShowing checks make repeated show or dismiss calls do nothing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 是否有边界
     */
    public boolean hasSideMargin() {
        return true;
    }
    /**
     * 关闭对话框
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setCancelable2(boolean cancelable) {
        if(dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }
    public void setCanceledOnTouchOutside(boolean touchOutside) {
        if(dialog != null) {
            dialog.setCanceledOnTouchOutside(touchOutside);
        }
    }
    /**
     * 在父布局中填充当前布局
     * @param root  父布局
     */
    public final View inflateContent(ViewGroup root) {
        return LayoutInflater.from(context).inflate(getLayoutId(), root, true);
    }
    /**
     * 提供布局Id
     */
    public abstract int getLayoutId();


    /**
     * 绑定View
     * @param context Context
     * @param rootView 根布局
     */
    public abstract void bindViews(@NonNull Context context, View rootView);
}
