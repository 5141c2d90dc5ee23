/*
 * Mutable country record; string fields start null and countryId starts at 0.
 */
package com.norribex.core.bean

class CountryInfo {
    var nameZh:String? =null
    var codename: String? = null
    var countryId: Int = 0
    var nameEn: String? = null
    var countryCode: String? = null
}
