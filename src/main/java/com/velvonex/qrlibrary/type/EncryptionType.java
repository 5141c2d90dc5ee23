package com.velvonex.qrlibrary.type;

/**
 * Wi-Fi encryption types, with ML Kit's Barcode.WiFi.TYPE_* codes.
 */
public enum EncryptionType {
    UNKNOWN(0), OPEN(1), WPA(2), WEP(3);

    private final int value;

    EncryptionType(int value) {
        this.value = value;
    }

    /**
     * Unknown codes give UNKNOWN.
     */
    public static EncryptionType valueOf(int value) {
        for (EncryptionType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
