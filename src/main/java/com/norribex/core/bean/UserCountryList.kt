/*
 * Wraps a nullable list of CountryInfo under a read-only data property.
 */
package com.norribex.core.bean

class UserCountryList {
    val data: List<CountryInfo>? = null
}
