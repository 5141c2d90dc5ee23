/*
 * Pairs an address type with its address lines, built from either the library enum or ML Kit's int
 * type code.
 */
package com.velvonex.qrlibrary.object;

import com.velvonex.qrlibrary.type.AddressType;

public class AddressInfo {
    private AddressType type;
    private String[] addressLines;

    public AddressInfo(AddressType type, String[] addressLines) {
        this.type = type;
        this.addressLines = addressLines;
    }

    /**
     * Maps the int code through AddressType.valueOf.
     */
    public AddressInfo(int type, String[] addressLines) {
        this.type = AddressType.valueOf(type);
        this.addressLines = addressLines;
    }

    public AddressType getType() {
        return type;
    }

    public String[] getAddressLines() {
        return addressLines;
    }
}
