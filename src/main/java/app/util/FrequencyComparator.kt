/*
 * Orders Wi-Fi scan results by ascending frequency in MHz.
 */
package app.util

import android.net.wifi.ScanResult

internal object FrequencyComparator : Comparator<ScanResult> {

    override fun compare(o: ScanResult, o1: ScanResult): Int {
        return o.frequency.compareTo(o1.frequency)
    }
}
