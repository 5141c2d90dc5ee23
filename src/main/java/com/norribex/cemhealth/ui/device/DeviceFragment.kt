/*
 * Shows the user's bound devices grouped into categories, with a dropdown to switch category and
 * row actions that open or reconnect a device. Each emission of viewModel.deviceList is filtered,
 * sorted into DeviceTypeBean categories kept in deviceTypes, and passed to updateDeviceStates.
 * That method picks the selected category, sets each row's connected and connecting flags from the
 * single connection BleManager reports, and submits the rows to the adapter. selectedDeviceType is
 * the shared selection key: the popup sets it, and AddDeviceEvent clears it so the next update
 * falls back to the category of the most recently bound device. BLE state events re-run
 * updateDeviceStates while the view is registered with EventBus, from onCreateView to
 * onDestroyView.
 */
package com.norribex.cemhealth.ui.device

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.norribex.cemhealth.R
import com.norribex.core.base.view.BaseFragment
import com.norribex.cemhealth.bean.DeviceTypeBean
import com.norribex.cemhealth.bean.MenuItemBean
import com.norribex.cemhealth.bean.UserDeviceBean
import com.norribex.cemhealth.databinding.FragmentDeviceBinding
import com.norribex.cemhealth.ext.dpToPx
import com.norribex.cemhealth.ext.dpToPxFloat
import com.norribex.cemhealth.ui.main.MainViewModel
import com.norribex.cemhealth.view.MenuPopupWindow
import com.norribex.core.ext.setThrottledClickListener
import com.norribex.core.ext.showFragmentToast
import com.norribex.core.ext.showFragmentToastRes
import com.norribex.core.tools.BluetoothEnabler
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.device.tools.DevicePidMatcher
import com.norribex.healthble.BleManager
import com.norribex.healthble.ConnectionState
import com.norribex.cemhealth.event.BleStateEvent
import app.constants.UrlConfig
import app.events.AddDeviceEvent
import app.logging.Logger
import router.ARouterProvider
import dagger.hilt.android.AndroidEntryPoint
import device.DeviceType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/device_fragment")
class DeviceFragment : Hilt_DeviceFragment<MainViewModel, FragmentDeviceBinding>() {

    /**
     * These strings are category keys, stored in DeviceTypeBean.deviceType and in
     * selectedDeviceType. They are compared with plain equality, so "BP" and "BP-" are separate
     * keys even though one starts with the other.
     */
    val hscPrefix = "HX"
    val bpPrefix = "BP"
    val bp4gPrefix = "BP-"
    val bpWifiPrefix = "BP-WIFI"
    val dtTempPrefix = "DT-TEMP"
    val ecgPrefix = "ECG-"
    val bpcPrefix = "BPC-"


    private val deviceAdapter: DeviceAdapter by lazy {
        // Row taps are handled only through onItemChildClick.
        DeviceAdapter(::onItemChildClick, UserDeviceDiffCallback())
    }
    /**
     * Rebuilt in place on every list emission. The popup's item index is used directly as an index
     * into this list, so the two must keep the same order.
     */
    private val deviceTypes: ArrayList<DeviceTypeBean> = arrayListOf()
    /**
     * Empty means no category has been chosen yet. Otherwise it holds one of the prefix keys
     * above.
     */
    private var selectedDeviceType: String = ""
    /**
     * Time of the last accepted reconnect, in epoch milliseconds. Together with pendingDeviceName
     * it drives the three-second guard in reconnectDevice.
     */
    private var lastSwitchTime = 0L
    private var pendingDeviceName = ""
    /**
     * Stays null until initView registers it. reconnectDevice hands it to BluetoothEnabler.
     */
    private var enableBtLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Created and configured on the first popup show, then reused for every later show.
     */
    private var deviceTypePopup: MenuPopupWindow? = null

    /**
     * Sorts devices into category buckets by pid. An empty input returns an empty list, so no
     * categories appear at all. A non-empty input always returns five categories, or seven when
     * UrlConfig.debug is set, even if some are empty. Example: one HX-pid device gives five
     * categories, and only the first one has a row.
     */
    private fun buildDeviceTypes(devices: List<DeviceBean>): ArrayList<DeviceTypeBean> {
        val allDeviceTypes = arrayListOf<DeviceTypeBean>()

        if (devices.isNotEmpty()) {
            val hscList = mutableListOf<UserDeviceBean>()
            val bpList = mutableListOf<UserDeviceBean>()
            val bp4gList = mutableListOf<UserDeviceBean>()
            val bp_CEM_List = mutableListOf<UserDeviceBean>()
            val dtTempList = mutableListOf<UserDeviceBean>()
            val ecgList = mutableListOf<UserDeviceBean>()
            val bpcList = mutableListOf<UserDeviceBean>()


            devices.forEach { device ->
                when {
                    // The when takes the first matcher that succeeds. A pid accepted by several
                    // matchers lands only in the earliest bucket, and a pid accepted by none is
                    // dropped.
                    DevicePidMatcher.isHxDevice(device.pid) -> hscList.add(device.toUserDevice(DeviceType.HSC_DEVICE_TYPE))
                    DevicePidMatcher.isBp108BDevice(device.pid) -> bpList.add(
                        device.toUserDevice(
                            DeviceType.BP_DEVICE_TYPE
                        )
                    )
                    DevicePidMatcher.is4GDevice(device.pid) -> bp4gList.add(
                        device.toUserDevice(
                            DeviceType.BP_4G_DEVICE_TYPE
                        )
                    )
                    DevicePidMatcher.isPlaceholderDevice(device.pid) -> bp_CEM_List.add(
                        device.toUserDevice(
                            DeviceType.BP_CEM_DEVICE_TYPE
                        )
                    )
                    DevicePidMatcher.isDtDevice(device.pid) -> dtTempList.add(
                        device.toUserDevice(
                            DeviceType.DT_TEMP_DEVICE_TYPE
                        )
                    )
                    DevicePidMatcher.isEcgDevice(device.pid) -> ecgList.add(
                        device.toUserDevice(
                            DeviceType.ECG_DEVICE_TYPE
                        )
                    )
                    DevicePidMatcher.isBpc6801Device(device.pid) -> bpcList.add(
                        device.toUserDevice(
                            DeviceType.BPC_DEVICE_TYPE
                        )
                    )
                    else -> {}
                }
            }



            // Categories are appended in a fixed order. This order becomes the popup menu order
            // and decides which category is index 0 when updateDeviceStates falls back.
            allDeviceTypes.apply {
                add(DeviceTypeBean(getString(R.string.device_breathe), hscPrefix, hscList))
                add(DeviceTypeBean(getString(R.string.blood_pressure_meter), bpPrefix, bpList))
                add(
                    DeviceTypeBean(
                        getString(R.string.blood_pressure_meter_4g),
                        bp4gPrefix,
                        bp4gList
                    )
                )
                // The BP_CEM bucket is shown under the wifi label with the bpWifiPrefix key. This
                // is the same pairing that selectDefaultDeviceType uses for BP_CEM_DEVICE_TYPE.
                add(
                    DeviceTypeBean(
                        getString(R.string.blood_pressure_meter_wifi),
                        bpWifiPrefix,
                        bp_CEM_List
                    )
                )
                add(DeviceTypeBean(getString(R.string.temp_meter), dtTempPrefix, dtTempList))

                // The ECG and BPC categories are added only when UrlConfig.debug is true.
                // Otherwise their buckets are filled but never shown.
                if (UrlConfig.debug) {
                    add(DeviceTypeBean(getString(R.string.ecg_meter), ecgPrefix, ecgList))
                    add(DeviceTypeBean(getString(R.string.bpc_meter), bpcPrefix, bpcList))
                }
            }
        }

        return allDeviceTypes
    }

    /**
     * Gives the popup position to highlight. It returns 0 when there are no categories, no
     * selection, or no category with the selected key.
     */
    private fun findSelectedIndex(allDeviceTypes: List<DeviceTypeBean>): Int {
        if (allDeviceTypes.isEmpty() || TextUtils.isEmpty(selectedDeviceType)) {
            return 0
        }
        return allDeviceTypes.indexOfFirst { it.deviceType == selectedDeviceType }.takeIf { it >= 0 }
            ?: 0
    }

    private fun setupListeners() {
        binding.run {
            refreshView.apply {
                setOnRefreshListener {
                    viewModel.loadDeviceList()
                    // The refresh indicator stops immediately. It does not wait for loadDeviceList
                    // to finish.
                    it.finishRefresh()
                }
            }
            // The clicked view becomes the popup anchor. The popup listener later looks up the
            // arrow, background and label views inside the anchor from the first show.
            clOptionDeviceType.setThrottledClickListener {v ->
                showDeviceTypePopup(v)
            }
        }
    }

    /**
     * Launched once from initView in the fragment's lifecycleScope. Every emission replaces
     * deviceTypes completely before the UI is refreshed.
     */
    private fun observeDevices() {
        viewModel.deviceList.onEach { devices ->
            deviceTypes.clear()
            // Disabled or unsupported devices never reach the buckets. If every device is filtered
            // out, buildDeviceTypes returns an empty list and the empty state is shown with the
            // selector hidden.
            val supportedDevices =
                devices.filter { it.enable && DevicePidMatcher.isSupportedDevice(it.pid) }

            val newDeviceTypes = buildDeviceTypes(supportedDevices)
            deviceTypes.addAll(newDeviceTypes)
            updateDeviceStates()
        }.launchIn(lifecycleScope)
    }

    /**
     * Dispatches on the id of the tapped child view. Any other id is ignored, and position is not
     * used.
     */
    private fun onItemChildClick(base: View, position: Int, item: UserDeviceBean) {
        when (base.id) {
            R.id.bt_enter -> navigateToDevice(item)
            R.id.tv_reconnect -> reconnectDevice(item)
        }
    }

    /**
     * A connected device opens the screen mapped to its type. BP_4G and BP_CEM have no entry in
     * routeMap, so tapping them does nothing even when connected.
     */
    private fun navigateToDevice(item: UserDeviceBean) {
        val routeMap = mapOf(
            DeviceType.HSC_DEVICE_TYPE to "/app/device_monitor_activity",
            DeviceType.BP_DEVICE_TYPE to "/app/device_measure_activity",
            DeviceType.DT_TEMP_DEVICE_TYPE to "/app/device_measure_temp_activity",
            DeviceType.ECG_DEVICE_TYPE to "/app/ecg_device_monitor_activity",
            DeviceType.BPC_DEVICE_TYPE to "/app/ecg_device_monitor_activity",

            )

        if (item.isConnected) {
            // Every target screen receives the same five string extras, taken from the row.
            routeMap[item.deviceTypeEnum]?.let { route ->

                ARouterProvider.getInstance().build(route)
                    .withString("mac", item.mac)
                    .withString("deviceName", item.deviceName)
                    .withString("deviceId", item.deviceId)
                    .withString("deviceIotId", item.deviceIotId)
                    .withString("pid", item.pid)
                    .navigation()
            }
        } else {


            // ECG and BPC devices open their monitor screen even when not connected. Every other
            // disconnected type only shows a toast.
            if (item.deviceTypeEnum == DeviceType.ECG_DEVICE_TYPE || item.deviceTypeEnum == DeviceType.BPC_DEVICE_TYPE) {
                ARouterProvider.getInstance().build("/app/ecg_device_monitor_activity")
                    .withString("mac", item.mac)
                    .withString("deviceName", item.deviceName)
                    .withString("deviceId", item.deviceId)
                    .withString("deviceIotId", item.deviceIotId)
                    .withString("pid", item.pid)
                    .navigation()
            } else {
                showFragmentToastRes(R.string.device_not_connect)
            }


        }

    }

    /**
     * 更新设备连接状态
     */
    private fun updateDeviceStates() {
        // The connected MAC and its state are read once per call, so at most the rows matching
        // that single MAC can be marked connected or connecting. The flags are written directly on
        // the row objects before they are submitted.
        val client = BleManager.getClient()
        val connectedMac = client.getConnectedMac()
        val connectState = client.getConnectState(connectedMac)


        if (deviceTypes.isNotEmpty()) {

            // Runs first so that, after a list change or AddDeviceEvent, an empty key is replaced
            // by the newest device's category before the branch below is chosen.
            selectDefaultDeviceType()

            binding.clOptionDeviceType.visibility = View.VISIBLE
            // If the key matches no category, the loop changes nothing, so the list and the label
            // keep whatever they showed before.
            if (!TextUtils.isEmpty(selectedDeviceType)) {
                deviceTypes.forEach { category ->
                    if (selectedDeviceType == category.deviceType) {
                        if (category.devices.isNullOrEmpty()) {
                            binding.deviceRecyclerView.visibility = View.INVISIBLE
                            binding.llNoDataContainer.visibility = View.VISIBLE
                        } else {

                            // Flag mapping: CONNECTED gives connected only, CONNECTING gives
                            // connecting only. Any other state, or a different MAC, clears both
                            // flags.
                            category.devices?.forEach { device ->
                                if (device.mac == connectedMac) {

                                    if (connectState == ConnectionState.CONNECTED) {
                                        device.isConnected = true
                                        device.isConnecting = false
                                    } else if (connectState == ConnectionState.CONNECTING) {
                                        device.isConnected = false
                                        device.isConnecting = true
                                    } else {
                                        device.isConnected = false
                                        device.isConnecting = false
                                    }


                                } else {
                                    device.isConnected = false
                                    device.isConnecting = false
                                }
                            }

                            binding.deviceRecyclerView.visibility = View.VISIBLE
                            binding.llNoDataContainer.visibility = View.GONE
                            deviceAdapter.submitDeviceList(category.devices)
                            // The flags were changed on the submitted objects themselves. This
                            // call rebinds every row so the new flags are drawn.
                            deviceAdapter.notifyItemRangeChanged(0, category.devices.size)
                        }

                        binding.tvSelect.text = category.deviceName
                    }
                }
            } else {
                // Reached when the key is still empty after selectDefaultDeviceType. Example:
                // every supported device has a pid that no bucket matcher accepts. Then all
                // categories are empty, no newest device exists, and the empty state shows under
                // the first category.
                if (deviceTypes[0].devices.isNullOrEmpty()) {
                    binding.deviceRecyclerView.visibility = View.INVISIBLE
                    binding.llNoDataContainer.visibility = View.VISIBLE
                } else {
                    binding.deviceRecyclerView.visibility = View.VISIBLE
                    binding.llNoDataContainer.visibility = View.GONE

                    deviceTypes[0].devices?.forEach { device ->
                        if (device.mac == connectedMac) {

                            if (connectState == ConnectionState.CONNECTED) {
                                device.isConnected = true
                                device.isConnecting = false
                            } else if (connectState == ConnectionState.CONNECTING) {
                                device.isConnected = false
                                device.isConnecting = true
                            } else {
                                device.isConnected = false
                                device.isConnecting = false
                            }

                        } else {
                            device.isConnected = false
                            device.isConnecting = false
                        }
                    }

                    // The !! holds because the isNullOrEmpty check above ruled out null.
                    deviceAdapter.submitDeviceList(deviceTypes[0].devices!!)
                    deviceAdapter.notifyItemRangeChanged(0, deviceTypes[0].devices?.size ?: 0)
                }
                // Storing the first category's key means the next update takes the keyed branch
                // above.
                selectedDeviceType = deviceTypes[0].deviceType


                binding.tvSelect.text = deviceTypes[0].deviceName
            }

        } else {
            // With no categories, the adapter is cleared and the type selector is hidden along
            // with the list.
            deviceAdapter.submitDeviceList(null)
            binding.clOptionDeviceType.visibility = View.GONE
            binding.deviceRecyclerView.visibility = View.INVISIBLE
            binding.llNoDataContainer.visibility = View.VISIBLE
        }

    }

    /**
     * Styling and the listener are set only on first creation, so the listener keeps the anchor
     * from that first call. The items and the height ratio are refreshed on every show.
     */
    private fun showDeviceTypePopup(anchor: View) {

        if (deviceTypePopup == null) {
            deviceTypePopup = MenuPopupWindow(requireContext())
            deviceTypePopup
                ?.setContentBackground(
                    R.color.white,
                    dpToPxFloat(15f)
                )

            deviceTypePopup
                ?.setRootStyle(
                    R.color.text_c6c6c6_color,
                    dpToPx(1),
                    dpToPxFloat(16f)
                )

            deviceTypePopup
                ?.setColors(resources.getColor(R.color.bg_color_f7f7f7), Color.WHITE)

            deviceTypePopup?.setListener(object : MenuPopupWindow.MenuListener {

                override fun onMenuDismissed(fromItemSelect: Boolean) {
                    // The arrow rotates to 0 degrees when an item was picked and to -90 degrees
                    // otherwise, over 200 ms. The background is reset in both cases.
                    val toRotation = if (fromItemSelect) 0f else -90f

                    anchor.findViewById<ImageView>(R.id.iv_right_arrow)!!.animate()
                        .rotation(toRotation)
                        .setDuration(200)
                        .start()
                    anchor.findViewById<ConstraintLayout>(R.id.cl_option_device_type)!!
                        .setBackgroundResource(R.drawable.spinner_bg_unselect)
                }

                // The index points into deviceTypes because the menu items were built from that
                // same list in the same order. The label, the key and the rows are all updated
                // from that category.
                override fun onMenuItemSelected(index: Int) {

                    deviceTypes[index].apply {
                        anchor.findViewById<TextView>(R.id.tv_select)!!.text = deviceName
                        selectedDeviceType = deviceType
                        updateDeviceStates()
                    }
                }
            })

            deviceTypePopup?.setBoldSelected(true)
        }

        // 每次显示前动态传入最新的 items 和高度


        if (deviceTypes.isNotEmpty()) {
            val count = deviceTypes.size

            // The ratio is the category count up to three, and 3.7 above that. Example: 2
            // categories pass 2f, 5 categories pass 3.7f.
            val ratio = if (count > 3) 3.7f else count.toFloat()
            deviceTypePopup?.setMaxHeightRatio(ratio)
            deviceTypePopup?.setItems(deviceTypes.toMenuItems())
            deviceTypePopup?.showAsDropDown(anchor)
            // Highlights the current category after showing, or position 0 when there is no match.
            deviceTypePopup?.selectPosition(findSelectedIndex(deviceTypes))
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Registration follows the view's lifetime, so subscribers fire only between onCreateView
        // and onDestroyView.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only clears the key and does not refresh the UI. The next deviceList emission then selects
     * the category of the latest bound device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventAddDeviceEvent(event: AddDeviceEvent) {
        selectedDeviceType = ""
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBleStateEvent(event: BleStateEvent) {
        Logger.log("BleStateEvent: mac:${event.mac} state:${event.state}")
        // Events can arrive on the main thread at any point while registered. The update is
        // skipped unless the lifecycle is at least CREATED.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            updateDeviceStates()
        }
    }


    override fun onResume() {
        super.onResume()
        // The tab's own view model starts empty: the list is loaded each time the tab shows.
        viewModel.loadDeviceList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // 初始化RecyclerView
        binding.deviceRecyclerView.run {
            (itemAnimator)?.changeDuration = 0
            layoutManager = LinearLayoutManager(requireContext())
            adapter = deviceAdapter
            // Every item, including the last, gets 10 dp of space below it.
            val space = dpToPx(10)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.bottom = space
                }
            })
        }
        // 初始化ViewModel观察
        observeDevices()
        // 初始化View
        setupListeners()

        // The launcher's result is only logged.
        enableBtLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onActivityResult(result)
            }
    }


    /**
     * Only logs the result. A reconnect stopped for Bluetooth is not resumed afterwards, so the
     * user has to tap again.
     */
    private fun onActivityResult(result: ActivityResult?) {
        Logger.log("onActivityResult:$result")
    }

    fun shouldShowTitleBar(): Boolean {
        return true
    }

    /**
     * Acts only when the key is empty. It flattens all categories, sorts by bindTime ascending and
     * takes the last entry, which is the newest binding. Example: HX bound at 100 and BP at 200
     * selects bpPrefix. sortedBy is stable, so on equal bindTime the device from the later
     * category wins. With no devices the key stays empty.
     */
    private fun selectDefaultDeviceType() {
        if (TextUtils.isEmpty(selectedDeviceType)) {
            val sortedDevice = deviceTypes
                .flatMap { it.devices ?: emptyList() }
                .sortedBy { it.bindTime }

            if (sortedDevice.size > 0) {
                val deviceType = sortedDevice[sortedDevice.size - 1].deviceTypeEnum;
                when {

                    deviceType == DeviceType.HSC_DEVICE_TYPE -> selectedDeviceType = hscPrefix
                    deviceType == DeviceType.BP_DEVICE_TYPE -> selectedDeviceType = bpPrefix
                    deviceType == DeviceType.BP_4G_DEVICE_TYPE -> selectedDeviceType = bp4gPrefix
                    deviceType == DeviceType.BP_CEM_DEVICE_TYPE -> selectedDeviceType = bpWifiPrefix
                    deviceType == DeviceType.DT_TEMP_DEVICE_TYPE -> selectedDeviceType =
                        dtTempPrefix
                    deviceType == DeviceType.ECG_DEVICE_TYPE -> selectedDeviceType = ecgPrefix
                    deviceType == DeviceType.BPC_DEVICE_TYPE -> selectedDeviceType = bpcPrefix

                }
            }
        }
    }

    /**
     * If BluetoothEnabler.enableBluetooth returns false, the method returns before any BLE call.
     * Otherwise, at most one switch is accepted per 3000 ms.
     */
    private fun reconnectDevice(device: UserDeviceBean) {
        // 检查蓝牙是否开启
        val activity = requireActivity()
        if (!BluetoothEnabler.enableBluetooth(activity, enableBtLauncher)) {
            return
        }

        val currentTime = System.currentTimeMillis()
        // Example: device A tapped at t=0 connects. Tapping B at t=2000 only shows the waiting
        // toast and does not move the timer. Tapping B at t=3000 gives 3000 < 3000 = false, so it
        // proceeds.
        val isWithinThreeSeconds = (currentTime - lastSwitchTime) < 3000

        if (isWithinThreeSeconds) {
            // 3秒内点击，显示等待切换提示
            val message = getString(R.string.switch_device_waiting_tip, pendingDeviceName, device.deviceName)
            showFragmentToast(message)
            return
        } else {
            // 超过3秒，开始切换逻辑
            pendingDeviceName = device.deviceName
            lastSwitchTime = currentTime

            val client = BleManager.getClient()
            val connectedMac = client.getConnectedMac()

            // Only a connection to a different MAC is dropped first. connect is still called when
            // the same device is already connected.
            if (!TextUtils.isEmpty(connectedMac) && connectedMac != device.mac) {
                client.disconnect()
            }
            client.connect(device.mac, device.deviceName)
        }
    }

    /**
     * Keeps the order of deviceTypes, which onMenuItemSelected relies on. Only the label is
     * carried, with 0 as every item's second value.
     */
    fun List<DeviceTypeBean>.toMenuItems(): List<MenuItemBean> {
        return this.map { type ->
            MenuItemBean(type.deviceName, 0)
        }
    }

    /**
     * A new UserDeviceBean is built on every list emission. updateDeviceStates must therefore set
     * the connection flags again on these fresh objects each time.
     */
    private fun DeviceBean.toUserDevice(deviceTypeEnum: DeviceType): UserDeviceBean {
        return UserDeviceBean(
            deviceId, deviceIotId, deviceName, deviceType,
            userId, mac, pid, vid, sn, lat, lng,
            bindTime, latestTime, false, false, deviceTypeEnum
        )
    }


}
