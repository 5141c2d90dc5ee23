package app.coroutine;

import c9.const__2;
import f6.o_2;

/**
 * A frame in a chain of caller frames; both values may be null.
 */
@o_2(version = "1.3")
public interface CoroutineStackFrame {
    /**
     * Null here ends the caller chain.
     */
    @const__2
    CoroutineStackFrame getCallerFrame();

    /**
     * This may be null too, so callers must check it.
     */
    @const__2
    StackTraceElement getStackTraceElement();
}
