/*
 * Tries to turn Bluetooth on and returns whether it is on or a request was started. On Android 12
 * and later it needs the connect and scan permissions. With both granted, it launches the system
 * enable request through the given launcher. Otherwise it asks for them through PermissionX and,
 * if they are refused, shows a popup that leads to the app's permission settings. Earlier versions
 * switch the adapter on directly.
 */
package com.norribex.core.tools

import android.Manifest
import android.annotation.SuppressLint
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
import com.norribex.core.view.PermissionPopWindow
import com.permissionx.guolindev.PermissionX

object SystemTools {

  @SuppressLint("MissingPermission")
  fun openBle(
    context: Context, openBleLauncher: ActivityResultLauncher<Intent>?
  ): Boolean {
    val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE)
    // Returns false when the Bluetooth service is absent or is not a BluetoothManager.
    if (bluetoothManager !is BluetoothManager) {
      return false
    } else {
      val bluetoothAdapter = bluetoothManager.adapter
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val connectResult =
          ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
        val scanResult =
          ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)
        Log.d("openBle :", "connectResult:$connectResult scanResult:$scanResult")
        if (connectResult == PackageManager.PERMISSION_GRANTED && scanResult == PackageManager.PERMISSION_GRANTED) {
          openBleLauncher?.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
          // True means the enable dialog was launched, not that Bluetooth is on. With a null
          // launcher nothing is launched, yet true is still returned.
          return true
        }

        // The permission request only runs when the context is a FragmentActivity; for other
        // contexts nothing is asked.
        if (context is FragmentActivity) PermissionX.init(context as FragmentActivity?)
          .permissions(
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN
          ).request{allGranted, grantedList, deniedList ->
              Log.d("openBle onResult:", "allGranted:$allGranted")
              if (!allGranted) showBlePermissionPop(context as FragmentActivity?)
            }

        // Returns false whenever permissions were missing, since the request result only arrives
        // later in the callback.
        return false
      } else {
        if (bluetoothAdapter == null) return false
        return if (!bluetoothAdapter.isEnabled) {
          // Returns the result of enable(), which reports whether switching the adapter on has
          // started.
          return bluetoothAdapter.enable()
        } else {
          true
        }
      }
    }


  }

  private fun showBlePermissionPop(activity: FragmentActivity?) {
    if (activity == null || activity.isFinishing) {
      return
    }
    if (activity != null) {
      val popWindow = PermissionPopWindow(activity)
      popWindow.showPop(
        activity.window.decorView,
        R.mipmap.ic_near_ble_device,
        activity.getString(R.string.goSet),
        activity.getString(
          R.string.need_open_ble_hint,
          activity.getString(R.string.device)
        ),
        activity.getString(R.string.open_permission),
        activity.getString(R.string.not_open_for_now),
        object : PermissionPopWindow.OnClickCallback {
          override fun onDisagree() {
          }

          override fun onAgree() {
            if (activity.isFinishing) { //万一页面销毁了，goSet操作将不执行，防止出现异常
              return
            }
            SystemUtil.toSetPermission(activity)
          }
        })
    }
  }
}
