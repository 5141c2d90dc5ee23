/*
 * Declares an empty final class with no members and no behavior.
 */
package app.base;

public final class BaseMarker {
}
