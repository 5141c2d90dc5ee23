/*
 * Holds a latitude and longitude pair, both 0.0 by default, with a custom string form.
 */
package com.norribex.cemhealth.tools

data class GpsLocation(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) {
    override fun toString(): String {
        return "GaoDeGpsLocation(latitude=$latitude, longitude=$longitude)"
    }
}
