/*
 * Forwards ON_PAUSE lifecycle events to TimeHelper, choosing the Activity or Fragment handler from
 * the owner's type. Callers register the one shared observer from getObserver() on each lifecycle
 * they want tracked.
 */
package app.lifecycle

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 暂停处理器
 */
object PauseHandler {
    var enabled: Boolean = false

    private val observer =
        LifecycleEventObserver { source, event ->
            handlePause(source, event)
        }

    private fun handlePause(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event === Lifecycle.Event.ON_PAUSE) {
            // Owners that are neither an Activity nor a Fragment, and all other events, are
            // ignored.
            when (source) {
                is Activity -> {
                    TimeHelper.onPauseActivity(source)
                }

                is Fragment -> {
                    TimeHelper.onPauseFragment(source)
                }

            }
        }
    }

    fun getObserver(): LifecycleEventObserver {
        return observer
    }
}
