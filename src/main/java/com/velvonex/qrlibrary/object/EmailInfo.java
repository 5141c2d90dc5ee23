/*
 * Describes one email: its type, address, subject and body, used both for an email barcode and for
 * each email inside a contact.
 */
package com.velvonex.qrlibrary.object;

import com.velvonex.qrlibrary.type.AddressType;

public class EmailInfo {
    private AddressType type;
    private String address;
    private String body;
    private String subject;

    public EmailInfo(AddressType type, String address, String body, String subject) {
        this.type = type;
        this.address = address;
        this.body = body;
        this.subject = subject;
    }

    /**
     * ML Kit's int type code is mapped through AddressType.valueOf, the same enum that AddressInfo
     * uses.
     */
    public EmailInfo(int type, String address, String body, String subject) {
        this.type = AddressType.valueOf(type);
        this.address = address;
        this.body = body;
        this.subject = subject;
    }

    public AddressType getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public String getBody() {
        return body;
    }

    public String getSubject() {
        return subject;
    }
}
