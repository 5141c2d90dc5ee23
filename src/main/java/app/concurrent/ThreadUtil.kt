/*
 * Helpers for per-thread lazily created values and for building threads whose settings are applied
 * before an optional start.
 */
package app.concurrent

object ThreadUtil {


    inline fun <T> getOrInit(local: ThreadLocal<T>, initializer: () -> T): T {

        var result = local.get()

        // Null counts as unset, so an initializer that returns null runs again on every call.
        if (result == null) {

            result = initializer()

            local.set(result)
        }

        return result
    }


    fun newThread(
            start: Boolean = true,
            daemon: Boolean = false,
            contextClassLoader: ClassLoader? = null,
            name: String? = null,
            priority: Int = -1,
            block: () -> Unit
    ): Thread {


        val t = object : Thread() {

            override fun run() {

                block()
            }
        }

        if (daemon)
            t.isDaemon = true
        // Any priority of zero or below, the default -1 included, leaves the inherited priority
        // unchanged.
        if (priority > 0)
            t.priority = priority
        if (name != null)
            t.name = name
        if (contextClassLoader != null)
            t.contextClassLoader = contextClassLoader

        if (start)
            t.start()
        return t
    }

}
