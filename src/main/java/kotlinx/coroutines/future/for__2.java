/*
 * Runs a coroutine whose outcome is copied into a CompletableFuture: normal completion completes
 * the future with the value, and cancellation or failure completes it exceptionally with the
 * cause. As a BiFunction, apply cancels the coroutine whatever value or exception it receives.
 */
package kotlinx.coroutines.future;

import kotlin.Unit;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;


public final class for__2<T> extends kotlinx.coroutines.AbstractCoroutine<T> implements BiFunction {

    @org.jetbrains.annotations.NotNull
    public final CompletableFuture<T> final__3;

    public for__2(@org.jetbrains.annotations.NotNull kotlin.coroutines.CoroutineContext context, @org.jetbrains.annotations.NotNull CompletableFuture<T> completableFuture) {
        super(context, true, true);
        this.final__3 = completableFuture;
    }

    @Override
    protected void onCancelled(@org.jetbrains.annotations.NotNull Throwable cause, boolean handled) {
        this.final__3.completeExceptionally(cause);
    }

    @Override
    protected void onCompleted(T value) {
        this.final__3.complete(value);
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        U0((T) obj, (Throwable) obj2);
        return Unit.INSTANCE;
    }

    public void U0(@org.jetbrains.annotations.Nullable T value, @org.jetbrains.annotations.Nullable Throwable exception) {
        cancel((java.util.concurrent.CancellationException) null);
    }
}
