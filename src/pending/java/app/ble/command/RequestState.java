package app.ble.command;

import c9.class__2;

import o6.do__2;
import o6.for__2;

public enum RequestState {
    NONE, REQUESTING, COMPLETE, FAILURE;

    @class__2
    public static do__2<RequestState> getEntries() {
        return RequestState.ENTRIES;
    }

    /**
     * Built once from values(), so getEntries returns the same instance on every call.
     */
    private static final do__2<RequestState> ENTRIES = for__2.for__4(RequestState.values());
}
