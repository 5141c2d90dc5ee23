/*
 * One choice in a streamed chunk, holding a delta and an index that defaults to zero.
 */
package com.norribex.cemhealth.bean

data class Choice(
    var delta: Delta = Delta(),
    var index: Int = 0
)
