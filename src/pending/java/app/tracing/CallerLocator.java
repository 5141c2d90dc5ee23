package app.tracing;

import c9.class__2;

public final class CallerLocator {

    /**
     * The new Exception captures the current stack, and CallerMarker's simple name is passed with
     * it.
     */
    @class__2
    public final StackTraceElement getCallerLocation() {
        return StackTraces.findCaller(
                new Exception(),
                CallerMarker.class.getSimpleName()
        );
    }

    @class__2
    public final StackTraceElement getCallerLocationOfNew() {
        return StackTraces.findCaller(
                new Exception(),
                NewCallerMarker.class.getSimpleName()
        );
    }
}
