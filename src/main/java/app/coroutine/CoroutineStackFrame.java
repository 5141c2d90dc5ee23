package app.coroutine;

import org.jetbrains.annotations.Nullable;
import kotlin.SinceKotlin;

/**
 * A frame in a chain of caller frames; both values may be null.
 */
@SinceKotlin(version = "1.3")
public interface CoroutineStackFrame {
    /**
     * Null here ends the caller chain.
     */
    @Nullable
    CoroutineStackFrame getCallerFrame();

    /**
     * This may be null too, so callers must check it.
     */
    @Nullable
    StackTraceElement getStackTraceElement();
}
