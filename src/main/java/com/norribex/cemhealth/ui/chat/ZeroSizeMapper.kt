/*
 * Maps any list of strings to 0, ignoring its contents.
 */
package com.norribex.cemhealth.ui.chat

object ZeroSizeMapper : (List<String>) -> Int {
    override fun invoke(p1: List<String>): Int = 0
}
