/*
 * Base continuation whose context is fixed to the empty coroutine context. The constructor rejects
 * a completion that runs in any other context.
 */
package app.coroutine;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.SinceKotlin;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Base class for coroutines that restrict suspension.
 */
@SinceKotlin(version = "1.3")
abstract public class RestrictedCoroutine extends kotlin.coroutines.jvm.internal.BaseContinuationImpl {
    public RestrictedCoroutine(@Nullable Continuation<Object> completion) {
        super(completion);
        // A null completion skips the check. A non-null one must return exactly the
        // EmptyCoroutineContext singleton, compared by identity, or the constructor throws
        // IllegalArgumentException.
        if (completion != null) {
            if (!(completion.getContext() == EmptyCoroutineContext.INSTANCE))
                throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    @NotNull
    public CoroutineContext getContext() {
        // Ignores the completion's context and always answers the empty one.
        return EmptyCoroutineContext.INSTANCE;
    }
}
