/*
 * Declares a bounded collection that reports capacity, fullness, emptiness and length.
 */
package app.api;

public interface SizedCollection {
    int capacity();

    boolean isFull();

    boolean isEmpty();

    int length();
}
