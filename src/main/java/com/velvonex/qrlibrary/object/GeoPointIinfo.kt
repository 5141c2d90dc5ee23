package com.velvonex.qrlibrary.`object`

/** A scanned geographic point in degrees. */
class GeoPointIinfo(val lat: Double, val lng: Double)
