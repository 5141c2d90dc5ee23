package com.norribex.device.ui.add.distribution

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.transition.TransitionManager
import app.callback.FlagListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norribex.core.base.view.BaseFragment
import com.norribex.core.ext.getTrimmedText
import com.norribex.core.ext.showFragmentToast
import com.norribex.device.R
import com.norribex.device.databinding.FragmentDeviceDistributionNetBinding
import com.norribex.device.ui.add.AddDeviceViewModel
import com.norribex.healthble.BleManager
import com.google.android.material.transition.MaterialSharedAxis
import dagger.hilt.android.AndroidEntryPoint
import device.DeviceType
import app.ui.TipsDialog
import app.logging.Logger
import app.logging.Logger as AppLogger
import app.util.WifiUtil
import util.hideSoftKeyboard

@AndroidEntryPoint(BaseFragment::class)
@Route(path = "/device/device_distribution_fragment")
class DeviceDistributionNetFragment :
    Hilt_DeviceDistributionNetFragment<AddDeviceViewModel, FragmentDeviceDistributionNetBinding>(), FlagListener,
    View.OnClickListener {

    /**
     * Created on first use and reused by later starts.
     */
    private var pointAnimator: ValueAnimator? = null
    private var wifiSettingsLauncher: ActivityResultLauncher<Intent>? = null
    private var tipsDialog: TipsDialog? = null
    private val requiredPermissions = arrayOf(
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )

    private val requestCode = 906

    private var isConnecting = false
    private var isDistributionSuccess = false

    /**
     * When true, a successful outcome shows the redistribution message.
     */
    @Autowired(name = "distribution")
    @JvmField
    var distribution: Boolean = false


    /**
     * Picks the device image on the progress page; types other than those checked leave the image
     * unchanged.
     */
    @Autowired(name = "deviceType")
    @JvmField
    var deviceType: DeviceType = DeviceType.HSC_DEVICE_TYPE


    private val wifiHelper by lazy { WifiUtil(requireContext()) }
    
    private fun updateSsid() {
        val context = requireContext()
        val wm = WifiUtil(context)
        val s = wm.getSsid()
        if (!TextUtils.isEmpty(s)) {
            getBinding().tvSsid.text = s
        } else {
            getBinding().tvSsid.text = ""
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request 906 is handled. An empty permissions array is ignored, and the SSID is
        // refreshed only when every permission was granted.
        if (requestCode == this.requestCode) {
            if (permissions.isNotEmpty()) {
                var isAllPermitted = true
                for (index in permissions.indices) {
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        isAllPermitted = false
                        break
                    }
                }
                if (isAllPermitted) {
                    updateSsid()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, which also covers returning from the Wi-Fi settings screen.
        updateSsid()
    }

    /**
     * The forward flag sets the slide direction of the X-axis transition, and the targets are the
     * two pages being swapped.
     */
    private fun createSharedAxis(forward: Boolean): MaterialSharedAxis {
        val axis = MaterialSharedAxis(MaterialSharedAxis.X, forward)
        if (forward) {
            axis.addTarget(getBinding().clWifiSet)
            axis.addTarget(getBinding().clDistribution)
        } else {
            axis.addTarget(getBinding().clDistribution)
            axis.addTarget(getBinding().clWifiSet)
        }
        return axis
    }

    private fun showWifiSetPage() {
        val axis = createSharedAxis(true)
        TransitionManager.beginDelayedTransition(getBinding().clContainer, axis)
        getBinding().clDistribution.visibility = View.INVISIBLE
        getBinding().clWifiSet.visibility = View.VISIBLE
    }

    private fun startPointAnimation() {
        if (pointAnimator == null) {
            // Over 1000 ms a linear 0..2 animation gives 0 for about the first 500 ms and 1 for
            // the rest, so the two point colours swap roughly every half second.
            pointAnimator = ValueAnimator.ofInt(0, 2).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener { animation ->
                    if ((animation.animatedValue as Int) == 0) {
                        getBinding().point1.setFillColor(resources.getColor(com.norribex.core.R.color.connect_point1))
                        getBinding().point2.setFillColor(resources.getColor(com.norribex.core.R.color.connect_point2))
                    } else {
                        getBinding().point1.setFillColor(resources.getColor(com.norribex.core.R.color.connect_point2))
                        getBinding().point2.setFillColor(resources.getColor(com.norribex.core.R.color.connect_point1))
                    }
                }
            }
        }

        // Cancelling first makes start() restart from the first frame rather than continue a
        // running cycle.
        if (pointAnimator?.isRunning == true) {
            pointAnimator?.cancel()
        }
        pointAnimator?.start()
    }

    private fun startConnecting() {
        isConnecting = true
        // post queues the UI change on the view's thread, so these state changes can be triggered
        // from any thread.
        getBinding().tvConnectResult.post { showConnectingState() }
    }

    private fun onDistributionSucceeded(isAVer: Boolean) {
        isDistributionSuccess = true
        isConnecting = false
        getBinding().tvConnectResult.post { showSuccessResult(isAVer) }
    }

    private fun onDistributionFailed() {
        isDistributionSuccess = false
        isConnecting = false
        getBinding().tvConnectResult.post { showFailureResult() }
    }

    private fun stopPointAnimation() {
        if (pointAnimator?.isRunning == true) {
            pointAnimator?.cancel()
        }
    }

    private fun connectWifi() {
        val wifiName = getBinding().tvSsid.text.toString()
        // An empty SSID, which updateSsid sets when none is readable, prompts the user to open the
        // Wi-Fi settings.
        if (TextUtils.isEmpty(wifiName)) {
            // A single dialog is reused, and its listener is replaced on each prompt.
            if (tipsDialog == null) {
                tipsDialog = TipsDialog(requireActivity())
            }
            tipsDialog?.setListener(object : TipsDialog.TipsClickListener {
                override fun onConfirm() {
                    openWifiSettings()
                }

                override fun onCancel() {
                }
            })
            tipsDialog?.showTips(
                getString(R.string.tips),
                getString(R.string.tips_connect_wifi),
                getString(R.string.cancel),
                getString(R.string.to_connect)
            )
            return
        }

        // The current SSID must appear in the Wi-Fi scan results before credentials are sent.
        if (!wifiHelper.isSsidInScanResults()) {
            if (tipsDialog == null) {
                tipsDialog = TipsDialog(requireActivity())
            }
            tipsDialog?.setListener(object : TipsDialog.TipsClickListener {
                override fun onConfirm() {
                    openWifiSettings()
                }

                override fun onCancel() {
                }
            })
            tipsDialog?.showTips(
                getString(R.string.tips),
                getString(R.string.change_wifi_network),
                getString(R.string.cancel),
                getString(R.string.to_connect)
            )
            return
        }

        val etPassword = getBinding().etPassword
        val password = etPassword.getTrimmedText()
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(
                requireContext(), getString(R.string.please_input_wifi_password), Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The length is checked on the text from getTrimmedText, so "abc12 " counts as 5
        // characters and is rejected.
        if (password.length < 6) {
            Toast.makeText(
                requireContext(),
                getString(R.string.device_wifi_password_length_tips),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val deviceManager = BleManager.getInstance()
        // Distribution starts only when connectDevice accepts the SSID and password. On success
        // the view slides from the Wi-Fi page to the progress page.
        if (deviceManager.connectDevice(wifiName, password)) {
            val distributionManager = BleManager.getInstance()
            distributionManager.startDistributing()
            startConnecting()
            val axis = createSharedAxis(true)
            TransitionManager.beginDelayedTransition(getBinding().clContainer, axis)
            getBinding().clDistribution.visibility = View.VISIBLE
            getBinding().clWifiSet.visibility = View.INVISIBLE
        } else {
            showFragmentToast(this, getString(R.string.device_not_connect))
        }
    }

    private fun resetAnimation() {
        stopPointAnimation()
    }

    private fun showConnectingState() {
        if (DeviceType.HSC_DEVICE_TYPE == deviceType) {
            getBinding().ivDevice.setImageResource(R.mipmap.ic_respirator_pair)
        } else if (DeviceType.BP_DEVICE_TYPE == deviceType || DeviceType.BP_CEM_DEVICE_TYPE == deviceType) {
            getBinding().ivDevice.setImageResource(R.mipmap.ic_blood_pressure_pair)
        }
        getBinding().tvConnectResult.text = getString(R.string.device_on_connecting)
        getBinding().tvDistributionTip.text = getString(R.string.device_distribution_tip)
        getBinding().btNext.visibility = View.INVISIBLE
        getBinding().ivResult.visibility = View.INVISIBLE
        getBinding().centerCircleView.visibility = View.VISIBLE
        startPointAnimation()
    }

    private fun showSuccessResult(isAVer: Boolean) {
        getBinding().tvConnectResult.text = getString(
            if (isAVer) R.string.device_redistribution_success else R.string.device_distribution_success
        )
        getBinding().tvDistributionTip.text = ""
        getBinding().btNext.visibility = View.VISIBLE
        getBinding().btNext.text = getString(R.string.complete)
        getBinding().ivResult.setImageResource(R.mipmap.ic_connect_success)
        getBinding().ivResult.visibility = View.VISIBLE
        getBinding().centerCircleView.visibility = View.INVISIBLE
        stopPointAnimation()
    }

    private fun showFailureResult() {
        getBinding().tvConnectResult.text = getString(R.string.device_distribution_failed)
        getBinding().tvDistributionTip.text = getString(R.string.device_check_network)
        getBinding().btNext.visibility = View.VISIBLE
        getBinding().btNext.text = getString(R.string.retry)
        getBinding().ivResult.setImageResource(R.mipmap.ic_connect_failure)
        getBinding().ivResult.visibility = View.VISIBLE
        getBinding().centerCircleView.visibility = View.INVISIBLE
        stopPointAnimation()
    }

    private fun onConfirmClick() {
        hideSoftKeyboard(requireActivity(), getBinding().etPassword)
        val deviceManager = BleManager.getInstance()
        val bluetoothEnabled = deviceManager.isBluetoothEnabled()
        if (bluetoothEnabled) {
            connectWifi()
        } else {
            // With Bluetooth off, the connect is not attempted now; the launcher's result callback
            // in initViews retries it.
            deviceManager.enableBluetooth(wifiSettingsLauncher)
        }
    }

    private fun openWifiSettings() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        startActivity(intent)
    }

    /**
     * Called by BleManager with the distribution outcome. The distribution argument only changes
     * the success text, to the redistribution message.
     */
    override fun onFlag(isDistributionSuccess: Boolean) {
        Logger.error("onDistributionNetworkState:$isDistributionSuccess")
        if (isDistributionSuccess) {
            if (distribution) {
                onDistributionSucceeded(isAVer = true)
            } else {
                onDistributionSucceeded(isAVer = false)
            }
        } else {
            onDistributionFailed()
        }
    }

    /**
     * 点击切换页面
     */
    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            R.id.bt_confirm -> onConfirmClick()
            R.id.tv_change_network -> openWifiSettings()
            R.id.bt_next -> if (v is Button) {
                // The button's action is chosen by its current label, which showSuccessResult or
                // showFailureResult set from these same string resources.
                when (v.text) {
                    getString(R.string.retry) -> {
                        showWifiSetPage()
                    }

                    getString(R.string.complete) -> {
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        getBinding().btConfirm.setOnClickListener(this)
        getBinding().tvChangeNetwork.setOnClickListener(this)
        getBinding().btNext.setOnClickListener(this)

        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                // Back is ignored while a distribution is running. From the result page it returns
                // to the Wi-Fi page, and only from the Wi-Fi page does it leave.
                if (isConnecting) return
                if (getBinding().clWifiSet.visibility != View.VISIBLE) {
                    showWifiSetPage()
                } else {
                    // Disabling this callback first makes the dispatcher skip it, so onBackPressed
                    // runs the default handling instead of re-entering here.
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        })

        requireActivity().requestPermissions(requiredPermissions, requestCode)
        wifiSettingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                AppLogger.info("onActivityResult:$it")
                if (it.resultCode == Activity.RESULT_OK) {
                    // Runs only when the launched activity returns RESULT_OK, and then retries the
                    // whole connect flow 2000 ms later.
                    getBinding().root.postDelayed({
                        connectWifi()
                    }, 2000)
                }
            }
    }

    /**
     * Clearing the listener keeps BleManager from calling into this fragment after its view is
     * gone.
     */
    override fun onDestroyView() {
        resetAnimation()
        BleManager.getInstance().setFlagListener(null)
        super.onDestroyView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Registers this fragment to receive the distribution outcome in onFlag.
        BleManager.getInstance().setFlagListener(this)
    }

    override fun handleBackPress(): Boolean {
        return true
    }
}
