package com.velvonex.qrlibrary.type;

/**
 * Phone number types, with ML Kit's Barcode.Phone.TYPE_* codes.
 */
public enum PhoneType {
    UNKNOWN(0), WORK(1), HOME(2), FAX(3), MOBILE(4);

    private final int value;

    PhoneType(int value) {
        this.value = value;
    }

    /**
     * Unknown codes give UNKNOWN.
     */
    public static PhoneType valueOf(int value) {
        for (PhoneType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
