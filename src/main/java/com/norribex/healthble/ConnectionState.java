/*
 * Lists six Bluetooth connection and adapter states. getEntries returns them as a Kotlin
 * EnumEntries list built once from values().
 */
package com.norribex.healthble;

import org.jetbrains.annotations.NotNull;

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

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<ConnectionState> getEntries() {
        return $ENTRIES;
    }
}
