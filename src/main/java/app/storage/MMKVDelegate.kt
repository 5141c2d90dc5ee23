package app.storage

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate backed by MMKV; the property name is used as key when no key is given.
 */
class MMKVDelegate<T>(
        private val getter: (MMKV, String, T) -> T,
        private val mmkv: MMKV,
        private val key: String?,
        private val defValue: T,
        private val setter: (MMKV, String, T) -> Unit)
    : ReadWriteProperty<Any?, T> {

    /**
     * Each write goes straight to MMKV; the delegate caches nothing, so every read queries MMKV
     * again.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        setter(mmkv, key ?: property.name, value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // The !! throws if the getter yields null.
        return getter(mmkv, key ?: property.name, defValue)!!
    }
}
