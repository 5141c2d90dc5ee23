/*
 * Stand-in for SoftInput (com.github.liangjingkanji:soft-input), which no Maven registry serves.
 * It holds only the setWindowSoftInput extensions the project calls: they watch the window's IME
 * insets and, when the keyboard shows or hides, pad `float` (with setPadding) or lift it by the
 * keyboard height, then call onChanged.
 */
package com.drake.softinput

import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

fun Fragment.setWindowSoftInput(
    float: View? = null,
    transition: View? = view,
    editText: View? = null,
    margin: Int = 0,
    setPadding: Boolean = false,
    onChanged: (() -> Unit)? = null,
) = requireActivity().window.setWindowSoftInput(float, transition, editText, margin, setPadding, onChanged)

fun Window.setWindowSoftInput(
    float: View? = null,
    transition: View? = null,
    editText: View? = null,
    margin: Int = 0,
    setPadding: Boolean = false,
    onChanged: (() -> Unit)? = null,
) {
    var shown = false
    val basePadding = float?.paddingBottom ?: 0
    ViewCompat.setOnApplyWindowInsetsListener(decorView) { v, insets ->
        val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
        if (visible != shown) {
            shown = visible
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val offset = if (visible) (ime - nav + margin).coerceAtLeast(0) else 0
            if (float != null) {
                if (setPadding) {
                    float.setPadding(float.paddingLeft, float.paddingTop, float.paddingRight, basePadding + offset)
                } else {
                    float.translationY = -offset.toFloat()
                }
            }
            if (transition != null && transition !== float) {
                transition.translationY = -offset.toFloat()
            }
            if (visible) editText?.requestFocus()
            onChanged?.invoke()
        }
        ViewCompat.onApplyWindowInsets(v, insets)
    }
}
