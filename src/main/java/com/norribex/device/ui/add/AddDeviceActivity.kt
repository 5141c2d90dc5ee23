/*
 * Runs the add-device flow by showing one step fragment at a time in fl_container, getting each
 * fragment from an ARouter route. The @Autowired fields carry the launch arguments, and pageType
 * picks the first step when the views are set up. A QR scan result for request code 423 is parsed,
 * and the connect step opens only if the pid passes DevicePidMatcher. Changes to the back stack
 * pass the top fragment to updateTitle. The activity is BleManager's SN callback from initData
 * until onDestroy, which clears it and reconnects the repository's current device.
 */
package com.norribex.device.ui.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.norribex.cemhealth.repository.AppInfoRepository
import app.callback.SnCallback
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norribex.core.base.view.BaseActivity
import com.norribex.core.base.view.BaseFragment
import com.norribex.core.bean.QrDeviceInfo
import com.norribex.core.tools.QrDeviceParser
import com.norribex.device.databinding.ActivityAddDeviceBinding
import com.norribex.device.tools.DevicePidMatcher
import com.norribex.device.tools.DeviceSyncTools
import com.norribex.device.ui.add.connect.DeviceConnectFragment
import com.norribex.device.ui.add.explain.AddExplainFragment
import com.norribex.healthble.BleManager
import com.norribex.healthble.bean.DeviceSNInfo
import device.DeviceType
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.logging.Logger as AppLogger

/**
 * It listens for back stack changes and receives SN info from BleManager as its SnCallback.
 */
@Route(path = "/device/add_activity")
class AddDeviceActivity :
    Hilt_AddDeviceActivity<AddDeviceViewModel, ActivityAddDeviceBinding>(),
    FragmentManager.OnBackStackChangedListener,SnCallback {
    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    /**
     * Read only by showFragmentForPageType: 940, 68, 719, 731 and 754 each pick a step, and any
     * other value, including the default 0, behaves like 731.
     */
    @JvmField
    @Autowired(name = "pageType")
    var pageType:Int = 0


    /**
     * Used only when pageType is 940, and a null value there means no fragment is shown.
     */
    @JvmField
    @Autowired(name = "qrDeviceInfo")
    var qrDeviceInfo:QrDeviceInfo? = null


    @JvmField
    @Autowired(name = "deviceMac")
    var deviceMac = ""

    /**
     * Passed on to the manual add step when pageType is 754.
     */
    @JvmField
    @Autowired(name = "sn")
    var sn = ""

    /**
     * Passed to the distribution step when pageType is 719, and HSC_DEVICE_TYPE is used when no
     * value arrives.
     */
    @JvmField
    @Autowired(name = "deviceType")
    var deviceType = DeviceType.HSC_DEVICE_TYPE

    override fun initViews() {
        // The listener is registered before the first step is shown, so later back stack changes
        // reach updateTitle.
        supportFragmentManager.addOnBackStackChangedListener(this)
        showFragmentForPageType()
    }

    override fun initData(savedInstanceState: Bundle?) {
        println("deviceMac:${deviceMac}")
        // This activity stays BleManager's SN receiver until onDestroy sets the callback back to
        // null.
        BleManager.getInstance().setSnCallback(this)
    }

    override fun onSnInfo(deviceSNInfo: DeviceSNInfo?) {
        if (deviceSNInfo != null) {
            // Copies sn, key, pid and vid from the BLE library's DeviceSNInfo into the device
            // module's own bean of the same name, and a null input is ignored.
            val dsInfo =
                com.norribex.device.bean.DeviceSNInfo(deviceSNInfo.sn, deviceSNInfo.key, deviceSNInfo.pid, deviceSNInfo.vid)
            viewModel.updateDeviceSNInfo(dsInfo)
        }
    }

    fun revertDevice(){
        // GlobalScope keeps this reconnection running after the activity is destroyed, since
        // onDestroy calls it.
        GlobalScope.launch {
            val currentDeviceMac = appInfoRepository.getCurrentDeviceMac()
            // syncCurrentDevice hands back a mac and a name, and the lambda uses them to connect
            // BleManager again.
            DeviceSyncTools.syncCurrentDevice(currentDeviceMac, applicationContext){ mac, name ->
                BleManager.getInstance().connect(mac, name)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 423 that carries data is handled, and every other
        // result stops after super.
        if (423 == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            val qrText = data.getStringExtra("qrData")
            val deviceInfo: QrDeviceInfo = QrDeviceParser.parseQrDevice(qrText)
            // The parsed pid must pass isHxDevice, otherwise the qrError toast is shown and the
            // step stays the same.
            if (deviceInfo != null && DevicePidMatcher.isHxDevice(deviceInfo.pid)){
                showDeviceConnectFragment(deviceInfo)
            } else {
                Toast.makeText(
                    this,
                    getString(com.norribex.device.R.string.qrError),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
    }



    override fun onBackStackChanged() {
        AppLogger.log("BackStackEntryCount:${supportFragmentManager.backStackEntryCount}")
        // The last entry in the manager's fragment list is taken as the step now on screen.
        val fragment = supportFragmentManager.fragments[supportFragmentManager.fragments.size-1]
        if (fragment != null) {
            AppLogger.log("onBackStackChanged"+(fragment.javaClass))
            updateTitle(fragment)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BleManager.getInstance().setSnCallback(null)
        revertDevice()
    }

    /**
     * The match is by simple class name, and two of the names are plain strings, so renaming those
     * classes breaks the match without an error. A fragment that matches neither group leaves the
     * title unchanged.
     */
    fun updateTitle(fragment: Fragment) {
        if (fragment.javaClass.simpleName == "DeviceScanFragment" ||
            fragment.javaClass.simpleName == DeviceConnectFragment::class.java.simpleName
        ) {
            setCenterTitle(getString(com.norribex.device.R.string.add_device))
        } else if (fragment.javaClass.simpleName == "DeviceDistributionNetFragment"
            ||
            fragment.javaClass.simpleName == AddExplainFragment::class.java.simpleName
        ) {
            setCenterTitle(getString(com.norribex.device.R.string.device_network_config))
        }
    }

    fun showAddExplainFragment(isNextStep: Boolean) {
        val fragment = ARouter.getInstance().build("/device/add_explain_fragment")
            .withBoolean("distribution", isNextStep).navigation()
        // A route that does not yield a Fragment leaves the container as it is.
        if (fragment is Fragment) {
            supportFragmentManager.beginTransaction()
                .replace(com.norribex.device.R.id.fl_container, fragment)
                .commitAllowingStateLoss()
        }
    }

    fun showDeviceConnectFragment(deviceInfo: QrDeviceInfo?) {
        if (deviceInfo != null) {
            // Unlike the is Fragment checks in the other show methods, this cast needs the route
            // to yield a DeviceConnectFragment. The device type is BP_DEVICE_TYPE only when the
            // pid passes isBp108BDevice, otherwise it is HSC_DEVICE_TYPE.
            val fragment =
                ARouter.getInstance().build("/device/device_connect_fragment")
                    .withString("deviceName", deviceInfo.deviceName)
                    .withString("mac", deviceInfo.macAddress)
                    // a ventilator's or a BP-108B cuff's QR code comes this way; the step needs its type
                    .withSerializable("deviceType", if (DevicePidMatcher.isBp108BDevice(deviceInfo.pid)) DeviceType.BP_DEVICE_TYPE else DeviceType.HSC_DEVICE_TYPE)
                    .navigation() as DeviceConnectFragment
            // None of these transactions is added to the back stack, so each step replaces the one
            // before. commitAllowingStateLoss lets the commit go through after state has been
            // saved.
            supportFragmentManager.beginTransaction()
                .replace(com.norribex.device.R.id.fl_container, fragment)
                .commitAllowingStateLoss()
        }
    }

    fun showDeviceDistributionFragment(isNextStep: Boolean, deviceType: DeviceType) {
        val fragment =
            ARouter.getInstance().build("/device/device_distribution_fragment")
                .withBoolean("distribution", isNextStep)
                .withSerializable("deviceType", deviceType)
                .navigation()
        if (fragment is Fragment) {
            supportFragmentManager.beginTransaction()
                .replace(com.norribex.device.R.id.fl_container, fragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * The sn string goes into the route as a Serializable extra.
     */
    fun showManualAddFragment(sn: String) {
        val fragment = ARouter.getInstance().build("/device/manual_add_fragment")
            .withSerializable("sn", sn)
            .navigation() as BaseFragment<*, *>
        supportFragmentManager.beginTransaction()
            .replace(com.norribex.device.R.id.fl_container, fragment)
            .commitAllowingStateLoss()
    }

    fun showDeviceMultiTypeFragment() {
        val fragment = ARouter.getInstance()
            .build("/device/device_multi_type_fragment").navigation()
        if (fragment is Fragment) {
            supportFragmentManager.beginTransaction()
                .replace(com.norribex.device.R.id.fl_container, fragment)
                .commitAllowingStateLoss()
        }
    }

    fun showFragmentForPageType() {
        // Example: pageType 719 sets the network config title and opens distribution with
        // isNextStep true and the autowired deviceType.
        if (940 == pageType) {
            setCenterTitle(getString(com.norribex.device.R.string.add_device))
            showDeviceConnectFragment(qrDeviceInfo)
        } else if (68 == pageType) {
            setCenterTitle(getString(com.norribex.device.R.string.add_device))
            showDeviceScanFragment()
        }else if (719 == pageType) {
            setCenterTitle(getString(com.norribex.device.R.string.device_network_config))
            showDeviceDistributionFragment(true, deviceType)
        } else if (731 == pageType) {
            setCenterTitle(getString(com.norribex.device.R.string.add_device))
            showDeviceMultiTypeFragment()
        } else if (754 == pageType) {
            setCenterTitle(getString(com.norribex.device.R.string.add_device))
            showManualAddFragment(sn)
        } else {
            setCenterTitle(getString(com.norribex.device.R.string.add_device))
            showDeviceMultiTypeFragment()
        }
    }

    fun showDeviceScanFragment() {
        val fragment = ARouter.getInstance().build("/device/device_scan_fragment").navigation()
        if (fragment is Fragment){
            supportFragmentManager.beginTransaction()
                .replace(com.norribex.device.R.id.fl_container, fragment)
                .commitAllowingStateLoss()
        }
    }
}
