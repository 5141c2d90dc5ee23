package com.norribex.healthble;

import c9.class__2;

/**
 * 蓝牙连接状态枚举
 */
public enum ConnectionState {
    NONE,
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    BLUETOOTH_OFF,
    BLUETOOTH_ON;

    /**
     * Built once, so getEntries() returns the same object on every call.
     */
    private static final o6.do__2 $ENTRIES = o6.for__2.for__4(values());

    @class__2
    public static o6.do__2<ConnectionState> getEntries() {
        return $ENTRIES;
    }
}
