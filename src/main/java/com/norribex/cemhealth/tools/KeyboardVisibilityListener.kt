/*
 * Detects the soft keyboard opening or closing by watching the height of the window's visible
 * display frame on every global layout pass. The constructor registers the listener at once, so
 * the activity's content view must already exist. detach unregisters it.
 */
package com.norribex.cemhealth.tools

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * 判断键盘
 */
class KeyboardVisibilityListener(
    private val activity: Activity,
    private val onKeyboardVisibilityChanged: (Boolean) -> Unit
) {

    private val contentView: View = activity.findViewById<View>(android.R.id.content)!!
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener
    private var previousHeight = 0

    companion object {
        // 键盘阈值：连续两次高度变化阈值，避免因为布局变化而误判
        const val KEYBOARD_THRESHOLD = 100
    }

    init {
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val newHeight = getVisibleHeight()
            // previousHeight starts at 0, so the first layout only records a baseline.
            if (previousHeight != 0) {
                val heightDiff = previousHeight - newHeight
                // For example, a height drop from 2000 to 1200 gives a difference of 800 > 100 and
                // reports shown. Rising back to 2000 exceeds 1200 + 100 and reports hidden.
                // Changes of 100 px or less report nothing.
                if (heightDiff > KEYBOARD_THRESHOLD) {
                    // 键盘弹出
                    onKeyboardVisibilityChanged(true)
                } else if (newHeight > (previousHeight + KEYBOARD_THRESHOLD)) {
                    // 键盘隐藏
                    onKeyboardVisibilityChanged(false)
                }
            }
            // Updated on every pass, so the callback fires once per jump, not again while the
            // height stays put.
            previousHeight = newHeight
        }
        contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * 可见屏幕高度
     */
    private fun getVisibleHeight(): Int {
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)
        return (rect.height())
    }

    /**
     * 分离
     */
    fun detach() {
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

}
