/*
 * Pairs a record timestamp with a fractional usage duration for breathing data.
 */
package com.norribex.cemhealth.bean

data class HomeBreatheBean(
    val recordTime: Long,
    val useTime: Float,
)
