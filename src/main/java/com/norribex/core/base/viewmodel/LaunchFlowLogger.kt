/*
 * Debug hook for each flow element, printing it to standard output.
 */
package com.norribex.core.base.viewmodel

@Suppress("UNCHECKED_CAST")
internal class LaunchFlowLogger {
    suspend operator fun invoke(it: Any?) {
        println("onEach:$it")
    }
}
