package com.norribex.core.ext

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate backed by MMKV; the property name is used as key when no key is given.
 */
internal class MMKVDelegate<T>(
    private val getter: (MMKV, String, T) -> T,
    private val mmkv: MMKV,
    private val key: String?,
    private val defValue: T,
    private val setter: (MMKV, String, T) -> Unit
) : ReadWriteProperty<Any, T>
{
    /**
     * Nothing is cached here, so every read goes to MMKV. A null result throws
     * NullPointerException.
     */
    override operator fun getValue(thisRef: Any, property: KProperty<*>): T
        = this.getter(this.mmkv, this.key ?: property.name, this.defValue)!!

    override operator fun setValue(thisRef: Any, property: KProperty<*>, value: T)
    {
        // Uses the same key fallback as getValue, so reads and writes of one property share a key.
        this.setter(this.mmkv, this.key ?: property.name, value)
    }
}
