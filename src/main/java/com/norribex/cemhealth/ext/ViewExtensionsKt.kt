/*
 * Helpers for views: one pads a view's bottom by the navigation-bar inset, the other enables or
 * disables the buttons of a toggle group.
 */
package com.norribex.cemhealth.ext

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

/**
 * 监听底部EdgeToEdge的导航栏,并进行相应的更改
 * @param consume 是否拦截
 */
fun View.applyNavigationBarInsets(consume: Boolean = true) {
    // Captured once when the listener is installed, so repeated inset dispatches add the inset to
    // the original padding rather than stacking it on each pass.
    val initialPadding = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // 处理 ViewPadding
        view.setPadding(
            view.paddingLeft, 
            view.paddingTop, 
            view.paddingRight, 
            initialPadding + navigationBars.bottom,
        )
        // The returned insets are what children receive. When consuming, only the navigation-bar
        // type is zeroed; other inset types still pass through.
        if (consume) {
            // 拦截此inset，避免其他子视图重复处理
            WindowInsetsCompat.Builder(insets)
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 0))
                .build()
        } else {
            // 不拦截，直接向下传递
            insets
        }
    }
}


fun MaterialButtonToggleGroup.setButtonsEnabled(enabled: Boolean) {
    for (i in 0 until this.childCount) {
        val child = this.getChildAt(i)
        // Only MaterialButton children change; other child views are left as they are.
        if (child is MaterialButton) {
            child.isEnabled = enabled
            // 可选：视觉反馈，例如降低透明度
            child.alpha = if (enabled) 1.0f else 0.5f
        }
    }
}
