package com.norribex.core.tools

import androidx.fragment.app.FragmentActivity
import app.ui.PermissionPopup

class BleSettingsListener(val activity: FragmentActivity) : PermissionPopup.PermissionCallback {
    override fun onAllow() {
        // Settings open only while the activity is alive; onDeny does nothing.
        if (activity.isFinishing) {
            return
        } else {
            AppUtils.openSettings(activity)
        }
    }

    override fun onDeny() {
    }

}
