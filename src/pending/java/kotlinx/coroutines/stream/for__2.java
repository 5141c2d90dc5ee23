/*
 * Wraps a Java Stream in an if__2 instance and returns it typed as a StateFlow, through one static
 * method.
 */
package kotlinx.coroutines.stream;

import org.jetbrains.annotations.NotNull;

import java.util.stream.Stream;

import kotlinx.coroutines.flow.StateFlow;

public final class for__2 {
    @NotNull
    public static final <T> StateFlow<T> do__5(@NotNull Stream<T> stream) {
        return new if__2(stream);
    }
}
