@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.base

import kotlin.internal.InlineOnly
import kotlin.SinceKotlin

/**
 * Returns the value mapped to [key], or [defaultValue] if the map has no mapping for it.
 */
@SinceKotlin("1.2")
@InlineOnly
 inline fun <K, V> Map<out K, V>.getOrDefault2(key: K, defaultValue: V): V {
     // The cast drops the out-projection so the key and default can be passed to getOrDefault.
     return (this as Map<K, V>).getOrDefault(key, defaultValue)
}

/**
 * Removes [key] only if it is currently mapped to [value].
 */
@SinceKotlin("1.2")
@InlineOnly
 inline fun <K, V> MutableMap<out K, out V>.removeEntry(key: K, value: V): Boolean{
     // Returns false, changing nothing, when the key is absent or mapped to another value.
     return (this as MutableMap<K, V>).remove(key, value)
}
