/*
 * Lazily builds a single T from the argument of the first getInstance call, with double-checked
 * locking on a volatile field; arguments of later calls are ignored.
 */
package com.norribex.core.utils

open class SingletonHolderSingleArg<out T:Any, in A>(creator: (A) -> T) {
    private val creator: (A) -> T = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) return i
        return synchronized(this) {
            val i2 = instance
            if (i2 != null) i2
            else {
                instance = creator(arg)
                instance!!
            }
        }
    }
}
