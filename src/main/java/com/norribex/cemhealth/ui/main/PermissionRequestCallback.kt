/*
 * Handles a permission result by request code; any other code does nothing. SCAN_REQUEST_CODE
 * opens the QR CaptureActivity if everything was granted. ADD_DEVICE_REQUEST_CODE routes to the
 * add-device screen when everything was granted. On a partial grant, it still routes if the needed
 * Bluetooth and location permissions are among those granted. In every other case a rejection
 * toast is shown.
 */
package com.norribex.cemhealth.ui.main

import android.content.Intent
import android.os.Build
import com.norribex.cemhealth.R
import com.norribex.cemhealth.tools.NoPermissionInterceptor
import com.norribex.core.ext.showToastRes
import com.velvonex.qrcode.CaptureActivity
import permission.PermissionCallback
import router.ARouterProvider

internal class PermissionRequestCallback(
    private val requestCode: Int,
    private val activity: MainActivity
) : PermissionCallback {
    override fun onPermissionResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (requestCode == activity.SCAN_REQUEST_CODE) {
            if (allGranted) {
                // 423: request code for the QR scan result
                activity.startActivityForResult(
                    Intent(activity, CaptureActivity::class.java),
                    423
                )
            } else {
                activity.showToastRes(R.string.request_permission_reject_tips)
            }
            // Returning here keeps a scan result from reaching the add-device branch, even if both
            // codes held the same value.
            return
        }

        if (requestCode == activity.ADD_DEVICE_REQUEST_CODE) {
            if (allGranted) {
                ARouterProvider.getRouter().build("/device/add_activity").navigation(activity, NoPermissionInterceptor())
                return
            }

            // API 31 and above also need BLUETOOTH_SCAN and BLUETOOTH_CONNECT. For example,
            // granting scan, connect and fine location but not coarse location still shows the
            // toast.
            if (Build.VERSION.SDK_INT >= 31) {
                val hasAllBlePerms = grantedList.contains("android.permission.BLUETOOTH_SCAN") &&
                grantedList.contains("android.permission.BLUETOOTH_CONNECT") &&
                grantedList.contains("android.permission.ACCESS_FINE_LOCATION") &&
                grantedList.contains("android.permission.ACCESS_COARSE_LOCATION")
                if (hasAllBlePerms) {
                    ARouterProvider.getRouter().build("/device/add_activity").navigation(activity, NoPermissionInterceptor())
                } else {
                    activity.showToastRes(R.string.request_permission_reject_tips)
                }
            } else {
                val hasLocationPerms = grantedList.contains("android.permission.ACCESS_FINE_LOCATION") &&
                grantedList.contains("android.permission.ACCESS_COARSE_LOCATION")
                if (hasLocationPerms) {
                    ARouterProvider.getRouter().build("/device/add_activity").navigation(activity, NoPermissionInterceptor())
                } else {
                    activity.showToastRes(R.string.request_permission_reject_tips)
                }
            }
        }
    }
}
