/*
 * Asks the view model to prefetch data for the current user id.
 */
package com.norribex.cemhealth.ui.home

internal class LoadMainModelJob(private val fragment: HomeFragment) {
    suspend fun run() {
        fragment.viewModel.prefetchUserData(fragment.appInfoRepository.getUserId())
    }

}
