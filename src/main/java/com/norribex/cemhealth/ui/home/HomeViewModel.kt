/*
 * Hilt view model for the home screen, holding the home and app-info repositories. Hilt sets them
 * by field injection after construction, so they cannot be used inside the constructor.
 */
package com.norribex.cemhealth.ui.home

import android.content.Context
import javax.inject.Inject
import com.norribex.core.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import com.norribex.cemhealth.repository.AppInfoRepository

@HiltViewModel
class HomeViewModel @Inject constructor(@ApplicationContext context: Context) : BaseViewModel(context) {
    @Inject
    lateinit var homeRepository: HomeRepository

    @Inject
    lateinit var appInfoRepository: AppInfoRepository
}
