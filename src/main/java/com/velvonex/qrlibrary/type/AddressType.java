package com.velvonex.qrlibrary.type;

/**
 * Address and e-mail types, with ML Kit's Barcode.Address.TYPE_* codes.
 */
public enum AddressType {
    UNKNOWN(0), WORK(1), HOME(2);

    private final int value;

    AddressType(int value) {
        this.value = value;
    }

    /**
     * Unknown codes give UNKNOWN.
     */
    public static AddressType valueOf(int value) {
        for (AddressType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
