/*
 * Groups a float value with an Int color and a title, all immutable.
 */
package com.norribex.cemhealth.bean

data class PieLevelBean(
    val value: Float,
    val color: Int,
    val title: String
)
