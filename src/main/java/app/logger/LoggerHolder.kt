package app.logger

internal class LoggerHolder {
    init {
        // Construction always fails; call the companion Printer's functions directly.
        throw AssertionError("No instances.")
    }

    companion object Printer {
        /**
         * @param priority the priority/type of this log message
         * @param tag      used to identify the source of a log message.  It usually identifies
         * the class or activity where the log call occurs.
         * @param message  the message you would like logged.
         */
        fun println(priority: Int, tag: String?, message: String) {}
        fun warn(t: Throwable) {}
        fun error(t: Throwable) {}
    }
}
