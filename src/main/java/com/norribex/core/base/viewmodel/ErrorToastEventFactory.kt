/*
 * Creates a new, empty SingleLiveEvent of String on each invocation, so no two callers share one
 * instance.
 */
package com.norribex.core.base.viewmodel

import com.norribex.core.base.SingleLiveEvent

internal object ErrorToastEventFactory : () -> SingleLiveEvent<String> {
    override fun invoke(): SingleLiveEvent<String> {
        return SingleLiveEvent()
    }
}
