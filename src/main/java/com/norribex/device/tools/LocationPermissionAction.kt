/*
 * Popup callback that, on allow, requests location permissions through the helper and passes the
 * outcome to callback. Deny does nothing.
 */
package com.norribex.device.tools

import androidx.fragment.app.FragmentActivity
import app.ui.PermissionPopup

class LocationPermissionAction(private val helper: PermissionHelper, private val activity: FragmentActivity, private val callback: (Boolean) -> Unit): PermissionPopup.PermissionCallback {
    override fun onAllow() {
        helper.requestGpsPermission(activity, callback)
    }
    
    override fun onDeny() {
    }
}
