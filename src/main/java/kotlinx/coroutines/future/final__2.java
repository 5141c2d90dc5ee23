/*
 * Creates and returns a new CompletableFuture that is not yet complete.
 */
package kotlinx.coroutines.future;

import java.util.concurrent.CompletableFuture;

public final class final__2 {
    public static CompletableFuture do__5() {
        return new CompletableFuture();
    }
}
