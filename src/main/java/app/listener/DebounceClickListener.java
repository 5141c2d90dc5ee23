/*
 * Click listener that drops repeated clicks arriving within a set interval. Subclasses put their
 * click handling in onSafeClick, which runs only for clicks that pass the check.
 */
package app.listener;

import android.view.View;

public abstract class DebounceClickListener implements View.OnClickListener {
    /**
     * 每次点击时间间隔，默认1000毫秒
     */
    public int intervalMillis = 1000;

    /**
     * 上次点击的时间
     */
    public long lastClickTime = 0;

    public DebounceClickListener() {
    }

    public DebounceClickListener(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void onClick(View v) {
        // The starting lastClickTime of 0 lets the first click always pass. With 1000 ms, clicks
        // at t=5000 and t=5600 run once, and a click at t=6001 runs again. Only accepted clicks
        // move lastClickTime.
        long currentTime = System.currentTimeMillis();
        //时间差超过限制才允许通行
        if (currentTime - lastClickTime > intervalMillis) {
            lastClickTime = currentTime;
            onSafeClick(v);
        }
    }

    //被点击者实现这个方法即可
    public abstract void onSafeClick(View v);
}
