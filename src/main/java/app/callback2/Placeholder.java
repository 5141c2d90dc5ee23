/*
 * Declares an empty, final class that has no fields or methods.
 */
package app.callback2;

public final class Placeholder {}
