/*
 * Thin wrappers hand messages to Timber, and initLogger chooses the tree they reach. Each wrapper
 * runs its supplier before calling Timber, whatever tree is planted.
 */
package app.logger

import android.app.Application
import timber.log.Timber

inline fun logInfo(supplier: () -> String) = Timber.d(supplier())
inline fun logDebug(supplier: () -> String) = Timber.d(supplier())
inline fun logError(supplier: () -> String) = Timber.e(supplier())
inline fun logWarning(supplier: () -> String) = Timber.w(supplier())
inline fun logVerbose(supplier: () -> String) = Timber.v(supplier())

/**
 * Every call plants another tree, so calling it twice prints each message twice.
 */
internal fun Application.initLogger(isDebug: Boolean = true) {
    if (isDebug) {
        Timber.plant(Timber.DebugTree())
    } else {
        Timber.plant(LogTree())
    }
    Timber.d("initLogger successfully, isDebug = $isDebug")
}
