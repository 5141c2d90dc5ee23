/*
 * Runs the Wi-Fi provisioning screen for a Bluetooth device. The user confirms the phone's current
 * network and enters a password, the credentials go to the BleManager singleton, and the result
 * comes back through onFlag. Two sibling containers share clContainer: clWifiSet holds the input
 * and clDistribution shows progress and the result. Each switch between them is animated with a
 * shared-axis transition. The flag isConnecting and the current text of btNext drive what back
 * presses and button clicks do. The fragment registers as BleManager's flag listener in initView
 * and removes itself in onDestroyView.
 */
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
import com.alibaba.android.arouter.facade.annotation.Route
import com.norribex.core.base.view.BaseFragment
import com.norribex.core.ext.trimmedText
import com.norribex.core.ext.showFragmentToast
import com.norribex.device.R
import com.norribex.device.databinding.FragmentDeviceDistributionNetBinding
import com.norribex.device.ui.add.AddDeviceViewModel
import com.norribex.healthble.BleManager
import com.google.android.material.transition.MaterialSharedAxis
import device.DeviceType
import app.ui.TipsDialog
import app.logging.Logger
import app.logging.Logger as AppLogger
import app.util.WifiUtil
import com.norribex.cemhealth.tools.KeyboardUtils

/**
 * ARouter resolves this path, and the generated injector fills distribution and deviceType from
 * the route arguments.
 */
@Route(path = "/device/device_distribution_fragment")
class DeviceDistributionNetFragment :
    Hilt_DeviceDistributionNetFragment<AddDeviceViewModel, FragmentDeviceDistributionNetBinding>(), FlagListener,
    View.OnClickListener {

    /**
     * Built on the first start and reused afterwards; stopping only cancels it.
     */
    private var pointAnimator: ValueAnimator? = null
    /**
     * Set in onBindingInflated and handed to BleManager.enableBluetooth, so its result callback
     * decides whether connectWifi is retried.
     */
    private var wifiSettingsLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * One dialog serves both connectWifi prompts; its listener is replaced before each showTips
     * call.
     */
    private var tipsDialog: TipsDialog? = null
    /**
     * updateSsid runs after the permission result only when every entry here is granted.
     */
    private val requiredPermissions = arrayOf(
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )

    /**
     * Matched in onRequestPermissionsResult so that results for other requests are ignored.
     */
    private val requestCode = 906

    /**
     * True from startConnecting until onFlag reports a result; while it is true the back handler
     * swallows presses.
     */
    private var isConnecting = false
    private var isDistributionSuccess = false

    /**
     * Written by the ARouter injector; when it is true a success shows the redistribution text
     * instead of the distribution text.
     */
    @JvmField
    var distribution: Boolean = false


    /**
     * Also injected; only the HSC type and the two BP types swap the device image in
     * showConnectingState, and any other type keeps the layout's image.
     */
    @JvmField
    var deviceType: DeviceType = DeviceType.HSC_DEVICE_TYPE


    /**
     * Created on first access, which needs an attached fragment because requireContext throws
     * otherwise.
     */
    private val wifiHelper by lazy { WifiUtil(requireContext()) }
    
    /**
     * The label set here is read back by connectWifi as the network name, so an empty result later
     * triggers the connect-to-Wi-Fi prompt.
     */
    private fun updateSsid() {
        val context = requireContext()
        val wm = WifiUtil(context)
        val s = wm.getSsid()
        if (!TextUtils.isEmpty(s)) {
            binding.tvSsid.text = s
        } else {
            binding.tvSsid.text = ""
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == this.requestCode) {
            if (permissions.isNotEmpty()) {
                var isAllPermitted = true
                // A single denied entry stops the loop; for example, granted Wi-Fi state with
                // denied location leaves the label unchanged.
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
        // Refreshing on every resume picks up a network chosen in the system Wi-Fi settings opened
        // by openWifiSettings.
        updateSsid()
    }

    /**
     * Both containers are targets so the outgoing and incoming pages move together; forward is
     * true toward the progress page and false when going back.
     */
    private fun createSharedAxis(forward: Boolean): MaterialSharedAxis {
        val axis = MaterialSharedAxis(MaterialSharedAxis.X, forward)
        if (forward) {
            axis.addTarget(binding.clWifiSet)
            axis.addTarget(binding.clDistribution)
        } else {
            axis.addTarget(binding.clDistribution)
            axis.addTarget(binding.clWifiSet)
        }
        return axis
    }

    /**
     * Reached from the Retry button and from back; INVISIBLE keeps the hidden page laid out.
     */
    private fun showWifiSetPage() {
        val axis = createSharedAxis(false)
        TransitionManager.beginDelayedTransition(binding.clContainer, axis)
        binding.clDistribution.visibility = View.INVISIBLE
        binding.clWifiSet.visibility = View.VISIBLE
    }

    private fun startPointAnimation() {
        if (pointAnimator == null) {
            // With linear timing, IntEvaluator yields 0 for the first 500 ms and 1 for the next
            // 500 ms, reaching 2 only at the end, so the two dots swap colors every half second.
            pointAnimator = ValueAnimator.ofInt(0, 2).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener { animation ->
                    if ((animation.animatedValue as Int) == 0) {
                        binding.point1.setFillColor(resources.getColor(com.norribex.core.R.color.connect_point1))
                        binding.point2.setFillColor(resources.getColor(com.norribex.core.R.color.connect_point2))
                    } else {
                        binding.point1.setFillColor(resources.getColor(com.norribex.core.R.color.connect_point2))
                        binding.point2.setFillColor(resources.getColor(com.norribex.core.R.color.connect_point1))
                    }
                }
            }
        }

        // A running animator is cancelled and restarted, so each call begins the cycle again from
        // 0.
        if (pointAnimator?.isRunning == true) {
            pointAnimator?.cancel()
        }
        pointAnimator?.start()
    }

    private fun startConnecting() {
        isConnecting = true
        // View.post runs showConnectingState on the UI thread whichever thread calls this.
        binding.tvConnectResult.post { showConnectingState() }
    }

    private fun onDistributionSucceeded(isAVer: Boolean) {
        // The flags change before the post, so back presses are accepted again even while the UI
        // update is still pending.
        isDistributionSuccess = true
        isConnecting = false
        binding.tvConnectResult.post { showSuccessResult(isAVer) }
    }

    private fun onDistributionFailed() {
        isDistributionSuccess = false
        isConnecting = false
        binding.tvConnectResult.post { showFailureResult() }
    }

    private fun stopPointAnimation() {
        if (pointAnimator?.isRunning == true) {
            pointAnimator?.cancel()
        }
    }

    /**
     * The checks run in order: SSID present, SSID found in scan results, non-empty password, then
     * at least 6 characters. The first failure shows a prompt and returns.
     */
    private fun connectWifi() {
        val wifiName = binding.tvSsid.text.toString()
        if (TextUtils.isEmpty(wifiName)) {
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

        // A non-empty name missing from the scan results gets the change_wifi_network text, but
        // Confirm still opens Wi-Fi settings.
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

        val etPassword = binding.etPassword
        val password = etPassword.trimmedText
        // A password made only of spaces ends up empty after trimming and is rejected here.
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(
                requireContext(), getString(R.string.please_input_wifi_password), Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The length is checked on the text from trimmedText, so "abc12 " counts as 5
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
        // Distribution starts and the page switches only when connectDevice returns true;
        // otherwise a toast is shown and the input page stays.
        if (deviceManager.connectDevice(wifiName, password)) {
            val distributionManager = BleManager.getInstance()
            distributionManager.startDistributing()
            // isConnecting is set before the transition, so back is blocked as soon as the
            // progress page appears.
            startConnecting()
            val axis = createSharedAxis(true)
            TransitionManager.beginDelayedTransition(binding.clContainer, axis)
            binding.clDistribution.visibility = View.VISIBLE
            binding.clWifiSet.visibility = View.INVISIBLE
        } else {
            showFragmentToast(getString(R.string.device_not_connect))
        }
    }

    private fun resetAnimation() {
        stopPointAnimation()
    }

    private fun showConnectingState() {
        // A type outside these three keeps whatever image is already shown.
        if (DeviceType.HSC_DEVICE_TYPE == deviceType) {
            binding.ivDevice.setImageResource(R.mipmap.ic_respirator_pair)
        } else if (DeviceType.BP_DEVICE_TYPE == deviceType || DeviceType.BP_CEM_DEVICE_TYPE == deviceType) {
            binding.ivDevice.setImageResource(R.mipmap.ic_blood_pressure_pair)
        }
        binding.tvConnectResult.text = getString(R.string.device_on_connecting)
        binding.tvDistributionTip.text = getString(R.string.device_distribution_tip)
        binding.btNext.visibility = View.INVISIBLE
        binding.ivResult.visibility = View.INVISIBLE
        binding.centerCircleView.visibility = View.VISIBLE
        startPointAnimation()
    }

    private fun showSuccessResult(isAVer: Boolean) {
        // The text set on btNext below must stay equal to the string onClick compares against, or
        // Complete stops finishing the activity.
        binding.tvConnectResult.text = getString(
            if (isAVer) R.string.device_redistribution_success else R.string.device_distribution_success
        )
        binding.tvDistributionTip.text = ""
        binding.btNext.visibility = View.VISIBLE
        binding.btNext.text = getString(R.string.complete)
        binding.ivResult.setImageResource(R.mipmap.ic_connect_success)
        binding.ivResult.visibility = View.VISIBLE
        binding.centerCircleView.visibility = View.INVISIBLE
        stopPointAnimation()
    }

    private fun showFailureResult() {
        // Setting btNext to the retry text is what makes onClick return to the input page.
        binding.tvConnectResult.text = getString(R.string.device_distribution_failed)
        binding.tvDistributionTip.text = getString(R.string.device_check_network)
        binding.btNext.visibility = View.VISIBLE
        binding.btNext.text = getString(R.string.retry)
        binding.ivResult.setImageResource(R.mipmap.ic_connect_failure)
        binding.ivResult.visibility = View.VISIBLE
        binding.centerCircleView.visibility = View.INVISIBLE
        stopPointAnimation()
    }

    private fun onConfirmClick() {
        KeyboardUtils.hideKeyboard(requireActivity(), binding.etPassword)
        val deviceManager = BleManager.getInstance()
        val bluetoothEnabled = deviceManager.isBluetoothEnabled()
        // When Bluetooth is off, the launcher's RESULT_OK callback runs connectWifi later instead
        // of running it here.
        if (bluetoothEnabled) {
            connectWifi()
        } else {
            deviceManager.enableBluetooth(wifiSettingsLauncher)
        }
    }

    private fun openWifiSettings() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        startActivity(intent)
    }

    /**
     * The parameter shadows the field of the same name; the field is updated inside
     * onDistributionSucceeded and onDistributionFailed.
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
            // bt_next plays two roles, told apart only by its current text; any other text does
            // nothing.
            R.id.bt_next -> if (v is Button) {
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

    override fun onBindingInflated() {
        super.onBindingInflated()
        binding.btConfirm.setOnClickListener(this)
        binding.tvChangeNetwork.setOnClickListener(this)
        binding.btNext.setOnClickListener(this)

        // Registered with this fragment as owner, so the callback is removed when the fragment's
        // lifecycle is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                if (isConnecting) return
                if (binding.clWifiSet.visibility != View.VISIBLE) {
                    showWifiSetPage()
                } else {
                    // Disabling the callback before re-dispatching stops it from catching the same
                    // press again, so the default back handling runs.
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        })

        // The answer arrives in onRequestPermissionsResult, matched by requestCode.
        requestPermissions(requiredPermissions, requestCode)
        wifiSettingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                AppLogger.info("onActivityResult:$it")
                if (it.resultCode == Activity.RESULT_OK) {
                    // On success connectWifi is retried after a fixed 2000 ms, posted on the root
                    // view; any other result code does nothing.
                    binding.root.postDelayed({
                        connectWifi()
                    }, 2000)
                }
            }
    }

    override fun onDestroyView() {
        // The animator's update listener writes to binding, so it is cancelled before the view
        // goes away.
        resetAnimation()
        // Clearing the listener stops onFlag from posting to views of a destroyed layout.
        BleManager.getInstance().setFlagListener(null)
        super.onDestroyView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // From here on, BleManager results reach onFlag.
        BleManager.getInstance().setFlagListener(this)
    }

    fun handleBackPress(): Boolean {
        return true
    }
}
