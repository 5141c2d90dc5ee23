/*
 * Supplies the splash screen's view model, which only hands the application context to its base
 * class.
 */
package com.norribex.cemhealth.ui.splash

import android.content.Context
import com.norribex.core.base.viewmodel.BaseViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SplashViewModel @Inject constructor(@ApplicationContext context: Context) : BaseViewModel(context)
