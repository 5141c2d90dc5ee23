/*
 * Adds two callbacks to the twelve from BaseListener; onSync and onDataReady receive non-null
 * values.
 */
package app.callback;

import org.jetbrains.annotations.NotNull;

import protocol.MeterMode;
import protocol.MeterResponse;

public interface ExtendedListener extends BaseListener {
    void onSync(@NotNull MeterResponse result);
    void onDataReady(@NotNull MeterMode data);
}
