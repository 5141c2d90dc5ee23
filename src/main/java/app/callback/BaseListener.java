/*
 * Declares twelve abstract callbacks with no default bodies, so any class implementing this or an
 * interface extending it must define all twelve.
 */
package app.callback;

import org.jetbrains.annotations.NotNull;

public interface BaseListener {

    void onReady(boolean enabled);

    void onKey(@NotNull String key);

    void onName(@NotNull String address);

    void onValue(@NotNull String value);

    void onState(boolean enabled);

    void onRange(int battery, int batteryType);

    void onPassword(@NotNull String password);

    void onEvent(@NotNull String value);

    void onText(@NotNull String value);

    void onToggle(boolean isFirstConnect);

    void onStep(int progress);

    void onInfo(@NotNull String hex);
}
