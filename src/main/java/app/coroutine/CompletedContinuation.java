/*
 * A single shared continuation that stands for an already finished state. Resuming it or asking
 * for its context throws IllegalStateException, and toString returns that same message.
 */
package app.coroutine;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A continuation that is already complete.
 */
public final class CompletedContinuation implements Continuation<Object> {

    @NotNull
    public static final CompletedContinuation INSTANCE = new CompletedContinuation();

    @Override
    public void resumeWith(@NotNull Object result) {
        // Every result is rejected, whether it holds a value or a failure.
        throw new IllegalStateException("This continuation is already complete".toString());
    }

    @Override
    @NotNull
    public String toString() {
        return "This continuation is already complete";
    }

    @NotNull
    @Override
    public CoroutineContext getContext() {
        // Throws instead of returning a context, so code must not treat this object as a live
        // coroutine.
        throw new IllegalStateException("This continuation is already complete".toString());
    }
}
