/*
 * TextFormatter that ignores the id and returns the raw string unchanged.
 */
package app.text2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PassthroughTextFormatter implements TextFormatter {

    @Override
    public @NonNull CharSequence format(@Nullable String id, @NonNull String raw) {
        return raw;
    }
}
