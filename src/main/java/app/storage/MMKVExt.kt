/*
 * Builds MMKV-backed property delegates for String, Boolean, Int, Long and Float. Each typed
 * helper passes a read lambda and a write lambda to delegate, which wraps them with the receiver
 * MMKV instance. Every property read and write then goes straight to storage under the given key,
 * or under the property name when key is null.
 */
package app.storage

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty

fun MMKV.mmkvString(
        key: String? = null,
        defValue: String = ""
): ReadWriteProperty<Any?, String> {
    return delegate(
            key, defValue,
            { kv, k, def -> kv.decodeString(k, def) as String },
            { kv, k, v -> kv.encode(k, v) }
    )
}

fun MMKV.mmkvBoolean(
        key: String? = null,
        defValue: Boolean = false
): ReadWriteProperty<Any?, Boolean> {
    return delegate(
            key, defValue,
            { kv, k, def -> kv.getBoolean(k, def) },
            { kv, k, v -> kv.putBoolean(k, v) }
    )
}

fun MMKV.mmkvInt(
        key: String? = null,
        defValue: Int = 0
): ReadWriteProperty<Any?, Int> {
    return delegate(
            key, defValue,
            { kv, k, def -> kv.getInt(k, def) },
            { kv, k, v -> kv.putInt(k, v) }
    )
}

fun MMKV.mmkvLong(
        key: String? = null,
        defValue: Long = 0
): ReadWriteProperty<Any?, Long> {
    return delegate(
            key, defValue,
            { kv, k, def -> kv.getLong(k, def) },
            { kv, k, v -> kv.putLong(k, v) }
    )
}


fun MMKV.mmkvFloat(
    key: String? = null,
    defValue: Float = 0F
): ReadWriteProperty<Any?, Float> {
    return delegate(
        key, defValue,
        { kv, k, def -> kv.getFloat(k, def) },
        { kv, k, v -> kv.putFloat(k, v) }
    )
}


/**
 * Shared entry point for the typed helpers; a custom type can be stored by passing its own getter
 * and setter, and the getter receives defValue for an absent key.
 */
fun <T> MMKV.delegate(
        key: String? = null,
        defValue: T,
        getter: (MMKV, String, T) -> T,
        setter: (MMKV, String, T) -> Unit
): ReadWriteProperty<Any?, T> {
    return MMKVDelegate(getter, this, key, defValue, setter)
}
