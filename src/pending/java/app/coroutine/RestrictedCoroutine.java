package app.coroutine;

import c9.class__2;
import c9.const__2;
import f6.o_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Base class for coroutines that restrict suspension.
 */
@o_2(version = "1.3")
abstract public class RestrictedCoroutine extends BaseContinuation {
    public RestrictedCoroutine(@const__2 Continuation<Object> completion) {
        super(completion);
        // A null completion is accepted and skips the check. Any other completion must hold
        // exactly the EmptyCoroutineContext instance.
        if (completion != null) {
            if (!(completion.getContext() == EmptyCoroutineContext.INSTANCE))
                throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    @class__2
    public CoroutineContext getContext() {
        // This is always empty, whatever context the completion has.
        return EmptyCoroutineContext.INSTANCE;
    }
}
