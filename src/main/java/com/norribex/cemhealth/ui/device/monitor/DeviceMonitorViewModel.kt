/*
 * Declares an empty view model that only passes the application context up to BaseViewModel.
 */
package com.norribex.cemhealth.ui.device.monitor

import android.content.Context

import com.norribex.core.base.viewmodel.BaseViewModel

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class DeviceMonitorViewModel @Inject constructor(@ApplicationContext context: Context) : BaseViewModel(context) {

}
