/*
 * A delegated property that stores a value and lets subclasses veto or react to each assignment.
 * On a write, setValue passes the old and new values to beforeChange, and only a true result
 * stores the new value and then calls afterChange with both. Reads return the stored value
 * directly.
 */
package app.property

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An implementation of the read/write property that has a value which can be observed for changes.
 */
abstract class ObservableProperty<V>(var value: V) : ReadWriteProperty<Any?, V> {
    override fun getValue(thisRef: Any?, property: KProperty<*>) = value
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // A false result keeps the old value and skips afterChange.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        // The value is stored before afterChange runs, so the callback sees the new value through
        // getValue.
        this.value = value
        afterChange(property, oldValue, value)
    }

    open fun beforeChange(
        property: KProperty<*>,
        oldValue: V,
        newValue: V
    ): Boolean = true

    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}
    override fun toString() = "ObservableProperty(value=$value)"
}
