/*
 * Reads the current Wi-Fi connection through WifiManager and ConnectivityManager: SSID, BSSID,
 * connected state, and whether a 2.4 GHz access point with the current SSID is in the scan
 * results. getSsid and getBssid return null unless Wi-Fi is connected.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

class WifiUtil(val context: Context) {


    fun getCurrentNetworkSsid(): String {
        var ssid = ""
        val wm = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val currentNetworkId = wm.getConnectionInfo().getNetworkId()
        val configuredNetworks = wm.getConfiguredNetworks()
        // If no configured network has the current network id, the result stays an empty string.
        for (nc in configuredNetworks) {
            if (nc.networkId == currentNetworkId) {
                ssid = nc.SSID
                break
            }
        }
        // Strip the surrounding quotes of the configured SSID
        if (ssid.startsWith("\""))
            ssid = ssid.substring(1, ssid.length)

        if (ssid.endsWith("\""))
            ssid = ssid.substring(0, ssid.length - 1)
        return ssid
    }

    fun getConnectionInfo2(): WifiInfo {

        val wm = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wm.getConnectionInfo()
    }

    @SuppressLint("MissingPermission")
    fun isSsidInScanResults(): Boolean {

        val wifiManager = this.context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val cin = wifiManager.getConnectionInfo()
        val deviceSsid = cin.ssid
        // This only requests a scan; scanResults below returns the results already held, not ones
        // from this request.
        wifiManager.startScan()
        // Example: a two-character SSID such as a pair of quotes gives false without reading scan
        // results.
        return if (deviceSsid != null && deviceSsid.length > 2) {
            val scanResults = wifiManager.scanResults
            // Looks for a 2.4 GHz access point with the current SSID
            val bestFreqRPlus = scanResults.filter { it.SSID == getSsid() }
                    .sortedWith(FrequencyComparator)
                    .firstOrNull { it.frequency in 2401..2499 }
            bestFreqRPlus != null
        } else {

            false
        }

    }

    fun getBssid(): String? {

        val conn = getConnectionInfo2()
        return if (conn != null && isWifiConnected()) {
            conn.bssid
        } else {
            null
        }
    }

    fun isWifiConnected(): Boolean {

        return getWifiNetworkInfoFromContext()?.isConnected ?: false
    }

    fun getWifiNetworkInfo(): NetworkInfo? {

        val cm = this.context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
    }

    fun getSsid(): String? {

        val conn = getConnectionInfo2()
        val ssid = if (conn != null && isWifiConnected()) {
            // Example: the quoted value "Home" with its quotes has length 6 and becomes
            // substring(1, 5), which is Home; a quote on one side only is left unchanged.
            val l = conn.ssid.length
            if (conn.ssid.startsWith("\"")) {
                if (conn.ssid.endsWith("\"")) {

                    conn.ssid.substring(1, l- 1)
                } else {

                    conn.ssid
                }
            } else {

                conn.ssid
            }
        } else {

            null
        }
        // An SSID containing "unknown" is replaced by the configured-network lookup, which can
        // return an empty string.
        return if (ssid != null && ssid.contains("unknown")) {

            getCurrentNetworkSsid()
        } else {

            ssid
        }
    }

    /**
     * Same lookup as getWifiNetworkInfo, but through context itself rather than its application
     * context; isWifiConnected uses this one.
     */
    fun getWifiNetworkInfoFromContext(): NetworkInfo? {

        val cm = this.context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
    }

}
