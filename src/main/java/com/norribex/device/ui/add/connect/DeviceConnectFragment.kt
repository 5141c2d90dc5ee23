/*
 * Runs the Bluetooth pairing screen for one device. Inflation picks a product image, registers the
 * fragment as a BleManager listener and starts a connection. Connection callbacks, the SN-info
 * flow and the add-device result flow then move the screen through matching, connected, verifying
 * and verified or failed. After a connection whose SN info has arrived, showConnected schedules
 * submitAddDevice, which sends an AddDeviceBean through viewModel.addDevice, and the result comes
 * back on addDeviceResults. The flags isMatching, isVerifying, connectSuccess and verifySuccess
 * decide which callbacks still act, what Back does and what the single action button does.
 */
package com.norribex.device.ui.add.connect

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.norribex.core.base.view.BaseFragment
import com.norribex.core.bean.AddDeviceBean
import com.norribex.core.tools.BluetoothEnabler
import com.norribex.device.R
import com.norribex.device.databinding.FragmentDeviceConnectBinding
import com.norribex.device.ui.add.AddDeviceViewModel
import com.norribex.device.ui.add.distribution.DeviceDistributionNetFragment
import com.norribex.healthble.BleManager
import com.norribex.healthble.ConnectionState
import com.google.android.material.transition.platform.MaterialSharedAxis
import device.DeviceType
import app.callback.PairListener
import app.events.AddDeviceEvent
import app.events.ShowSuccessEvent
import app.logging.Logger
import product.ProductModel
import router.ARouterProvider
import app.ui.TipsDialog
import app.util.FragmentHelper
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Route(path = "/device/device_connect_fragment")
class DeviceConnectFragment : Hilt_DeviceConnectFragment<AddDeviceViewModel, FragmentDeviceConnectBinding>() , View.OnClickListener, PairListener {
    /**
     * Set while the server check of the device is pending; together with connectSuccess it makes
     * Back do nothing.
     */
    private var isVerifying = false
    /**
     * Set while the matching animation shows; Back does nothing while it is true.
     */
    private var isMatching = false

    /**
     * Once true, onConnectStateChanged ignores all further events and Back opens the cancel dialog
     * instead of leaving.
     */
    private var verifySuccess = false
    private var tipsDialog: TipsDialog? = null
    /**
     * Once true, connection events are ignored, and Retry resubmits the device instead of
     * reconnecting.
     */
    private var connectSuccess = false
    private var dotAnimator: ValueAnimator? = null
    private var location: Location? = null

    /**
     * Registered in onBindingInflated and handed to BluetoothEnabler when Bluetooth has to be
     * switched on.
     */
    private var enableBluetoothLauncher: ActivityResultLauncher<Intent>? = null

    @JvmField
    var deviceName: String = ""

    @JvmField
    var mac: String = ""

    @JvmField
    var deviceType: DeviceType = DeviceType.HSC_DEVICE_TYPE

    // 连接重试次数
    private val retryConnectCount = 3
    /**
     * Counts attempts from 1. With retryConnectCount 3, two DISCONNECTED events raise it 1→2→3,
     * and the third one shows the failure.
     */
    private var retryIndex = 1

    /**
     * Main-looper handler used only for the delayed SN check; toConnect and onDestroyView clear
     * it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Last connection state that passed the filter in onConnectStateChanged; checkConnectAndFail
     * reads it.
     */
    private var connectState: ConnectionState = ConnectionState.NONE

    // Shares the activity's view model: the SN info reaches it from AddDeviceActivity and the
    // location from the scan step.
    override fun isActivityScoped() = true

    override fun onBindingInflated() {
        super.onBindingInflated()
        // The launcher is registered before the fragment starts, as the Activity Result API needs,
        // and its callback only logs the result.
        enableBluetoothLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result : ActivityResult ->
            logActivityResult(result)
        }
        // 初始状态设置
        binding.ivResult.setVisibility(View.INVISIBLE)
        binding.centerCircleView.setVisibility(View.VISIBLE)

        binding.btToDistribution.setVisibility(View.INVISIBLE)
        binding.tvNoDistribution.setVisibility(View.GONE)

        // 设置点击监听
        binding.btToDistribution.setOnClickListener(this)
        binding.tvNoDistribution.setOnClickListener(this)

        // A device type missing from this list keeps the layout's default image.
        when  {
            DeviceType.HSC_DEVICE_TYPE == deviceType -> {
                binding.ivProduct.setImageResource(R.mipmap.ic_respirator_pair)
            }
            DeviceType.BP_DEVICE_TYPE== deviceType -> {
                binding.ivProduct.setImageResource(R.mipmap.ic_blood_pressure_pair)
            }
            DeviceType.BP_CEM_DEVICE_TYPE == deviceType -> {
                binding.ivProduct.setImageResource(R.mipmap.ic_blood_pressure_pair)
            }
            DeviceType.DT_TEMP_DEVICE_TYPE == deviceType -> {
                binding.ivProduct.setImageResource(R.mipmap.ic_dt_temperature_pair)
            }
            DeviceType.ECG_DEVICE_TYPE == deviceType -> {
                binding.ivProduct.setImageResource(R.mipmap.ic_ecg_pair)
            }
            DeviceType.BPC_DEVICE_TYPE == deviceType -> {
                binding.ivProduct.setImageResource(R.mipmap.ic_bpc_pair)
            }
        }


        // Removed again in onDestroy. The show methods post their view changes, so those run on
        // the main thread whichever thread delivers the callback.
        BleManager.client.manager.addListener(this)

        // 开始连接
        toConnect()
    }

    private fun logActivityResult(result: ActivityResult) {
        Logger.log("onActivityResult:$result")
    }

    /**
     * 连接状态回调
     */
    override fun onConnectStateChanged(mac: String?, deviceState: ConnectionState) {
        Logger.log("onConnectStateChanged mac:$mac :${deviceState.name}:${Thread.currentThread().name}")
        // Only events for the MAC being connected pass, plus BLUETOOTH_OFF for any device, and
        // only before connecting or verifying has succeeded.
        if ((mac == BleManager.client.manager.getCurrentMac() ||
                    ConnectionState.BLUETOOTH_OFF == deviceState)
            && !verifySuccess && !connectSuccess
        ) {
            // Stored so the delayed checkConnectAndFail can see whether the link is still up.
            this.connectState = deviceState

            if (ConnectionState.CONNECTING == deviceState) {
                // 小于最大次数重试，不显示其他结果
                if (retryIndex < retryConnectCount) {
                    // On the last attempt (retryIndex 3), CONNECTING leaves the current screen as
                    // it is.
                    showMatching()
                }
            } else if (ConnectionState.CONNECTED == deviceState) {
                // 连接成功 显示连接校验
                Logger.log("viewModel.deviceSNInfo.value:${viewModel.snInfoFlow.value.toString()}")
                // When SN info is still missing, the snInfoFlow collector in initView calls
                // showConnected once it arrives. The delayed check fails the connection only if
                // that hasn't happened after 10 seconds.
                if (viewModel.snInfoFlow.value == null)
                    // 如果SN信息没有接收到，等待一会在判定
                    handler.postDelayed({
                        checkConnectAndFail()
                    }, 10 * 1000)
                else {
                    showConnected()
                }
            } else if (ConnectionState.DISCONNECTED == deviceState) {
                // 达到重试次数则判定失败，否则计数加一
                if (retryIndex >= retryConnectCount) {
                    // Reached on the third DISCONNECTED event counted from retryIndex 1. The
                    // manager is then reset so no stale connection remains.
                    showConnectFailed()
                    BleManager.client.manager.reset()
                } else {
                    retryIndex++
                }
            }
            // 蓝牙断开
            else if (deviceState == ConnectionState.BLUETOOTH_OFF) {
                // 服务连接失败
                showConnectFailed()
            }
        }
    }

    /**
     * 点击
     */
    override fun onClick(v: View) {
        // The button's meaning comes from its current text, which the show methods set.
        // Go-to-distribution appears after a successful check for HSC and BP_CEM. Retry appears
        // after a failed connection or a failed check. Any other text, such as complete, finishes
        // the activity.
        when (v.getId()) {
            R.id.bt_to_distribution -> {
                // 跳转到配网
                if (getString(R.string.go_distribution_network2) == binding.btToDistribution.text) {
                    navigateToDistribution()
                } else if (getString(R.string.retry) == binding.btToDistribution.text) {
                    // connectSuccess false means the Bluetooth link failed, so the attempt counter
                    // is reset and a new connection starts. True means only the server check
                    // failed, so the device is resubmitted over the existing link.
                    if (!connectSuccess) {
                        // 连接失败去连接
                        retryIndex = 1
                        toConnect()
                    } else {
                        // 提交设备
                        submitAddDevice()
                    }

                } else {
                    requireActivity().finish()
                }
            }
            R.id.tv_no_distribution -> {
                showCancelDialog()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Clears any SN info left in the activity-scoped view model, so only info from this
        // connection can trigger showConnected.
        viewModel.updateDeviceSNInfo(null)
        // The collector runs only while the view exists, because it is bound to
        // viewLifecycleOwner.
        viewModel.snInfoFlow.onEach {
            // 设备信息接收到之后,返回连接状态
            if (it != null) {
                showConnected()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // first is the success flag. second is shown as the error text on failure and passed into
        // AddDeviceEvent on success, with null becoming "".
        viewModel.addDeviceResults.onEach {
            if (!it.first) {
                // 校验失败
                onVerifyFailed(it.second ?: "")
            } else {
                onVerifySucceeded()
                EventBus.getDefault().post(AddDeviceEvent(it.second ?: ""))
                EventBus.getDefault().post(ShowSuccessEvent())

            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // 监听返回操作
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                // The callback is tied to this fragment's lifecycle, so it stops intercepting once
                // the fragment is destroyed.
                override fun handleOnBackPressed() {
                    // 匹配中或连接后校验中时拦截返回
                    if (isMatching || (isVerifying && connectSuccess)) {

                    } else if (verifySuccess) {
                        showCancelDialog()
                    } else {
                        // Disabling the callback first lets the re-dispatched Back reach the
                        // default handling instead of looping back into this callback.
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            })
    }

    /**
     * 蓝牙连接失败
     */
    private fun showConnectFailed() {
        // Clearing connectSuccess makes Retry start a new connection rather than resubmit.
        connectSuccess = false
        isMatching = false
        binding.tvConnectResult.post {
            binding.tvConnectResult.setText(R.string.connect_failed)
            binding.btToDistribution.setVisibility(View.VISIBLE)
            binding.btToDistribution.setText(R.string.retry)
            binding.tvConnectTip.setText("")
            binding.tvNoDistribution.setVisibility(View.INVISIBLE)
            binding.ivResult.setImageResource(R.mipmap.ic_connect_failure)
            binding.ivResult.setVisibility(View.VISIBLE)
            binding.centerCircleView.setVisibility(View.INVISIBLE)
            cancelDotAnimation()
        }
    }

    /**
     * 蓝牙连接成功
     */
    private fun showConnected() {
        // Setting connectSuccess here stops onConnectStateChanged from acting on later events, so
        // a later disconnect doesn't override the check.
        connectSuccess = true
        isMatching = false
        isVerifying = true
        binding.tvConnectResult.post {
            binding.tvConnectResult.setText(R.string.connect_success)
            binding.btToDistribution.setVisibility(View.INVISIBLE)
            binding.btToDistribution.text = ""
            binding.tvConnectTip.text = ""
            binding.tvNoDistribution.setVisibility(View.INVISIBLE)

            binding.ivResult.setImageResource(R.mipmap.ic_connect_success)
            binding.ivResult.setVisibility(View.VISIBLE)
            binding.centerCircleView.setVisibility(View.INVISIBLE)
            cancelDotAnimation()

            // Waits 1 second after the success image before submitting. The delay is posted on the
            // view, so handler.removeCallbacksAndMessages doesn't cancel it.
            binding.tvConnectResult.postDelayed({
                submitAddDevice()
            }, 1000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed only here, not in onDestroyView.
        BleManager.client.manager.removeListener(this)
    }

    override fun onDestroyView() {
        cancelDotAnimation()
        // Drops the pending 10-second SN check, so it can't touch the binding after the view is
        // gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * 显示取消配网提示框
     */
    private fun showCancelDialog() {
        // One dialog is created and reused; its listener is set again on every call.
        if (tipsDialog == null) {
            tipsDialog = TipsDialog(requireActivity())
        }
        tipsDialog?.setListener(object : TipsDialog.TipsClickListener {
            // Cancelling leaves the whole add flow; confirming goes on to distribution.
            override fun onCancel() {
                requireActivity().finish()
            }

            override fun onConfirm() {
                // 跳转
                navigateToDistribution()
            }
        })
        tipsDialog?.showTips(
            getString(R.string.tips),
            getString(R.string.cancel_distribution_network_tip),
            getString(R.string.cancel_distribution),
            getString(R.string.go_distribution_network2)
        )
    }

    fun shouldInterceptBackPress(): Boolean {
        return true
    }

    /**
     * 开始匹配
     */
    private fun showMatching() {
        isMatching = true
        // Clearing isVerifying means Back is blocked here only through isMatching.
        isVerifying = false

        binding.tvConnectResult.post {
            binding.tvConnectResult.setText(R.string.matching)
            binding.btToDistribution.setVisibility(View.INVISIBLE)
            binding.tvConnectTip.setText("")
            binding.tvNoDistribution.setVisibility(View.GONE)
            binding.ivResult.setVisibility(View.INVISIBLE)
            binding.centerCircleView.setVisibility(View.VISIBLE)
            startDotAnimation()
        }
    }

    private fun startDotAnimation() {
        // The animator is built once and reused. ofInt(0, 2) over 1000 ms with linear timing gives
        // 0 for the first half of each cycle (fraction 0.4 → 0.8 → 0) and 1 or 2 after it (0.6 →
        // 1.2 → 1). So the two dot colours swap every half second.
        if (dotAnimator == null) {
            dotAnimator = ValueAnimator.ofInt(0, 2).apply {
                duration = 1000 // 持续1秒
                repeatCount = ValueAnimator.INFINITE // 无限循环
                interpolator = LinearInterpolator() // 线性变化
                addUpdateListener { animation ->
                    // 更新动画进度
                    val progress = animation.animatedValue as Int
                    if (progress == 0) {
                        binding.point1.setFillColor(
                            resources.getColor(
                                com.norribex.core.R.color.connect_point1
                            )
                        )
                        binding.point2.setFillColor(
                            resources.getColor(
                                com.norribex.core.R.color.connect_point2
                            )
                        )
                    } else {
                        binding.point1.setFillColor(
                            resources.getColor(
                                com.norribex.core.R.color.connect_point2
                            )
                        )
                        binding.point2.setFillColor(
                            resources.getColor(
                                com.norribex.core.R.color.connect_point1
                            )
                        )
                    }
                }
            }
        }
        // A running animation is restarted from its beginning rather than started a second time.
        if (dotAnimator?.isRunning == true) {
            dotAnimator?.cancel()
        }
        dotAnimator?.start()
    }

    private fun cancelDotAnimation() {
        if (dotAnimator?.isRunning == true) {
            dotAnimator?.cancel()
        }
    }

    fun stopAnimation() {
        cancelDotAnimation()
    }

    /**
     * 开始连接设备
     */
    private fun toConnect() {
        // Clears any SN check pending from an earlier attempt, so it can't fail this new one.
        Logger.log("toConnect")
        handler.removeCallbacksAndMessages(null)
        // If Bluetooth isn't on yet, no connection starts, and the launcher callback only logs, so
        // nothing here connects afterwards.
        if (!BluetoothEnabler.enableBluetooth(requireActivity(), enableBluetoothLauncher)) {
            return
        }
        // Both the MAC and the name are needed; if either is empty, no connection is started and
        // no state callback follows from this call.
        if (!TextUtils.isEmpty(mac) && !TextUtils.isEmpty(deviceName)) {
            val manager = BleManager.client.manager
            // 清空上一次连接
            manager.reset()
            // 发起连接
            manager.connect(mac, deviceName)
        }
    }

    /**
     * 连接成功开始校验设备
     */
    @SuppressLint("MissingPermission")
    private fun submitAddDevice() {
        // 上传设备
        showVerifying()

        // 设置真实的SN等数据
        val addDeviceBean = AddDeviceBean()
        val snInfo = viewModel.snInfoFlow.value
        // Without SN info the bean carries only the MAC, the location, the Bluetooth name and the
        // empty address, and its other fields keep their defaults.
        if (snInfo != null) {
            // A missing pid is passed to ofPid as "", and deviceType takes whatever model that
            // lookup returns.
            val model = ProductModel.ofPid(snInfo.pid ?: "")


            addDeviceBean.deviceName = deviceName
            addDeviceBean.deviceType = model.model
            addDeviceBean.key = snInfo.key ?: ""
            addDeviceBean.sn = snInfo.sn ?: ""
            addDeviceBean.pid = snInfo.pid ?: ""
            addDeviceBean.vid = snInfo.vid ?: ""
        }
        addDeviceBean.mac = mac
        // 经纬度
        val latLng = viewModel.locationFlow.value
        if (latLng != null) {
            addDeviceBean.lat = latLng.latitude.toString()
            addDeviceBean.lng = latLng.longitude.toString()
        }
        addDeviceBean.address = ""
        addDeviceBean.bluetoothName = deviceName
        // The outcome arrives on addDeviceResults and is handled in initView.
        viewModel.addDevice(addDeviceBean)

    }


    /**
     * Only isVerifying changes here; connectSuccess keeps its value, so Back stays blocked after a
     * successful connection.
     */
    private fun showVerifying() {
        isVerifying = true
        binding.tvConnectResult.post {
            binding.tvConnectResult.setText(getString(R.string.device_verify_server))
            binding.tvConnectTip.setText("")
            binding.btToDistribution.setVisibility(View.INVISIBLE)
            binding.ivResult.setImageResource(R.mipmap.ic_connect_success)
            binding.ivResult.setVisibility(View.INVISIBLE)
            binding.centerCircleView.setVisibility(View.VISIBLE)
            startDotAnimation()
        }
    }

    /**
     * 校验失败
     */
    private fun onVerifyFailed(msg: String) {
        // connectSuccess is left as it was, so after a failed check Retry resubmits instead of
        // reconnecting.
        verifySuccess = false
        isVerifying = false

        binding.tvConnectResult.post {
            binding.tvConnectResult.setText(getString(R.string.device_verify_failed))
            // An empty server message falls back to the service-busy text.
            if (!TextUtils.isEmpty(msg))
                binding.tvConnectTip.setText(msg)
            else
                binding.tvConnectTip.setText(getString(R.string.serviceBusy))

            binding.tvNoDistribution.setVisibility(View.GONE)
            binding.btToDistribution.setVisibility(View.VISIBLE)
            binding.btToDistribution.setText(getString(R.string.retry))
            binding.ivResult.setImageResource(R.mipmap.ic_connect_failure)
            binding.ivResult.setVisibility(View.VISIBLE)
            binding.centerCircleView.setVisibility(View.INVISIBLE)
            cancelDotAnimation()
        }
    }

    /**
     * 校验成功
     */
    private fun onVerifySucceeded() {

        verifySuccess = true
        isVerifying = false

        binding.tvConnectResult.post {
            binding.tvConnectResult.setText(getString(R.string.device_verify_success))
            binding.tvConnectTip.setText(getString(R.string.device_add_tips))

            binding.btToDistribution.setVisibility(View.VISIBLE)
            // HSC and BP_CEM offer go-to-distribution, and only HSC also shows the no-distribution
            // link. BP, DT_TEMP, ECG and BPC show complete, which onClick handles by finishing the
            // activity.
            if (DeviceType.HSC_DEVICE_TYPE == deviceType ||
                DeviceType.BP_CEM_DEVICE_TYPE == deviceType
            ) {
                binding.btToDistribution.setText(getString(R.string.go_distribution_network2))
                if (DeviceType.BP_CEM_DEVICE_TYPE != deviceType)
                    binding.tvNoDistribution.setVisibility(View.VISIBLE)
                else
                    binding.tvNoDistribution.setVisibility(View.INVISIBLE)
            } else if (DeviceType.BP_DEVICE_TYPE == deviceType ||
                DeviceType.DT_TEMP_DEVICE_TYPE == deviceType ||
                DeviceType.ECG_DEVICE_TYPE == deviceType ||
                DeviceType.BPC_DEVICE_TYPE == deviceType
            ) {
                binding.btToDistribution.setText(getString(R.string.complete))
                binding.tvNoDistribution.setVisibility(View.INVISIBLE)

            }

            binding.ivResult.setImageResource(R.mipmap.ic_connect_success)
            binding.ivResult.setVisibility(View.VISIBLE)
            binding.centerCircleView.setVisibility(View.INVISIBLE)
            cancelDotAnimation()
        }
    }

    /**
     * 跳转到配网
     */
    private fun navigateToDistribution() {
        // 通过路由获取配网Fragment
        val fragment = ARouterProvider.getRouter()
            .build("/device/device_distribution_fragment")
            .navigation()

        // If the router returns anything other than DeviceDistributionNetFragment, the method
        // returns without navigating.
        if (fragment !is DeviceDistributionNetFragment) {
            return
        }

        // 设置当前Fragment的退出动画（X轴正向）
        val currentExitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)

        // 设置目标Fragment的进入动画（X轴负向）
        val targetEnterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        // Both transitions target the same two container ids, with opposite directions for exit
        // and enter.
        currentExitTransition.addTarget(R.id.cl_device_connect_container)
        currentExitTransition.addTarget(R.id.cl_container)
        targetEnterTransition.addTarget(R.id.cl_container)
        targetEnterTransition.addTarget(R.id.cl_device_connect_container)
        val args = Bundle().apply {
            // Passes the device type on, with the distribution flag set to false.
            putBoolean("distribution", false)
            putSerializable("deviceType", deviceType)
        }

        FragmentHelper.replaceFragmentWithTransitions(
            requireActivity().supportFragmentManager,
            R.id.fl_container,
            fragment,
            args,
            true,
            currentExitTransition,
            targetEnterTransition
        )

    }


    private fun checkConnectAndFail() {
        val deviceSNINfo = viewModel.snInfoFlow.value
        // The check fails only if the stored state is no longer CONNECTED or the SN info is still
        // missing. Once SN info has arrived, showConnected has set connectSuccess, connectState
        // stops changing, and neither condition holds.
        if (connectState != ConnectionState.CONNECTED || deviceSNINfo == null) {
            // 未连接或者SN信息为空
            showConnectFailed()
        }
    }
}
