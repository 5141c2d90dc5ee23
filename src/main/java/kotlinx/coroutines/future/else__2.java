/*
 * Turns a future's completion pair (value, exception) into resuming a suspended Kotlin
 * continuation. apply takes the pair and hands it to do__5, which resumes with the value on
 * success or with a failure on error. A CompletionException is unwrapped to its cause before
 * failing, and a null cont turns the call into a no-op.
 */
package kotlinx.coroutines.future;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import java.util.concurrent.CompletionException;
import java.util.function.BiFunction;

public final class else__2<T> implements BiFunction {

    @org.jetbrains.annotations.Nullable
    @kotlin.jvm.JvmField
    public volatile kotlin.coroutines.Continuation<? super T> cont;

    public else__2(@org.jetbrains.annotations.Nullable kotlin.coroutines.Continuation<? super T> continuation) {
        this.cont = continuation;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        do__5((T) obj, (Throwable) obj2);
        return Unit.INSTANCE;
    }

    public void do__5(@org.jetbrains.annotations.Nullable T value, @org.jetbrains.annotations.Nullable Throwable exception) {
        kotlin.coroutines.Continuation<? super T> continuation = this.cont;
        if (continuation == null) {
            return;
        }
        boolean isCompletionException = false;
        if (exception != null) {
            if (exception instanceof CompletionException) {
                isCompletionException = true;
            }
            if (isCompletionException) {
                // Unwrap the CompletionException to report its cause
                CompletionException completionException = (CompletionException) exception;
                Throwable cause = completionException.getCause();
                // A CompletionException without a cause is reported as itself.
                if (cause != null) {
                    exception = cause;
                } else {
                    exception = completionException;
                }
            }
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(ResultKt.createFailure(exception));
            return;
        }
        Result.Companion companion = Result.Companion;
        // A null exception means success, so a null value is passed through as a successful
        // result.
        continuation.resumeWith(value);
    }
}
