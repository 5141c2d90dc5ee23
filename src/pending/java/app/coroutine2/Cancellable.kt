/*
 * Starts coroutines so that any throwable raised while creating, intercepting or dispatching them
 * is handed to a completion continuation and then rethrown.
 */
package app.coroutine2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.r0_2

@r0_2
internal fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) =
    runSafely(completion) {
        // Creates the coroutine without starting it, wraps it with the context's interceptor, then
        // resumes it with Unit to start it cancellably.
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    }

/**
 * Resumes with the failure first, then rethrows the same exception so the caller still sees it.
 */
internal fun Continuation<*>.resumeWithStackTrace(exception: Throwable) {
    resumeWith(Result.failure(exception))

    throw exception
}

/**
 * Runs given [block] and resumes [continuation] if any throwable was caught.
 */
internal inline fun runSafely(continuation: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        continuation.resumeWithStackTrace(e)
    }
}

internal fun <R, T> (suspend (R) -> T).startCoroutineCancellable(
    receiver: R, completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) =
    runSafely(completion) {
        // Same start sequence as the receiver-less form, with onCancellation forwarded to the
        // resume call.
        createCoroutineUnintercepted(receiver, completion)
            .intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    }

internal fun Continuation<Unit>.startCoroutineCancellable(fatalCompletion: Continuation<*>) =
    runSafely(fatalCompletion) {
        // The continuation already exists, so only interception and the cancellable resume are
        // needed.
        intercepted().resumeCancellableWith(Result.success(Unit))
    }
