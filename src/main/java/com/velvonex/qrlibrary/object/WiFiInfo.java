/*
 * Holds Wi-Fi network details from a barcode: network name, password and encryption type.
 */
package com.velvonex.qrlibrary.object;

import com.velvonex.qrlibrary.type.EncryptionType;

public class WiFiInfo {
    private EncryptionType encryptionType;
    private String password;
    private String ssid;

    public WiFiInfo(EncryptionType encryptionType, String password, String ssid) {
        this.encryptionType = encryptionType;
        this.password = password;
        this.ssid = ssid;
    }

    /**
     * Maps the int code through EncryptionType.valueOf; password precedes ssid, and both are
     * String, so swapping them still compiles.
     */
    public WiFiInfo(int encryptionType, String password, String ssid) {
        this.encryptionType = EncryptionType.valueOf(encryptionType);
        this.password = password;
        this.ssid = ssid;
    }

    public EncryptionType getEncryptionType() {
        return encryptionType;
    }

    public String getPassword() {
        return password;
    }

    public String getSsid() {
        return ssid;
    }
}
