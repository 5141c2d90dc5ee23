/*
 * Provider subtype that adds no methods.
 */
package dagger.internal;

import app.inject2.Provider;

public interface while__2<T> extends Provider<T> {}
