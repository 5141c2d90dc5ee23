package app.core;

import android.net.wifi.WifiInfo;
import android.text.TextUtils;

/**
 * The getters read WifiInfo lazily and cache the value. Because null and -1 mean "not read yet", a
 * real null or -1 is fetched again on each call.
 */
public final class WifiEntry {
    public int rssi = -1;
    public String bssid;
    public String ssid;
    public WifiInfo wifiInfo;

    public WifiEntry(WifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public final String getBssid() {
        if (this.bssid == null) {
            this.bssid = WifiInfoUtil.getBssid(this.wifiInfo);
        }
        return this.bssid;
    }

    public final String getSsid() {
        if (this.ssid == null) {
            this.ssid = WifiInfoUtil.getSsid(this.wifiInfo);
        }
        return this.ssid;
    }

    public final int getRssi() {
        if (this.rssi == -1) {
            this.rssi = WifiInfoUtil.getRssi(this.wifiInfo);
        }
        return this.rssi;
    }

    /**
     * Valid needs a WifiInfo, a non-empty SSID and a BSSID accepted by isValidBssid. The checks
     * stop at the first failure.
     */
    public final boolean isValid() {
        boolean valid = true;
        if (this.wifiInfo == null) {
            valid = false;
        } else if (TextUtils.isEmpty(this.getSsid())) {
            valid = false;
        } else if (!LocUtil.isValidBssid(this.getBssid())) {
            valid = false;
        }
        return valid;
    }
}
