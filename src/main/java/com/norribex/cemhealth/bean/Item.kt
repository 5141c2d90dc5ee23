/*
 * Holds a code, a description and a name, each empty by default.
 */
package com.norribex.cemhealth.bean

data class Item(
    var code: String = "",
    var description: String = "",
    var name: String = "",
)
