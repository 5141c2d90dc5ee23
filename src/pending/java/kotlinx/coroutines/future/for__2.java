package kotlinx.coroutines.future;

import stdlib.Unit;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import kotlinx.coroutines.w0_2;

/**
 * Bridges the parent type's result into the held future.
 */
public final class for__2<T> extends kotlinx.coroutines.do__2<T> implements BiFunction {

    @annotations.NotNull
    public final CompletableFuture<T> final__3;

    public for__2(@annotations.NotNull kotlin.coroutines.else__2 context, @annotations.NotNull CompletableFuture<T> completableFuture) {
        super(context, true, true);
        this.final__3 = completableFuture;
    }

    /**
     * handled is not consulted; every failure is passed to the future.
     */
    @Override
    public void Q0(@annotations.NotNull Throwable cause, boolean handled) {
        this.final__3.completeExceptionally(cause);
    }

    @Override
    public void R0(T value) {
        // complete has no effect if the future is already done, so only the first outcome sticks.
        this.final__3.complete(value);
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        U0((T) obj, (Throwable) obj2);
        return Unit.INSTANCE;
    }

    /**
     * Both arguments are ignored; every completion leads to the same call.
     */
    public void U0(@annotations.Nullable T value, @annotations.Nullable Throwable exception) {
        w0_2.do__2.if__4(this, null, 1, null);
    }
}
