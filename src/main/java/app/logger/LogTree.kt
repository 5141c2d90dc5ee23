package app.logger

import android.util.Log
import timber.log.Timber

/**
 * Release log tree: skips VERBOSE and DEBUG messages and hands the rest to [LoggerHolder].
 */
internal class LogTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return
        }
        LoggerHolder.println(priority, tag, message)
        if (t != null) {
            // Throwables reach LoggerHolder only at WARN and ERROR; at INFO or ASSERT only the
            // message is kept.
            when (priority) {
                Log.WARN -> LoggerHolder.warn(t)
                Log.ERROR -> LoggerHolder.error(t)
            }
        }
    }
}
