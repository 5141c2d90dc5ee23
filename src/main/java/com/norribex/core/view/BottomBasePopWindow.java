/*
 * Base popup that inflates the subclass layout named by setContentView() and configures a
 * full-screen, focusable, outside-touch-dismissable window with a transparent background and a
 * shared animation.
 */
package com.norribex.core.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.norribex.core.R;

public abstract class BottomBasePopWindow extends PopupWindow {

    protected Context context;
    protected View view;

    public BottomBasePopWindow(Context context) {
        super(context);
        this.context = context;
        // setContentView() is called from the superclass constructor, before subclass fields
        // exist, so it should only return a layout id.
        view = LayoutInflater.from(context).inflate(setContentView(), null);
        initPop();
    }

    private void initPop() {
        this.setOutsideTouchable(true);
        this.setContentView(view);
        // Subclasses may change height or focus after super() returns, as the authorization popup
        // does.
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.take_popWin_anim);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public abstract int setContentView();
}
