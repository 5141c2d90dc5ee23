/*
 * Four callbacks with no base interface; only onThisEvent carries an object, and it is never null.
 */
package app.callback;

import org.jetbrains.annotations.NotNull;

import app.data.RealMeterData;

public interface ThrowListener {
    void onThisEvent(@NotNull RealMeterData realMeterData);
    void onIfEvent(int regData);
    void onCatchEvent(int value);
    void onTryEvent(int value);
}
