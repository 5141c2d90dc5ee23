/*
 * Prints the current user id from the app repository to standard output.
 */
package com.norribex.cemhealth.ui.home

internal class PrintSelectedDeviceJob (private val fragment: HomeFragment) {
    suspend fun run() {
        println(fragment.appInfoRepository.getUserId())
    }

}
