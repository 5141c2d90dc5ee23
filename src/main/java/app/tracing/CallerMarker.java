/*
 * Empty class whose simple name CallerLocator passes to StackTraces.findCaller.
 */
package app.tracing;

public final class CallerMarker {
}
