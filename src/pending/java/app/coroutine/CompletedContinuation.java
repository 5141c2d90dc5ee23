package app.coroutine;

import c9.class__2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A continuation that is already complete.
 */
public final class CompletedContinuation implements Continuation<Object> {

    /**
     * A single shared instance is used.
     */
    @class__2
    public static final CompletedContinuation INSTANCE = new CompletedContinuation();

    /**
     * Any attempt to resume fails.
     */
    @Override
    public void resumeWith(@class__2 Object result) {
        throw new IllegalStateException("This continuation is already complete".toString());
    }

    @Override
    @class__2
    public String toString() {
        return "This continuation is already complete";
    }

    /**
     * getContext throws as well. toString is the only member here that returns normally.
     */
    @class__2
    @Override
    public CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete".toString());
    }
}
