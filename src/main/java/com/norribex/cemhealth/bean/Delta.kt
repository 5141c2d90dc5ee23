/*
 * Carries a single text content value, which defaults to empty so the class can be built without
 * arguments.
 */
package com.norribex.cemhealth.bean

data class Delta (
    var content: String = ""
)
