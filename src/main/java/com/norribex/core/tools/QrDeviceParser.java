/*
 * Turns QR code JSON text into device-info beans using one shared Gson, with one method per bean
 * type. Malformed input logs the exception message and returns null instead of throwing.
 */
package com.norribex.core.tools;

import app.logging.Logger;
import com.norribex.core.bean.Qr4GDeviceInfo;
import com.norribex.core.bean.QrDeviceInfo;
import com.google.gson.Gson;

public class QrDeviceParser {
    /***
     * 解析设备二维码
     */
    public static QrDeviceInfo parseQrDevice(String qrDataSting) {
        try {
            // Gson also returns null for a null string, so a null result doesn't always mean a
            // parse error.
            return gson.fromJson(qrDataSting, QrDeviceInfo.class);
        } catch (Exception e) {
            Logger.error(e.getMessage());
            return null;
        }
    }

    /**
     * 解析4g的设备二维码
     */
    public static Qr4GDeviceInfo parseQr4GDevice(String qrDataSting) {
        try {
            return gson.fromJson(qrDataSting, Qr4GDeviceInfo.class);
        } catch (Exception e) {
            Logger.error(e.getMessage());
            return null;
        }
    }

    /**
     * Although declared after the methods, this field is initialized when the class loads, before
     * either parse method can run.
     */
    public static Gson gson = new Gson();
}
