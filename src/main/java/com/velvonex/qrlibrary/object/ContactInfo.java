/*
 * Groups the fields of a contact card barcode: a structured name, organization and title, plus
 * lists of addresses, emails, phones and URLs, all fixed at construction.
 */
package com.velvonex.qrlibrary.object;

import java.util.List;

public class ContactInfo {
    /**
     * Null when the card had no name.
     */
    private PersonNameInfo name;
    private String organization;
    private String title;
    /**
     * When built by QRProcessorBase, the address, email and phone lists are never null, only
     * empty; urls is the scanner's list as given.
     */
    private List<AddressInfo> address;
    private List<EmailInfo> emails;
    private List<PhoneInfo> phones;
    private List<String> urls;

    public ContactInfo(PersonNameInfo name, String organization, String title,
                       List<AddressInfo> address,
                       List<EmailInfo> emails,
                       List<PhoneInfo> phones,
                       List<String> urls) {
        this.name = name;
        this.organization = organization;
        this.title = title;
        this.address = address;
        this.emails = emails;
        this.phones = phones;
        this.urls = urls;
    }

    public PersonNameInfo getName() {
        return name;
    }

    public String getOrganization() {
        return organization;
    }

    public String getTitle() {
        return title;
    }

    public List<AddressInfo> getAddress() {
        return address;
    }

    public List<EmailInfo> getEmails() {
        return emails;
    }

    public List<PhoneInfo> getPhones() {
        return phones;
    }

    public List<String> getUrls() {
        return urls;
    }
}
