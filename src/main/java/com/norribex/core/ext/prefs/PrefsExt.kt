/*
 * Opens a private SharedPreferences file by name, falling back to a fixed default name.
 */
package com.norribex.core.ext.prefs

import android.content.Context
import android.content.SharedPreferences

const val SP_NAME_DEFAULT = "default_sp"

fun Context.sharedPreferences(spName: String = "default_sp"): SharedPreferences {
	return getSharedPreferences(spName, Context.MODE_PRIVATE)
}
