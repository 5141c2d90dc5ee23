package app.ble.command;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;


public enum RequestState {
    NONE, REQUESTING, COMPLETE, FAILURE;

    @NotNull
    public static EnumEntries<RequestState> getEntries() {
        return RequestState.ENTRIES;
    }

    /**
     * Built once from values(), so getEntries returns the same instance on every call.
     */
    private static final EnumEntries<RequestState> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(RequestState.values());
}
