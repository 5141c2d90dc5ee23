/*
 * Reads typed values from an Intent or a Fragment's arguments, using the API 33 class-checked
 * getters there and the untyped ones on older versions. The lazy delegates build on these getters,
 * so a property reads its extra or argument only on first access. Delegates without a default
 * yield null on a missing key or a type mismatch, while the WithDefault variants dispatch on the
 * default's runtime type.
 */
package com.norribex.core.ext

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * description: 扩展Intent的函数
 */

inline fun <reified T : Serializable> Intent.getSerializableExtra(key: String): T? {
    // API 33 and later use the class-checked overload. Older versions return an untyped value, and
    // as? turns a mismatch into null instead of throwing.
    val obj = if (Build.VERSION.SDK_INT >= 33) {
        getSerializableExtra(key, T::class.java)
    } else {
        getSerializableExtra(key)
    }
    return obj as? T
}

inline fun <reified T : Parcelable> Intent.getParcelableExtra(key: String): T? {
    val obj: T? = if (Build.VERSION.SDK_INT >= 33) {
        getParcelableExtra(key, T::class.java)
    } else {
        getParcelableExtra(key)
    }
    return obj
}

inline fun <reified T : Parcelable> Intent.getParcelableArrayListExtra(key: String): java.util.ArrayList<T>? {
    val obj: java.util.ArrayList<T>? = if (Build.VERSION.SDK_INT >= 33) {
        getParcelableArrayListExtra(key, T::class.java)
    } else {
        getParcelableArrayListExtra(key)
    }
    return obj
}

/**
 * These wrappers pass straight through to the Intent getters and are what intentExtraWithDefault
 * dispatches to.
 */
fun Intent.getIntExtra2(key: String, default: Int): Int {
    return getIntExtra(key, default)
}

fun Intent.getBooleanExtra2(key: String, default: Boolean): Boolean {
    return getBooleanExtra(key, default)
}

fun Intent.getLongExtra2(key: String, default: Long): Long {
    return getLongExtra(key, default)
}

fun Intent.getFloatExtra2(key: String, default: Float): Float {
    return getFloatExtra(key, default)
}

fun Intent.getDoubleExtra2(key: String, default: Double): Double {
    return getDoubleExtra(key, default)
}

/**
 * A missing string key, or one stored as null, yields defaultValue.
 */
fun Intent.getStringExtraOr(key: String, defaultValue: String): String {
    return getStringExtra(key) ?: defaultValue
}

/**
 * The lookup runs once, on the first read of the delegated property, and the result is cached
 * after that.
 */
inline fun <reified T> Activity.intentExtra(key: String) = lazy {
    val value = when (T::class) {
        String::class -> intent.getStringExtra(key)
        // Primitive types fall back to 0 or false, so intentExtra<Int>("page") with no "page"
        // extra yields 0, not null.
        Int::class -> intent.getIntExtra(key, 0)
        Long::class -> intent.getLongExtra(key, 0)
        Boolean::class -> intent.getBooleanExtra(key, false)
        Float::class -> intent.getFloatExtra(key, 0f)
        Double::class -> intent.getDoubleExtra(key, 0.0)
        else -> {
            when {
                // String, Int and the other types above match first, so only other types reach
                // these checks. A stored value of a different Serializable class becomes null
                // through the final as? T.
                Serializable::class.java.isAssignableFrom(T::class.java) -> {
                    if (Build.VERSION.SDK_INT >= 33) {
                        intent.getSerializableExtra(key, Serializable::class.java)
                    } else {
                        intent.getSerializableExtra(key)
                    }
                }

                Parcelable::class.java.isAssignableFrom(T::class.java) -> {
                    if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra(key, Parcelable::class.java)
                    } else {
                        intent.getParcelableExtra(key)
                    }
                }
                else -> null
            }
        }
    } as? T


    return@lazy value
}

fun <T> Activity.intentExtraWithDefault(
    key: String,
    defaultValue: T
) = lazy {
    // Dispatches on the runtime type of defaultValue. For any other type, such as a Parcelable
    // default, the intent is never read and defaultValue itself comes back.
    val value = when (defaultValue) {
        is String -> intent.getStringExtraOr(key, defaultValue)
        is Int -> intent.getIntExtra2(key, defaultValue)
        is Long -> intent.getLongExtra2(key, defaultValue)
        is Boolean -> intent.getBooleanExtra2(key, defaultValue)
        is Float -> intent.getFloatExtra2(key, defaultValue)
        is Double -> intent.getDoubleExtra2(key, defaultValue)
        else -> defaultValue
    } as T

    return@lazy value
}

inline fun <reified T> Fragment.argument(key: String) = lazy {
    // A Fragment with no arguments gets an empty Bundle, so every lookup returns null instead of
    // failing.
    val args = arguments ?: Bundle()

    val value = when (T::class) {
        String::class -> args.getString(key)
        else -> {
            if (Build.VERSION.SDK_INT >= 33) {
                // Serializable is tested before Parcelable, so a class implementing both is read
                // through getSerializable.
                if (Serializable::class.java.isAssignableFrom(T::class.java)) {
                    args.getSerializable(key, Serializable::class.java)
                } else if (Parcelable::class.java.isAssignableFrom(T::class.java)) {
                    args.getParcelable(key, T::class.java)
                } else {
                    null
                }
            } else {
                if (Serializable::class.java.isAssignableFrom(T::class.java)) {
                    args.getSerializable(key)
                } else if (Parcelable::class.java.isAssignableFrom(T::class.java)) {
                    args.getParcelable(key)
                } else {
                    null
                }
            }
        }
    } as? T


    return@lazy value
}

/**
 * Mirrors intentExtraWithDefault on the arguments Bundle; with no arguments every branch returns
 * defaultValue.
 */
fun <T> Fragment.argumentWithDefault(key: String, defaultValue: T) = lazy {
    val args = arguments ?: Bundle()

    val value = when (defaultValue) {
        is String -> args.getString(key, defaultValue)
        is Int -> args.getInt(key, defaultValue)
        is Long -> args.getLong(key, defaultValue)
        is Boolean -> args.getBoolean(key, defaultValue)
        is Float -> args.getFloat(key, defaultValue)
        is Double -> args.getDouble(key, defaultValue)
        else -> defaultValue
    } as T

    return@lazy value
}
