/*
 * Holds one decoded barcode as plain data: where it sits in the image, its format and value type,
 * its raw and display text, and at most one structured payload per kind, such as contact, email or
 * Wi-Fi. Every field is set once by the constructor and read back through getters.
 */
package com.velvonex.qrlibrary.object;

import android.graphics.Point;
import android.graphics.Rect;

import com.velvonex.qrlibrary.type.BarcodeFormat;
import com.velvonex.qrlibrary.type.BarcodeValueType;

public class BarcodeInfo {
    /**
     * Rectangle around the barcode in the scanned image's coordinates.
     */
    private Rect boundingBox;
    private BarcodeFormat format;
    /**
     * Like the other payload fields here, this is null unless the scanned barcode carried that
     * kind of data.
     */
    private ContactInfo contactInfo;
    private BarcodeValueType valueType;
    private CalendarEventInfo calendarEvent;
    private DriverLicenseInfo driverLicense;
    private EmailInfo email;
    private GeoPointIinfo geoPoint;
    private PhoneInfo phone;
    private SmsInfo sms;
    private UrlBookmarkInfo url;
    private WiFiInfo wifi;

    /**
     * Both strings are passed through unchanged from the ML Kit result.
     */
    private String displayValue;
    private String rawValue;
    private Point[] cornerPoints;
    private byte[] rawBytes;

    /**
     * Sixteen positional arguments, several sharing a type, so the order used by QRProcessorBase
     * must match this signature exactly.
     */
    public BarcodeInfo(Rect boundingBox, BarcodeFormat format,
                       ContactInfo contactInfo, BarcodeValueType valueType,
                       CalendarEventInfo calendarEvent, DriverLicenseInfo driverLicense,
                       EmailInfo email, GeoPointIinfo geoPoint,
                       PhoneInfo phone, SmsInfo sms,
                       UrlBookmarkInfo url, WiFiInfo wifi,
                       String displayValue, String rawValue, Point[] cornerPoints, byte[] rawBytes) {
        this.boundingBox = boundingBox;
        this.format = format;
        this.contactInfo = contactInfo;
        this.valueType = valueType;
        this.calendarEvent = calendarEvent;
        this.driverLicense = driverLicense;
        this.email = email;
        this.geoPoint = geoPoint;
        this.phone = phone;
        this.sms = sms;
        this.url = url;
        this.wifi = wifi;

        this.displayValue = displayValue;
        this.rawValue = rawValue;
        this.cornerPoints = cornerPoints;
        this.rawBytes = rawBytes;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public BarcodeFormat getFormat() {
        return format;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public BarcodeValueType getValueType() {
        return valueType;
    }

    public CalendarEventInfo getCalendarEvent() {
        return calendarEvent;
    }

    public DriverLicenseInfo getDriverLicense() {
        return driverLicense;
    }

    public EmailInfo getEmail() {
        return email;
    }

    public GeoPointIinfo getGeoPoint() {
        return geoPoint;
    }

    public PhoneInfo getPhone() {
        return phone;
    }

    public SmsInfo getSms() {
        return sms;
    }

    public UrlBookmarkInfo getUrl() {
        return url;
    }

    public WiFiInfo getWifi() {
        return wifi;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public String getRawValue() {
        return rawValue;
    }

    public Point[] getCornerPoints() {
        // Returns the stored array itself, so changes made by a caller show up in later calls.
        return cornerPoints;
    }

    public byte[] getRawBytes() {
        // Same as the corner points: the stored byte array is returned, not a copy.
        return rawBytes;
    }
}
