/*
 * Both methods capture the current stack in a new Exception. Each hands it to
 * StackTraces.findCaller along with a marker class's simple name, CallerMarker or NewCallerMarker.
 */
package app.tracing;

import org.jetbrains.annotations.NotNull;

public final class CallerLocator {

    @NotNull
    public final StackTraceElement getCallerLocation() {
        return StackTraces.findCaller(
                new Exception(),
                CallerMarker.class.getSimpleName()
        );
    }

    @NotNull
    public final StackTraceElement getCallerLocationOfNew() {
        return StackTraces.findCaller(
                new Exception(),
                NewCallerMarker.class.getSimpleName()
        );
    }
}
