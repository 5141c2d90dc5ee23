/*
 * Wraps a FunctionRule under a type that starts as "function".
 */
package com.norribex.cemhealth.bean

class FunctionToolBean {
    var type = "function"
    var function: FunctionRule? = null
    /**
     * Equality compares only type and function name, so two tools whose functions both are null,
     * or both lack names, count as equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || FunctionToolBean::class.java != o.javaClass) return false
        val that = o as FunctionToolBean
        return type == that.type && function?.name == that.function?.name
    }

    override fun hashCode(): Int {
        // Hashes the same two fields as equals, so equal tools hash alike.
        return 31 * type.hashCode() + (function?.name?.hashCode() ?: 0)
    }
}
