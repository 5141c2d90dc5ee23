/*
 * Opens a private SharedPreferences file, named default_sp unless a name is given.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

const val defaultSpName = "default_sp"

fun Context.getPreferences(spName: String = defaultSpName): SharedPreferences {
    return getSharedPreferences(spName, Context.MODE_PRIVATE)
}
