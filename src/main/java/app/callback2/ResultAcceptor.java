/*
 * Declares a generic single-method callback that receives one value of type T.
 */
package app.callback2;

public interface ResultAcceptor<T> { void accept(T value); }
