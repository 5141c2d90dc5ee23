/*
 * Single-method interface, usable as a lambda; value is never null.
 */
package app.callback;

import org.jetbrains.annotations.NotNull;

public interface ReturnListener {

    void onReturn(@NotNull String value);
}
