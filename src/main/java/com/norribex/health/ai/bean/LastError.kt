/*
 * Error record whose code is typed Any, so any non-null value fits.
 */
package com.norribex.health.ai.bean

data class LastError(
    var code: Any = Any(),
    var msg: String = ""
)
