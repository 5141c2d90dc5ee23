/*
 * Pairs a label with its value, both held as immutable strings.
 */
package com.norribex.cemhealth.bean

data class Parameter(
    val label: String,
    val value: String
)
