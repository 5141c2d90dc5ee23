/*
 * Empty final class with no fields, methods or behavior.
 */
package placeholder;

public final class PlaceholderB {
}
