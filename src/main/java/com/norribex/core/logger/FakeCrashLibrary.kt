/*
 * Holds crash-report hooks as companion functions; its init throws, so no instance can be made.
 */
package com.norribex.core.logger

internal class FakeCrashLibrary private constructor() {

	init {
		throw AssertionError("No instances.")
	}

	companion object {
		fun log(priority: Int, tag: String?, message: String) {
		}

		fun logWarning(t: Throwable) {

		}

		fun logError(t: Throwable) {

		}
	}
}
