/*
 * Checks three prerequisites in order: location service enabled, location permission granted, and
 * Bluetooth permission granted. For the first one missing it shows an explanatory popup, and that
 * popup's allow button either requests permissions through PermissionX or opens location settings.
 * All three dialogs share one lazily created popup and are posted to the main thread. Results
 * reach the caller only through the callback, and only after the user allows and the request
 * finishes.
 */
package com.norribex.device.tools

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ui.PermissionPopup
import com.norribex.device.R
import com.permissionx.guolindev.PermissionX as PermissionManager

class PermissionHelper {
    
    /**
     * This handler runs on the main looper, so the post methods can be called from any thread
     * while the popup is still shown on the UI thread.
     */
    var mainHandler: Handler = Handler(Looper.getMainLooper())
    // 对话框管理
    var permissionPopup: PermissionPopup? = null

    // ======================== 蓝牙权限 ========================
    
    fun postBluetoothDialog(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        mainHandler.post {
            showBluetoothDialog(activity, callback)
        }
    }
    
    fun showBluetoothDialog(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        // The popup is created once with the first activity passed and then reused for all three
        // dialogs, even when later calls pass a different activity. A popup that is still showing
        // is dismissed first, so only one dialog is visible at a time.
        if (permissionPopup == null) {
            permissionPopup = PermissionPopup(activity)
        }
        permissionPopup?.let {
            if (it.isShowing) it.dismiss()
        }
        permissionPopup?.showPopup(
            activity.window.decorView,
            R.mipmap.ic_near_ble_device,
            activity.getString(R.string.open_bluetooth_permission),
            activity.getString(R.string.need_open_ble_hint, activity.getString(R.string.device)),
            activity.getString(R.string.open_permission),
            activity.getString(R.string.not_open_for_now),
            BluetoothPermissionAction(this,activity,callback)
        )
    }
    
    /**
     * PermissionX asks for all listed permissions in one request and reports back once, with the
     * granted and denied lists.
     */
    fun requestBluetoothPermission(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        PermissionManager.init(activity)
            .permissions(*DeviceUtils.BLUETOOTH_PERMISSIONS)
            .request { allGranted, grantedList, deniedList ->
                notifyBluetoothResult(callback,allGranted, grantedList, deniedList)
            }
    }
    
    /**
     * Only allGranted decides the outcome: if two of three permissions are granted, callback
     * receives false. The two lists are not used.
     */
    fun notifyBluetoothResult(callback: (Boolean) -> Unit, allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (!allGranted) {
            callback(false)
        } else {
            callback(true)
        }
    }
    
    // ======================== 定位权限 ========================
    
    fun postLocationDialog(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        mainHandler.post {
            showLocationDialog(activity, callback)
        }
    }
    
    fun showLocationDialog(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        if (permissionPopup == null) {
            permissionPopup = PermissionPopup(activity)
        }
        permissionPopup?.let {
            if (it.isShowing) it.dismiss()
        }
        permissionPopup?.showPopup(
            activity.window.decorView,
            R.mipmap.ic_permission_location,
            activity.getString(R.string.open_location_permission),
            activity.getString(R.string.need_permission_location_hint),
            activity.getString(R.string.open_permission),
            activity.getString(R.string.not_open_for_now),
            LocationPermissionAction(this,activity,callback)
        )
    }
    
    /**
     * Follows the same flow as the Bluetooth request, but with the location permission set.
     */
    fun requestGpsPermission(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        PermissionManager.init(activity)
            .permissions(*DeviceUtils.LOCATION_PERMISSIONS)
            .request { allGranted, grantedList, deniedList ->
                notifyGpsResult(callback,allGranted, grantedList, deniedList)
            }
    }
    
    fun notifyGpsResult(callback: (Boolean) -> Unit, allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (!allGranted) {
            callback(false)
        } else {
            callback(true)
        }
    }
    
    // ======================== GPS服务 ========================
    fun postGpsServiceDialog(activity: FragmentActivity) {
        mainHandler.post {
            showGpsServiceDialog(activity)
        }
    }
    
    /**
     * This dialog carries no callback, so turning the service on is not reported. The caller
     * learns of it only by running ensurePermissions again.
     */
    fun showGpsServiceDialog(activity: FragmentActivity) {
        if (permissionPopup == null) {
            permissionPopup = PermissionPopup(activity)
        }
        permissionPopup?.let {
            if (it.isShowing) it.dismiss()
        }
        permissionPopup?.showPopup(
            activity.window.decorView,
            R.mipmap.ic_permission_gps,
            activity.getString(R.string.open_service),
            activity.getString(R.string.need_open_location_hint),
            activity.getString(R.string.open_permission),
            activity.getString(R.string.not_open_for_now),
            GpsSettingsAction(activity)
        )
    }

    fun reset() {
    }

    /**
     * Returns true only when nothing needs the user. Otherwise it posts at most one dialog and
     * returns false, and the outcome arrives later through callback, if at all. For a context that
     * is not a FragmentActivity, every check is skipped and the result is true, since no popup can
     * be shown.
     */
    fun ensurePermissions(context: Context, callback: (Boolean) -> Unit): Boolean {
        // 1. 检查GPS服务
        if (!DeviceUtils.isGpsEnabled(context) && context is FragmentActivity) {
            // Location service off with a FragmentActivity: the settings dialog is posted, and
            // callback is never used on this path.
            postGpsServiceDialog(context)
        // 2. 检查定位权限
        } else if (!DeviceUtils.hasLocationPermissions(context) && context is FragmentActivity) {
            postLocationDialog(context, callback)
        } else {
            // 3. 检查蓝牙权限；非FragmentActivity时无法弹窗，直接返回true
            if (DeviceUtils.hasBluetoothPermission(context) || context !is FragmentActivity) {
                return true
            }
            // Reaching this line means the Bluetooth permission is missing and the check above
            // proved context is a FragmentActivity, so Kotlin smart-casts it here.
            postBluetoothDialog(context, callback)
        }
        return false
    }
}
