/*
 * Pairs a phone number with its type, used alone and inside contacts.
 */
package com.velvonex.qrlibrary.object;

import com.velvonex.qrlibrary.type.PhoneType;

public class PhoneInfo {
    private PhoneType type;
    private String number;

    public PhoneInfo(PhoneType type, String number) {
        this.type = type;
        this.number = number;
    }

    /**
     * Maps ML Kit's int type code through PhoneType.valueOf.
     */
    public PhoneInfo(int type, String number) {
        this.type = PhoneType.valueOf(type);
        this.number = number;
    }

    public PhoneType getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }
}
