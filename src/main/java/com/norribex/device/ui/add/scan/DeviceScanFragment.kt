/*
 * Runs the Bluetooth search step of adding a device. Once data is initialised, it makes sure
 * Bluetooth is on, starts the scanner animation and a BleManager scan, and posts a timeout on a
 * main-thread handler. Devices reported through the BluetoothListener callbacks collect in
 * scanningDevices. When the timeout fires, that list is filtered to names whose prefix maps to the
 * chosen deviceType, and the matches are offered in a popup. Picking an entry, or scanning a QR
 * code whose pid DevicePidMatcher accepts, routes to the connect fragment with name, MAC and
 * device type, while the current location is collected into the activity-scoped view model.
 */
package com.norribex.device.ui.add.scan

import android.Manifest
import android.app.Activity
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.BluetoothListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norribex.core.bean.QrDeviceInfo
import com.norribex.core.ext.DisplayUtils
import com.norribex.core.ext.showFragmentToastRes
import com.norribex.core.tools.BluetoothEnabler
import com.norribex.core.tools.QrDeviceParser
import com.norribex.core.view.RecycleViewDivider
import com.norribex.device.R
import com.norribex.device.databinding.FragmentDeviceScanBinding
import com.norribex.device.tools.DevicePidMatcher
import com.norribex.device.ui.add.AddDeviceViewModel
import com.norribex.device.ui.add.connect.DeviceConnectFragment
import com.norribex.healthble.BleManager
import com.google.android.material.transition.platform.MaterialSharedAxis
import com.velvonex.qrcode.CaptureActivity
import com.norribex.core.base.view.BaseFragment
import device.DeviceType
import app.util.DensityUtil
import app.util.FragmentHelper
import app.util.PermissionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import app.logging.Logger as AppLogger
import app.ui.ListPopupMenu

/**
 * Registered with ARouter under this path, so it can be built by route like the connect fragment
 * it opens.
 */
@Route(path = "/device/device_scan_fragment")
class DeviceScanFragment :
    Hilt_DeviceScanFragment<AddDeviceViewModel, FragmentDeviceScanBinding>(),
    ListPopupMenu.PopupMenuListener, BluetoothListener, PermissionHelper.PermissionCallback {

    /**
     * Created on the first result with matches and then reused; later scans only replace its
     * items.
     */
    private var popup: ListPopupMenu? = null

    private var bluetoothEnableLauncher: ActivityResultLauncher<Intent>? = null
    private var qrScanLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * foundDevices and foundDeviceNames are filled together, so index i in one belongs to index i
     * in the other; onItemSelected relies on this because the popup reports only a position.
     */
    private val foundDevices: MutableList<BluetoothDevice> = mutableListOf()
    private val foundDeviceNames: MutableList<String> = mutableListOf()
    /**
     * Carries the scan timeout on the main looper; onDestroyView removes all its callbacks so the
     * timeout cannot reach a destroyed binding.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Raw collection from onDevice, cleared whenever onScanStatus reports; it can hold unnamed or
     * repeated devices, which are filtered only when results are handled.
     */
    private val scanningDevices: MutableList<BluetoothDevice> = mutableListOf()
    private val hxDevicePrefix = "HSC-HX"
    /**
     * Its callback is this fragment, set in setClickListeners and cleared in onDestroyView.
     */
    private val scanner = PermissionHelper()

    /**
     * Falls back to HSC_DEVICE_TYPE when no value is supplied; it decides which advertised names
     * count as matches and is forwarded to the connect step.
     */
    @JvmField
    @Autowired(name = "deviceType")
    var deviceType: DeviceType = DeviceType.HSC_DEVICE_TYPE


    /**
     * Registers this fragment as the BleManager listener and the permission callback;
     * onDestroyView sets both back to null.
     */
    private fun setClickListeners() {
        binding.tvScannerAgain.setOnClickListener { onRescanClick() }
        binding.btQrScan.setOnClickListener { onQrButtonClick() }
        BleManager.instance.setListener(this)
        scanner.setCallback(this)
    }

    private fun onRescanClick() {
        startScan()
    }

    private fun onQrButtonClick() {
        requestCameraPermission()
    }

    private fun scheduleScanTimeout() {
        // The delay comes from BleManager.scanTimeout(); when it elapses the results are shown
        // whether or not the scan has reported an end.
        handler.postDelayed({ onScanTimeout() }, BleManager.instance.scanTimeout())
    }

    private fun onScanTimeout() {
        stopScanAndShowResults()
    }

    private fun stopScanAndShowResults() {
        // Results are taken from the locally collected scanningDevices, not from the list passed
        // to onDeviceList.
        binding.scannerView.stopScan()
        handleScanResults(scanningDevices)
    }

    @SuppressLint("MissingPermission")
    private fun handleScanResults(resultDevices: List<BluetoothDevice>?) {
        foundDevices.clear()
        foundDeviceNames.clear()
        AppLogger.log("scannerFinish:isDetached:" + isDetached + " isVisible:" + isVisible)
        // For example, with deviceType BP_DEVICE_TYPE, a device whose name DeviceType.fromPrefix
        // maps to BP_DEVICE_TYPE is kept, while a device with a null or empty name is skipped
        // before matching.
        resultDevices?.forEach { device ->
            if (!TextUtils.isEmpty(device.name)) {
                if (isMatchingDeviceName(device.name)) {
                    foundDevices.add(device)
                    foundDeviceNames.add(device.name)
                }
            }
        }

        // Filtering still runs after detach so the lists stay current, but no view is touched
        // then.
        if (isDetached) return

        binding.tvScannerStatus.text = getString(R.string.scanner_finish)
        binding.tvScannerAgain.visibility = View.VISIBLE
        // Both branches clear and hide the scanning hint; only the empty-device hint differs, and
        // INVISIBLE keeps its space in the layout.
        if (foundDevices.size > 0) {
            binding.tvScannerHint.text = ""
            binding.tvScannerHint.visibility = View.GONE
            binding.tvEmptyDeviceHint.visibility = View.INVISIBLE
        } else {
            binding.tvScannerHint.text = ""
            binding.tvScannerHint.visibility = View.GONE
            binding.tvEmptyDeviceHint.visibility = View.VISIBLE
        }

        // 当前Fragment不可见或已销毁，不显示弹窗
        if (!isVisible) return
        // The popup is shown only when at least one name matched.
        if (foundDeviceNames.isNotEmpty()) {
            showDevicePopup(foundDeviceNames)
        }
    }

    private fun isMatchingDeviceName(name: String): Boolean {
        // Each branch compares the type derived from the name's prefix with the selected
        // deviceType; a deviceType outside these six cases gives false, so nothing is listed.
        return when {
            DeviceType.HSC_DEVICE_TYPE == deviceType ->
                DeviceType.fromPrefix(name) == DeviceType.HSC_DEVICE_TYPE

            DeviceType.BP_DEVICE_TYPE == deviceType ->
                DeviceType.fromPrefix(name) == DeviceType.BP_DEVICE_TYPE

            DeviceType.BP_CEM_DEVICE_TYPE == deviceType ->
                DeviceType.fromPrefix(name) == DeviceType.BP_CEM_DEVICE_TYPE

            DeviceType.DT_TEMP_DEVICE_TYPE == deviceType ->
                DeviceType.fromPrefix(name) == DeviceType.DT_TEMP_DEVICE_TYPE

            DeviceType.ECG_DEVICE_TYPE == deviceType ->
                DeviceType.fromPrefix(name) == DeviceType.ECG_DEVICE_TYPE

            DeviceType.BPC_DEVICE_TYPE == deviceType ->
                DeviceType.fromPrefix(name) == DeviceType.BPC_DEVICE_TYPE

            else -> false
        }
    }

    private fun showDevicePopup(deviceNames: List<String>) {
        // Repeats the visibility check so the popup is never attached while the fragment is
        // hidden.
        if (!isVisible) return
        if (popup == null) {
            popup = ListPopupMenu(requireActivity())
            popup?.setContentColor(R.color.white, DisplayUtils.dpToPxFloat(10f))
            popup?.setTextColors(Color.WHITE, Color.WHITE)
            popup?.setListener(this)
            popup?.setMaxShowCount(5)
            popup?.addToTop(createTitleView())
            popup?.addToBottom(createCancelButton())
            // Divider between rows, inset on both sides by 15 dp converted to pixels.
            val divider = RecycleViewDivider(
                hostContext(),
                LinearLayoutManager.HORIZONTAL,
                2,
                resources.getColor(R.color.line_color)
            )
            divider.setMargin(
                DensityUtil.dpToPx(
                    requireActivity().applicationContext,
                    15f
                )
            )
            popup?.addItemDecoration(divider)
        }

        // Items are replaced on every call, so a reused popup always shows the latest scan's
        // matches.
        popup?.setMenuItems(deviceNames)
        popup?.showAtCenter(requireActivity())
    }

    /**
     * Full-width header, 50 dp high, with centred 16sp text above the device rows.
     */
    private fun createTitleView(): TextView {
        return TextView(context).apply {
            setText(R.string.select_device)
            setTextColor(resources.getColor(R.color.text_color_333333))
            textSize = 16f
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(requireActivity().applicationContext, 50f)
            )
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.bottom_line)
        }
    }

    /**
     * Footer built like the header but with blue 14sp text and a top line instead of a bottom
     * line.
     */
    private fun createCancelButton(): View {
        return TextView(context).apply {
            setText(R.string.cancel)
            setTextColor(resources.getColor(R.color.text_blue_color))
            textSize = 14f
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(requireActivity().applicationContext, 50f)
            )
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.top_line)
        }
    }

    // The location it finds is read by the connect step from the activity's view model.
    override fun isActivityScoped() = true

    /**
     * The launchers must be registered here, before the fragment starts, as
     * registerForActivityResult requires; startScan needs bluetoothEnableLauncher already set.
     */
    override fun initData() {
        super.initData()
        setClickListeners()
        // The result is only logged, so after Bluetooth is switched on a scan starts only through
        // the rescan button.
        bluetoothEnableLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            logActivityResult(result)
        }
        qrScanLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleQrResult(result)
        }

        startScan()
    }

    private fun startScan() {
        // When enableBluetooth returns false, nothing starts and no timeout is posted.
        if (!BluetoothEnabler.enableBluetooth(requireActivity(), bluetoothEnableLauncher)) return

        binding.scannerView.startScan()
        binding.tvScannerAgain.visibility = View.GONE
        binding.tvScannerHint.visibility = View.VISIBLE
        binding.tvEmptyDeviceHint.visibility = View.INVISIBLE
        binding.tvScannerStatus.text = getString(R.string.scanning)
        binding.tvScannerHint.text = getString(R.string.scanning_device)

        // 更新搜索设备列表
        BleManager.instance.startScan()

        // 设置扫描超时时间
        scheduleScanTimeout()
    }

    /**
     * Only RESULT_OK is handled, so a cancelled scan is silent; a missing extra is parsed as an
     * empty string, and an unparsed code or an unaccepted pid shows the qrError toast.
     */
    private fun handleQrResult(result: ActivityResult) {
        AppLogger.log("it.resultCode:" + result.resultCode)
        if (result.resultCode == Activity.RESULT_OK) {
            val stringExtra = result.data?.getStringExtra("qrData")
            val qrDeviceInfo = QrDeviceParser.parseQrDevice(stringExtra ?: "")
            if (qrDeviceInfo != null && DevicePidMatcher.isHxDevice(qrDeviceInfo.pid)) {
                connectQrDevice(qrDeviceInfo)
            } else {
                showFragmentToastRes(R.string.qrError)
            }
        }
    }

    private fun logActivityResult(result: ActivityResult?) {
        AppLogger.log("onActivityResult:$result")
    }

    /**
     * The size check ignores positions beyond the current results; the scan is stopped before
     * leaving this screen.
     */
    override fun onItemSelected(position: Int) {
        if (foundDevices.size > position) {
            BleManager.instance.stopScan()
            navigateToConnect(foundDeviceNames.get(position), foundDevices.get(position))
        }
    }

    private fun navigateToConnect(deviceName: String, device: BluetoothDevice) {
        // navigation() returns the fragment instance without showing it; only a
        // DeviceConnectFragment is swapped in below.
        val connectFragment =
            ARouter.getInstance()
                .build("/device/device_connect_fragment")
                .withString("deviceName", deviceName)
                .withString("mac", device.address)
                .withSerializable("deviceType", deviceType)
                .navigation()

        if (connectFragment is DeviceConnectFragment) {
            // Shared X-axis motion: forward for entering and backward for returning, each
            // targeting both screens' root containers.
            val enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
                addTarget(R.id.ll_device_scan_container)
                addTarget(R.id.cl_device_connect_container)
            }

            val returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply {
                addTarget(R.id.cl_device_connect_container)
                addTarget(R.id.ll_device_scan_container)
            }
            // The connect fragment replaces the content of fl_container in the activity's fragment
            // manager.
            FragmentHelper.replaceFragmentWithTransitions(
                requireActivity().supportFragmentManager,
                R.id.fl_container,
                connectFragment,
                null,
                true,
                enterTransition,
                returnTransition
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Collection runs on the main dispatcher in the fragment's lifecycleScope; an error is
        // logged and ends the flow, and each emitted location is stored through updateLocation.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                viewModel.getCurLocation().catch {
                    AppLogger.log("getCurLocation:$it")
                }.collect {
                    AppLogger.log("getCurLocation: latitude:${it.latitude},longitude:${it.longitude}")
                    viewModel.updateLocation(it)
                }
            }
        }
    }

    /**
     * Dismisses the popup, drops the pending timeout, stops the animation and detaches both
     * listeners before super, while the binding is still usable.
     */
    override fun onDestroyView() {
        popup?.let {
            if (it.isShowing) it.dismiss()
        }
        handler.removeCallbacksAndMessages(null)
        binding.scannerView.stopScan()
        BleManager.instance.setListener(null)
        scanner.setCallback(null)
        super.onDestroyView()
    }

    /**
     * Null devices are skipped, and repeats are not removed at this point.
     */
    override fun onDevice(device: BluetoothDevice?) {
        AppLogger.log("onScanning:" + device?.address)
        device?.let {
            scanningDevices.add(it)
        }
    }

    /**
     * The finished list from BleManager is only logged.
     */
    override fun onDeviceList(devices: MutableList<BluetoothDevice>?) {
        AppLogger.log("onScanFinished")
    }

    /**
     * Clears the collection on every status report, whatever the flag says.
     */
    override fun onScanStatus(scanning: Boolean) {
        AppLogger.log("onScanStarted:" + scanning)
        scanningDevices.clear()
    }

    /*启动扫码页面*/
    private fun openQrScanner() {
        // The result arrives in handleQrResult through qrScanLauncher.
        val intent = Intent(requireActivity(), CaptureActivity::class.java)
        qrScanLauncher?.launch(intent)
    }

    /*连接设备*/
    private fun connectQrDevice(qrDeviceInfo: QrDeviceInfo) {
        // An empty or malformed MAC returns quietly with no toast; any exception from the system
        // service or getRemoteDevice is caught and printed.
        val macAddress = qrDeviceInfo.macAddress
        try {
            if (TextUtils.isEmpty(macAddress) || !BluetoothAdapter.checkBluetoothAddress(
                    macAddress
                )
            ) return

            val bluetoothManager =
                requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val bluetoothAdapter = bluetoothManager.adapter
            val bluetoothDevice = bluetoothAdapter.getRemoteDevice(macAddress)
            if (null != bluetoothDevice) {
                navigateToConnect(qrDeviceInfo.deviceName, bluetoothDevice)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun requestCameraPermission() {
        val permissions: MutableList<String> = mutableListOf()
        permissions.add(Manifest.permission.CAMERA)
        // Request code 40 is the value onPermissionResult checks before opening the scanner.
        scanner.requestPermissionsWithDialog(
            requireActivity(),
            permissions,
            getString(R.string.scan_request_permission),
            40, { 0 })
    }

    override fun onPermissionResult(
        requestCode: Int,
        allGranted: Boolean,
        grantedPermissions: MutableList<String>?,
        deniedPermissions: MutableList<String>?
    ) {
        // Results for any other request code are ignored; a denial shows a toast and the scanner
        // stays closed.
        if (requestCode == 40) {
            if (allGranted) {
                openQrScanner()

            } else {
                showFragmentToastRes(R.string.request_permission_reject_tips)
            }
        }
    }

    /**
     * Always returns true, whatever the fragment's state.
     */
    fun shouldInterceptBackPress(): Boolean {
        return true
    }

    /**
     * Visibility changes are ignored here.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
    }

}
