/*
 * Read-only view of two measures: a retry count and a time in milliseconds.
 */
package app.core;

public interface Metrics {

    int getRetryCount();

    long getTimeMillis();
}
