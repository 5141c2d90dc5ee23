package app.callback;

import org.jetbrains.annotations.NotNull;

/**
 * Single-method interface, usable as a lambda. status is never null.
 */
public interface StatusListener {
    void onStatus(@NotNull String status);
}
