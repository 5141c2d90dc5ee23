/*
 * Pairs a name with its arguments, which are held as one string.
 */
package com.norribex.health.ai.bean

data class Function(
    var arguments: String = "",
    var name: String = ""
)
