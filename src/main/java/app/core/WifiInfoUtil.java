/*
 * Null-tolerant accessors for an Android WifiInfo: a null argument gives -1 for the RSSI and null
 * for the BSSID and SSID; otherwise the WifiInfo's own values are returned.
 */
package app.core;

import android.net.wifi.WifiInfo;

public final class WifiInfoUtil {
    public static int getRssi(WifiInfo wifiInfo) {
        return wifiInfo == null ? -1 : wifiInfo.getRssi();
    }

    public static String getBssid(WifiInfo wifiInfo) {
        if (wifiInfo == null) {
            return null;
        }
        return wifiInfo.getBSSID();
    }

    public static String getSsid(WifiInfo wifiInfo) {
        if (wifiInfo == null) {
            return null;
        }
        return wifiInfo.getSSID();
    }
}
