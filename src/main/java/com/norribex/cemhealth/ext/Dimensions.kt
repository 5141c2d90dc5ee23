package com.norribex.cemhealth.ext

import com.norribex.core.base.BaseApp

fun Float.dpToPxFloat(): Float {
    return this * BaseApp.appContext.resources.displayMetrics.density
}

fun Int.dpToPx(): Int {
    // Adds 0.5 before truncating to round. For example, 10dp at density 2.75 gives 28px.
    return (BaseApp.appContext.resources.displayMetrics.density * this.toFloat() + 0.5f).toInt()
}

// Called as dpToPx(10) / dpToPxFloat(15f) by the tab fragments.
@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx()
@JvmName("dpToPxFloatOf")
fun dpToPxFloat(dp: Float): Float = dp.dpToPxFloat()
