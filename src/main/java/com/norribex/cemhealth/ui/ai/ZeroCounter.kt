/*
 * Counting function that ignores the given list and returns zero for any input.
 */
package com.norribex.cemhealth.ui.ai

object ZeroCounter : (List<String>) -> Int {
    override fun invoke(list: List<String>): Int {
        return 0
    }

}
