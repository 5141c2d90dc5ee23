/*
 * Popup callback that, on allow, runs the Bluetooth permission request and passes its result to
 * callback. Deny does nothing, so callback is not called then.
 */
package com.norribex.device.tools

import androidx.fragment.app.FragmentActivity
import app.ui.PermissionPopup

class BluetoothPermissionAction(private val helper: PermissionHelper, private val activity: FragmentActivity, private val callback: (Boolean) -> Unit): PermissionPopup.PermissionCallback {
    override fun onAllow() {
        helper.requestBluetoothPermission(activity, callback)
    }
    
    override fun onDeny() {
    }
}
