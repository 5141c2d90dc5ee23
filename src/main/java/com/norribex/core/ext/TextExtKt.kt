/*
 * Reads EditText text with surrounding whitespace trimmed, and sets TextView text from a string
 * resource.
 */
package com.norribex.core.ext

import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes

val EditText.trimmedText: String
	get() = this.text.trim().toString()

fun TextView.setTextRes(@StringRes res: Int)
{
	this.setText(res)
}
