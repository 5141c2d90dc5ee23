/*
 * Base PopupWindow that inflates the subclass's layout in its constructor and applies full-screen
 * size, focus, a transparent background, an animation and soft-input settings. Subclasses change
 * these after super returns.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.norribex.core.R;

public abstract class BasePopup extends PopupWindow {

    public View contentView;

    public abstract int getLayoutId();

    public Context context;

    /**
     * Creates the popup and inflates its layout
     */
    public BasePopup(Context context) {
        super(context);
        this.context = context;
        // getLayoutId runs before the subclass constructor body and field initializers, so it must
        // return a value that needs no subclass state.
        this.contentView = LayoutInflater.from(this.context).inflate(getLayoutId(), null);
        initPopup();
    }

    /**
     * init the Popupwindow
     */
    private void initPopup() {

        // 设置PopupWindow屏幕之外点击事件
        this.setOutsideTouchable(true);
        // 设置视图
        this.setContentView(contentView);
        // 设置PopupWindow的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置点击空白处是否关闭
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 设置动画
        this.setAnimationStyle(R.style.take_popWin_anim);
        // 设置软键盘模式
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This call replaces the mode set just above, so ADJUST_RESIZE is the one in effect.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }



}
