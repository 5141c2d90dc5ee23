/*
 * Reads the current Wi-Fi connection through WifiManager and ConnectivityManager obtained from the
 * stored Context. SSID and BSSID are returned only while a Wi-Fi network is connected, and SSIDs
 * have their surrounding quotes removed. An SSID that reads as unknown is looked up again among
 * the configured networks by network id. is24GHzWifi matches the connected SSID against scan
 * results to check its frequency band.
 */
package com.norribex.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

public class WifiUtil {
    /**
     * Every call resolves system services through this context, so it must remain usable for the
     * object's lifetime.
     */
    private Context mContext;

    public WifiUtil(Context context) {
        mContext = context;
    }

    /*
     * 返回当前所连接的wifiSsid
     */
    public String getWifiConnectedSsid() {

        String ssid = null;
        WifiInfo info = getConnectionInfo();
        // 获取当前wifi名称
        if (info != null && isWifiConnected()) {
            int len = info.getSSID().length();
            if (info.getSSID().startsWith("\"") && info.getSSID().endsWith("\"")) {
                ssid = info.getSSID().substring(1, len - 1);
            } else {
                ssid = info.getSSID();
            }
        }

        // 对获取的ssid进行特殊处理：名称未知时从已配置的网络中查找
        if (ssid != null && ssid.contains("unknown")) {
            ssid = getWifiSSID2();
        }
        return ssid;
    }

    /**
     * Matches the configured network whose networkId equals the current one and strips a leading
     * and a trailing quote independently. Returns an empty string when nothing matches.
     */
    private String getWifiSSID2() {
        String ssid = "";
        WifiManager mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = mWifiManager.getConnectionInfo();
        int wifiId = info.getNetworkId();
        List<WifiConfiguration> configs = mWifiManager.getConfiguredNetworks();
        for (WifiConfiguration config : configs) {
            if (config.networkId == wifiId) {
                ssid = config.SSID;// 每个config.SSID是带引号的
                break;
            }
        }
        if (ssid != null) {// 去掉首尾的引号
            if (ssid.startsWith("\"")) {
                ssid = ssid.substring(1, ssid.length());
            }
            if (ssid.endsWith("\"")) {
                ssid = ssid.substring(0, ssid.length() - 1);
            }
        }
        return ssid;
    }

    /*
     * 返回当前所连接的wifi的bssid：
     */
    public String getWifiConnectedBssid() {
        String bssid = null;
        WifiInfo info = getConnectionInfo();
        // 获取当前wifi bssid
        if (info != null && isWifiConnected()) {
            bssid = info.getBSSID();
        }
        return bssid;
    }

    private WifiInfo getConnectionInfo() {
        WifiManager wifiManager = (WifiManager) mContext
                .getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo();
    }

    @SuppressWarnings("unused")
    private NetworkInfo getNetworkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    }

    /**
     * 判断Wifi是否连接
     */

    private boolean isWifiConnected() {
        boolean blnRtn = false;
        NetworkInfo netInfo = getWifiNetworkInfo();

        if (null != netInfo) {
            blnRtn = netInfo.isConnected();
        }
        return blnRtn;
    }

    private NetworkInfo getWifiNetworkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    }


    /**
     * True only if some scan result has the connected SSID and a frequency strictly between 2400
     * and 2500 MHz, such as 2437. A 5180 match or no match gives false. The connected SSID is
     * re-read for each scan result, and a raw SSID of two characters or fewer skips the scan.
     */
    public boolean is24GHzWifi() {
        // Check if the device is connected to a 2.4GHz Wi-Fi network
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        String ssid = wifiManager.getConnectionInfo().getSSID();
        if (ssid != null && ssid.length() > 2) {
            List<ScanResult> scanResults = wifiManager.getScanResults();
            for (ScanResult scanResult : scanResults) {
                if (scanResult.SSID.equals(getWifiConnectedSsid())) {
                    int frequency = scanResult.frequency;
                    if (frequency > 2400 && frequency < 2500) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
