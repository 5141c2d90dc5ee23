/*
 * Maps any list of strings to 0, ignoring its contents and size.
 */
package com.norribex.cemhealth.ui.chat

object ZeroCountFunction : (List<String>) -> Int {
    override fun invoke(list: List<String>): Int {
        return 0
    }

}
