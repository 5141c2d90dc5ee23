/*
 * Single-method interface, usable as a lambda; meterMode is never null.
 */
package app.callback;

import org.jetbrains.annotations.NotNull;

import protocol.MeterMode;

public interface ModeListener {
    void onMode(@NotNull MeterMode meterMode);
}
