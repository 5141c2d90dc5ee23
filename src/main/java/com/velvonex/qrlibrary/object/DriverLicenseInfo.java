/*
 * Holds the text fields read from a driver license barcode, such as the holder's name, address
 * parts, dates, license number and issuing country, each kept as a plain String.
 */
package com.velvonex.qrlibrary.object;

public class DriverLicenseInfo {
    /**
     * The address is split into city, state, street and zip rather than stored as lines like
     * AddressInfo.
     */
    private String addressCity;
    private String addressState;
    private String addressStreet;
    private String addressZip;
    /**
     * Birth, expiry and issue dates stay strings exactly as scanned, unlike calendar events, which
     * QRProcessorBase converts to Date.
     */
    private String birthDate;
    private String documentType;
    private String expiryDate;
    private String firstName;
    /**
     * Gender is stored as the scanned text, with no enum mapping.
     */
    private String gender;
    private String issueDate;
    private String issuingCountry;
    private String lastName;
    private String licenseNumber;
    private String middleName;

    /**
     * Parameters follow the fields' alphabetical order; all fourteen are String, so a swapped pair
     * compiles and silently mislabels data, and the call in QRProcessorBase must keep this order.
     */
    public DriverLicenseInfo(String addressCity, String addressState, String addressStreet, String addressZip,
                             String birthDate, String documentType, String expiryDate, String firstName,
                             String gender, String issueDate, String issuingCountry, String lastName,
                             String licenseNumber, String middleName) {
        this.addressCity = addressCity;
        this.addressState = addressState;
        this.addressStreet = addressStreet;
        this.addressZip = addressZip;
        this.birthDate = birthDate;
        this.documentType = documentType;
        this.expiryDate = expiryDate;
        this.firstName = firstName;
        this.gender = gender;
        this.issueDate = issueDate;
        this.issuingCountry = issuingCountry;
        this.lastName = lastName;
        this.licenseNumber = licenseNumber;
        this.middleName = middleName;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public String getAddressState() {
        return addressState;
    }

    public String getAddressStreet() {
        return addressStreet;
    }

    public String getAddressZip() {
        return addressZip;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getIssuingCountry() {
        return issuingCountry;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getMiddleName() {
        return middleName;
    }
}
