package app.callback;

import com.norribex.healthble.ConnectionState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PairListener {
    /**
     * macAddress may be null, while connectionState is never null.
     */
    void onPair(@Nullable String macAddress, @NotNull ConnectionState connectionState);
}
