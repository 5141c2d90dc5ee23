package app.callback;

import org.jetbrains.annotations.NotNull;

/**
 * Single-method interface, usable as a lambda. firmwareVersion is never null.
 */
public interface StatusListener {
    void onFirmwareVersionRead(@NotNull String firmwareVersion);
}
