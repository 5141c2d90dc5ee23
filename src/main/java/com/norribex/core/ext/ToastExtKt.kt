/*
 * Shows short toasts from a Context, taking a plain string, a string resource or a lambda that
 * builds the text at call time; the Fragment versions forward to these.
 */
package com.norribex.core.ext

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Context.showToast(value: String)
{
    Toast.makeText(this, value, Toast.LENGTH_SHORT).show()
}

fun Context.showToastRes(@StringRes resId: Int)
{
    Toast.makeText(this, this.getString(resId), Toast.LENGTH_SHORT).show()
}

fun Context.showToastLazy(value: () -> String)
{
    Toast.makeText(this, value(), Toast.LENGTH_SHORT).show()
}

/**
 * requireContext throws if the fragment is not attached, so call these only while it is attached.
 */
fun Fragment.showFragmentToast(value: String) = this.requireContext().showToast(value)

fun Fragment.showFragmentToastRes(@StringRes resId: Int) = this.requireContext().showToastRes(resId)

fun Fragment.showFragmentToastLazy(value: () -> String) = this.requireContext().showToastLazy(value)
