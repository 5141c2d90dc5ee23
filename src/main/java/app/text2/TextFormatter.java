/*
 * Turns a raw string, optionally tagged with an id, into display text.
 */
package app.text2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface TextFormatter {

    @NonNull
    CharSequence format(@Nullable String id, @NonNull String raw);

}
