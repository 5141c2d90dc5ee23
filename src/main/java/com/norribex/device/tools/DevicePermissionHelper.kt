package com.norribex.device.tools

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

/**
 * Permissions a device scan needs: Bluetooth scan/connect from Android 12, fine location before.
 */
class DevicePermissionHelper {

    /**
     * True when all are granted; otherwise requests them and returns false, and callback gets the outcome.
     */
    fun ensurePermissions(activity: FragmentActivity, callback: (Boolean) -> Unit): Boolean {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            return true
        }
        PermissionX.init(activity).permissions(permissions).request { allGranted, _, _ -> callback(allGranted) }
        return false
    }
}
