/*
 * Popup callback that opens the app's system settings when the user allows, unless the activity is
 * finishing. Denying does nothing.
 */
package com.norribex.core.tools

import androidx.fragment.app.FragmentActivity
import app.ui.PermissionPopup
import com.norribex.device.tools.DeviceUtils

class BleSettingsListener(val activity: FragmentActivity) : PermissionPopup.PermissionCallback {
    override fun onAllow() {
        if (activity.isFinishing) {
            return
        } else {
            DeviceUtils.openAppSettings(activity)
        }
    }

    override fun onDeny() {
    }

}
