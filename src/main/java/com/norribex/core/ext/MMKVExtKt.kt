/*
 * Creates MMKVDelegate property delegates for string, int, long, float and boolean values, plus a
 * generic form with caller-supplied read and write functions. Each stores under the given key or,
 * when key is null, under the property name, and reads fall back to defValue when nothing is
 * stored for that key.
 */
package com.norribex.core.ext

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty

/**
 * Strings are read with decodeString and written with encode, while the other typed delegates use
 * MMKV's get and put methods.
 */
fun MMKV.stringDelegate(
    key: String? = null,
    defValue: String = ""
): ReadWriteProperty<Any, String> = MMKVDelegate(
    getter = { mmkv, key, value -> mmkv.decodeString(key, value) as String },
    mmkv = this,
    key = key,
    defValue = defValue
) { mmkv, key, value ->
    mmkv.encode(key, value)
}

fun MMKV.intDelegate(
    key: String? = null,
    defValue: Int = 0
): ReadWriteProperty<Any, Int> = MMKVDelegate(
    getter = MMKV::getInt,
    mmkv = this,
    key = key,
    defValue = defValue
) { mmkv, key, value ->
    mmkv.putInt(key, value)
}

fun MMKV.longDelegate(
    key: String? = null,
    defValue: Long = 0L
): ReadWriteProperty<Any, Long> = MMKVDelegate(
    getter = MMKV::getLong,
    mmkv = this,
    key = key,
    defValue = defValue
) { mmkv, key, value ->
    mmkv.putLong(key, value)
}

fun MMKV.floatDelegate(
    key: String? = null,
    defValue: Float = 0.0f
): ReadWriteProperty<Any, Float> = MMKVDelegate(
    getter = MMKV::getFloat,
    mmkv = this,
    key = key,
    defValue = defValue
) { mmkv, key, value ->
    mmkv.putFloat(key, value)
}

fun MMKV.booleanDelegate(
    key: String? = null,
    defValue: Boolean = false
): ReadWriteProperty<Any, Boolean> = MMKVDelegate(
    getter = MMKV::getBoolean,
    mmkv = this,
    key = key,
    defValue = defValue
) { mmkv, key, value ->
    mmkv.putBoolean(key, value)
}

/**
 * The getter receives defValue for missing keys and must not return null, since MMKVDelegate
 * applies !! to its result.
 */
fun <T> MMKV.genericDelegate(
    key: String? = null,
    defValue: T,
    getter: (MMKV, String, T) -> T,
    setter: (MMKV, String, T) -> Unit
): ReadWriteProperty<Any, T> = MMKVDelegate(
    getter = getter,
    mmkv = this,
    key = key,
    defValue = defValue,
    setter = setter
)
