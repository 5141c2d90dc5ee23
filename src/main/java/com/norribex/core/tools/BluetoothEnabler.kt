/*
 * Tries to switch Bluetooth on and handles the runtime permissions this needs. On Android 12 (S)
 * and later, if both connect and scan permissions are granted, it launches the system
 * enable-Bluetooth request through the caller's launcher. Otherwise, when the context is a
 * FragmentActivity, it asks PermissionX for both permissions and shows a popup after any denial;
 * the popup's allow button opens app settings through BleSettingsListener. Below S it enables the
 * adapter directly. The Boolean only reports whether a request was launched or the adapter is or
 * was switched on.
 */
package com.norribex.core.tools

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.norribex.core.R
import com.permissionx.guolindev.PermissionX as PermissionManager
import app.ui.PermissionPopup

object BluetoothEnabler {
    /**
     * The suppression covers BluetoothAdapter.enable(), which the pre-S branch calls.
     */
    @Suppress("DEPRECATION")
    fun enableBluetooth(
        context: Context,
        launcher: ActivityResultLauncher<Intent>?
    ): Boolean {
        // Returns false when the system service is absent or is not a BluetoothManager.
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
            ?: return false
        val bluetoothAdapter: BluetoothAdapter? = bluetoothManager.adapter

        // From S onward, BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions and must be
        // granted before the enable request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val connectResult = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
            val scanResult = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)

            Log.d("openBle :", "connectResult:$connectResult scanResult:$scanResult")

            if (connectResult == PackageManager.PERMISSION_GRANTED &&
                scanResult == PackageManager.PERMISSION_GRANTED
            ) {
                // With a null launcher nothing is launched, yet the method still returns true.
                launcher?.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                return true
            } else {
                // Contexts that are not a FragmentActivity get no permission request and just
                // receive false.
                if (context is FragmentActivity) {
                    PermissionManager.init(context)
                        .permissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
                        .request { allGranted, grantedList, deniedList ->
                            onPermissionResult(context, allGranted, grantedList, deniedList)
                        }
                }
                return false
            }
        } else {
            // A null adapter, such as on a device without Bluetooth, yields false in both arms.
            return if (bluetoothAdapter?.isEnabled == true) {
                true
            } else {
                bluetoothAdapter?.enable() == true
            }
        }
    }

    private fun onPermissionResult(
        context: Context,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        Log.d("openBle onResult:", "allGranted:$allGranted")
        // The cast holds because this is only reached from the FragmentActivity branch of
        // enableBluetooth.
        if (!allGranted) {
            showOpenBleDialog(context as FragmentActivity)
        }
    }

    fun showOpenBleDialog(activity: FragmentActivity?) {
        // A null activity passes this check, but the run block below then does nothing.
        if (activity != null && activity.isFinishing) {
            return
        }
        activity?.run {
            val bleSettingsListener = BleSettingsListener(this)
            // The popup is anchored to the window's decor view. Its hint string is formatted with
            // the localized device name.
            PermissionPopup(this).showPopup(
                activity.window.decorView,
                R.mipmap.ic_near_ble_device,
                activity.getString(R.string.goSet),
                activity.getString(R.string.need_open_ble_hint, activity.getString(R.string.device)),
                activity.getString(R.string.open_permission),
                activity.getString(R.string.not_open_for_now),
                bleSettingsListener
            )
        }
    }
}
