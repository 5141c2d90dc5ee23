/*
 * Popup callback that opens the system location settings on allow. No result is reported back on
 * either choice.
 */
package com.norribex.device.tools

import androidx.fragment.app.FragmentActivity
import app.ui.PermissionPopup

class GpsSettingsAction(private val activity: FragmentActivity): PermissionPopup.PermissionCallback {
    override fun onAllow() {
        DeviceUtils.openLocationSettings(activity)
    }
    
    override fun onDeny() {
    }
}
