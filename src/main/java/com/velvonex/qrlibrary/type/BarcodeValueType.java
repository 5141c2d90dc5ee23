package com.velvonex.qrlibrary.type;

/**
 * Kinds of barcode content, with ML Kit's Barcode.TYPE_* codes.
 */
public enum BarcodeValueType {
    UNKNOWN(0), CONTACT_INFO(1), EMAIL(2), ISBN(3), PHONE(4), PRODUCT(5), SMS(6), TEXT(7), URL(8), WIFI(9), GEO(10), CALENDAR_EVENT(11), DRIVER_LICENSE(12);

    private final int value;

    BarcodeValueType(int value) {
        this.value = value;
    }

    /**
     * Unknown codes give UNKNOWN.
     */
    public static BarcodeValueType valueOf(int value) {
        for (BarcodeValueType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
