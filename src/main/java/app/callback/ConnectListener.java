/*
 * Single-method interface, usable as a lambda; state is never null.
 */
package app.callback;

import org.jetbrains.annotations.NotNull;

import protocol.MeterResponse;

public interface ConnectListener {
    void onConnect(@NotNull MeterResponse state);
}
