/*
 * Suspending callable taking a scope and Unit; its body does nothing.
 */
package com.norribex.cemhealth.ui.main

import kotlinx.coroutines.CoroutineScope

internal class CancelConversationCoroutine {
    suspend operator fun invoke(scope: CoroutineScope, unit: Unit) {
        // 无操作
    }
}
