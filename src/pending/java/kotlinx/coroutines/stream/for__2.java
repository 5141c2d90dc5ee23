package kotlinx.coroutines.stream;

import annotations.NotNull;

import java.util.stream.Stream;

import kotlinx.coroutines.flow.this__2;

public final class for__2 {
    @NotNull
    public static final <T> this__2<T> do__5(@NotNull Stream<T> stream) {
        return new if__2(stream);
    }
}
