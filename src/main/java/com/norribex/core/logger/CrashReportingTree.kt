/*
 * Forwards Timber log calls to the crash-reporting hooks and drops verbose and debug messages.
 * Every other message is logged, and a throwable is also reported when the priority is warn or
 * error.
 */
package com.norribex.core.logger

import android.util.Log
import timber.log.Timber

/** A tree which logs important information for crash reporting.  */
class CrashReportingTree : Timber.Tree() {
    override fun log(
        priority: Int,
        tag: String?,
        messageArg: String,
        actualThrowable: Throwable?
    ) {
        var message = messageArg
        var throwable = actualThrowable
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return
        }

        FakeCrashLibrary.log(priority, tag, message);

        // A throwable at INFO or ASSERT priority is only logged as a message above and is not
        // reported on its own.
        if (throwable != null) {
            when (priority) {
                Log.WARN -> {
                    FakeCrashLibrary.logWarning(throwable)
                }
                Log.ERROR -> {
                    FakeCrashLibrary.logError(throwable)
                }
            }
        }
    }
}
