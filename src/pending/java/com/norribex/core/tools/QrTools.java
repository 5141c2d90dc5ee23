/*
 * Parses a scanned QR string as JSON into a QrDeviceInfo using one shared Gson, logging the error
 * and returning null when parsing throws.
 */
package com.norribex.core.tools;

import com.norribex.core.bean.QrDeviceInfo;
import com.google.gson.Gson;
import com.velvonex.Tools.log;

public class QrTools {

    public static Gson gson = new Gson();

    public static QrDeviceInfo getDeviceInfo(String qrStr) {
        try {
            return gson.fromJson(qrStr, QrDeviceInfo.class);
        } catch (Exception e) {
            log.e(e.getMessage());
        }
        return null;
    }


}
