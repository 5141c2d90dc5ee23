/*
 * Lists device types that can be added and sends each tap to the matching add flow. Most entries
 * pass a device-permission check in openDeviceScan and then replace the container with a scan
 * fragment for the chosen DeviceType. The network blood-pressure entry first asks for camera
 * permission, which returns to onPermissionResult keyed by the tapped view's id. It then launches
 * a QR capture activity whose result goes to handleQrInfo or straight to the manual-add fragment
 * with a serial.
 */
package com.norribex.device.ui.add.multi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norribex.core.base.view.BaseFragment
import com.norribex.core.bean.Qr4GDeviceInfo
import com.norribex.core.ext.setThrottledClickListener
import com.norribex.core.ext.showFragmentToastRes
import com.norribex.core.tools.QrDeviceParser
import com.norribex.device.R
import com.norribex.device.databinding.FragmentMultiTypeDeviceListBinding
import com.norribex.device.tools.DevicePidMatcher
import com.norribex.device.tools.DevicePermissionHelper
import com.norribex.device.ui.add.AddDeviceViewModel
import com.google.android.material.transition.platform.MaterialSharedAxis
import app.constants.UrlConfig
import app.util.FragmentHelper
import app.util.PermissionHelper
import app.logging.Logger as AppLogger
import device.DeviceType

@Route(path = "/device/device_multi_type_fragment")
class MultiTypeDeviceListFragment :
    Hilt_MultiTypeDeviceListFragment<AddDeviceViewModel, FragmentMultiTypeDeviceListBinding>(),
    PermissionHelper.PermissionCallback {


    /**
     * Assigned in onBindingInflated; while it is null, openScanner does nothing.
     */
    private var scanLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Reports back to this fragment, with the tapped view's id as the request code.
     */
    private val cameraPermissionHelper = PermissionHelper()

    /**
     * 设备扫描权限辅助类
     */
    private val devicePermissionHelper = DevicePermissionHelper()

    override fun onBindingInflated() {
        super.onBindingInflated()


        binding.clVentilatorDevice.setThrottledClickListener { openDeviceScan(DeviceType.HSC_DEVICE_TYPE) }
        binding.clSphygmomanometerDevice.setThrottledClickListener { openDeviceScan(DeviceType.BP_DEVICE_TYPE) }
        // Only this entry asks for camera permission; the others rely on the check inside
        // openDeviceScan.
        binding.clSphygmomanometerNetworkDevice.setThrottledClickListener { requestCameraPermission(it.id) }
        binding.clSphygmomanometerWifiDevice.setThrottledClickListener { openDeviceScan(DeviceType.BP_CEM_DEVICE_TYPE) }
        binding.clDtTempDevice.setThrottledClickListener { openDeviceScan(DeviceType.DT_TEMP_DEVICE_TYPE) }
        binding.clEcgDevice.setThrottledClickListener { openDeviceScan(DeviceType.ECG_DEVICE_TYPE) }
        binding.clBpcDevice.setThrottledClickListener { openDeviceScan(DeviceType.BPC_DEVICE_TYPE) }



        // Acts only on RESULT_OK; a cancelled or failed scan is only logged.
        scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            AppLogger.log("it.resultCode:" + it.resultCode)
            if (it.resultCode == Activity.RESULT_OK) {
                // A missing extra becomes an empty string, so the checks below need no null
                // handling.
                val qrString = it.data?.getStringExtra("qrData") ?: ""
                val info = QrDeviceParser.parseQr4GDevice(qrString)
                // A parsed code whose type is 4G goes through handleQrInfo. Otherwise a
                // 15-character raw string is taken as a typed-in serial and forwarded unchanged.
                // Anything else, including an empty string, shows the QR error toast.
                if (info != null && DevicePidMatcher.is4GDevice(info.deviceType)) {
                    //4g设备
                    handleQrInfo(info)
                } else if (!TextUtils.isEmpty(qrString) && qrString.length == 15) {
                    //4g直接输入
                    navigateToManualAdd(qrString)
                } else {
                    showFragmentToastRes(R.string.qrError)
                }
            }
        }
        // 设置权限回调
        cameraPermissionHelper.setCallback(this)

        // The ECG and BPC entries are visible only in debug builds.
        if (UrlConfig.debug) {
            binding.clEcgDevice.visibility = View.VISIBLE
            binding.clBpcDevice.visibility = View.VISIBLE
        } else {
            binding.clEcgDevice.visibility = View.GONE
            binding.clBpcDevice.visibility = View.GONE
        }
    }


    override fun onPermissionResult(
        requestCode: Int,
        allGranted: Boolean,
        grantedPermissions: List<String>?,
        deniedPermissions: List<String>?
    ) {
        // Any denied permission gives the same rejection toast, whatever the request code.
        if (!allGranted) {
            showFragmentToastRes(R.string.request_permission_reject_tips)
        } else {
            // Request codes are view ids; an id not listed here is ignored.
            when (requestCode) {
                R.id.cl_ventilator_device -> {
                    openDeviceScan(DeviceType.HSC_DEVICE_TYPE)
                }

                R.id.cl_sphygmomanometer_device -> {
                    openDeviceScan(DeviceType.BP_DEVICE_TYPE)
                }

                R.id.cl_sphygmomanometer_network_device -> {
                    openScanner()
                }

            }
        }
    }

    private fun requestCameraPermission(requestCode: Int) {
        // 请求相机权限
        val permissions = ArrayList<String>()
        // Camera is the only permission requested. The string resource is passed to the helper
        // together with the request.
        permissions.add(Manifest.permission.CAMERA)
        cameraPermissionHelper.requestPermissionsWithDialog(
            requireActivity(),
            permissions,
            getString(R.string.add_device_request_permission),
            requestCode,
            { 0 }
        )
    }

    private fun handleQrInfo(info: Qr4GDeviceInfo) {
        // Both sn and key must be non-empty, but only sn is passed on; key is only checked here.
        if (TextUtils.isEmpty(info.sn) || TextUtils.isEmpty(info.key)) {
            showFragmentToastRes(R.string.device_info_incorrect)
            return
        }
        navigateToManualAdd(info.sn)
    }

    /**
     * 跳转到手动添加网络设备
     */
    private fun navigateToManualAdd(sn: String) {
        // If routing does not yield a BaseFragment, the method returns without any message to the
        // user.
        val fragment = ARouter.getInstance().build("/device/manual_add_fragment")
            .withString("sn", sn)
            .navigation() as? BaseFragment<*, *> ?: return
        // Enter moves forward and exit moves backward on the shared X axis. Both target this
        // list's root and the manual-add container, so the animation applies to those two views.
        val enter = MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
            addTarget(R.id.cl_multi_type_device)
            addTarget(R.id.cl_manual_add_container)
        }
        val exit = MaterialSharedAxis(MaterialSharedAxis.X, false).apply {
            addTarget(R.id.cl_manual_add_container)
            addTarget(R.id.cl_multi_type_device)
        }
        FragmentHelper.replaceFragmentWithTransitions(
            requireActivity().supportFragmentManager,
            R.id.fl_container,
            fragment,
            null,
            true,
            enter,
            exit
        )
    }

    private fun openScanner() {
        // The capture screen is started by class name, so that activity must be present in the
        // app.
        val intent = Intent().setClassName(requireActivity(), "com.velvonex.qrcode.CaptureActivity")
        scanLauncher?.launch(intent)
    }

    /**
     * 打开设备扫描页面（带权限检查）
     *
     * @param deviceType 要添加的设备类型
     */
    private fun openDeviceScan(deviceType: DeviceType) {
        val activity = requireActivity()
        // Returns whether the permissions are already in place. If not, the callback runs later.
        // On grant it calls openDeviceScan again, which re-checks the permissions before
        // navigating. On denial it shows the rejection toast.
        val permissionsReady = devicePermissionHelper.ensurePermissions(activity) { granted ->
            if (granted) {
                // 权限申请结果回调，权限已授予，重新尝试打开扫描页面
                openDeviceScan(deviceType)
            } else {
                showFragmentToastRes(R.string.request_permission_reject_tips)
            }
        }
        // When not ready, nothing else happens now; navigation waits for the callback above.
        if (!permissionsReady) {
            // 权限未就绪，暂不执行操作
            return
        }
        // 权限已授予，正常打开扫描页面
        val fragment =
            ARouter.getInstance().build("/device/device_scan_fragment")
                .withSerializable("deviceType", deviceType)
                .navigation() as? BaseFragment<*, *> ?: return
        // Same transition pair as in navigateToManualAdd, but targeting the scan fragment's
        // container instead of the manual-add container.
        val enter = MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
            addTarget(R.id.cl_multi_type_device)
            addTarget(R.id.ll_device_scan_container)
        }
        val exit = MaterialSharedAxis(MaterialSharedAxis.X, false).apply {
            addTarget(R.id.ll_device_scan_container)
            addTarget(R.id.cl_multi_type_device)
        }
        // Swaps fl_container in the activity's fragment manager, not a child manager, so the new
        // fragment replaces this list.
        FragmentHelper.replaceFragmentWithTransitions(
            requireActivity().supportFragmentManager,
            R.id.fl_container,
            fragment,
            null,
            true,
            enter,
            exit
        )
    }


}
