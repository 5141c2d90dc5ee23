/*
 * Shows an explanation step in the add-device flow, where the next button checks Bluetooth through
 * BluetoothEnabler and, only when that reports success, swaps in the distribution fragment with
 * shared-axis transitions, while the help text opens a web page. The resultLauncher is registered
 * in onBindingInflated, and the click listener that reaches openDistribution is set in the same
 * method. The from4G flag is passed to the distribution fragment under the key "distribution".
 */
package com.norribex.device.ui.add.explain

import com.norribex.core.base.view.BaseFragment
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norribex.core.tools.BluetoothEnabler
import com.norribex.device.R
import com.norribex.device.databinding.FragmentAddExplainBinding
import com.norribex.device.ui.add.AddDeviceViewModel
import com.norribex.device.ui.add.distribution.DeviceDistributionNetFragment
import com.google.android.material.transition.platform.MaterialSharedAxis
import app.logging.Logger as AppLogger
import app.util.FragmentHelper

@Route(path = "/device/add_explain_fragment")
class AddExplainFragment :
    Hilt_AddExplainFragment<AddDeviceViewModel, FragmentAddExplainBinding>() {

    /**
     * This is assigned in onBindingInflated, and reading it before then throws because it is
     * lateinit.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * The injector class fills this from the "distribution" argument, and openDistribution
     * forwards it under the same key, so it stays false when the argument is absent.
     */
    @JvmField
    var from4G = false

    // Bluetooth must be enabled before the distribution page is shown
    fun openDistribution() {
        // When enableBluetooth returns false, nothing navigates, and because the launcher callback
        // only logs its result, the user must tap next again.
        if (!BluetoothEnabler.enableBluetooth(requireActivity(), resultLauncher)) {
            return
        }
        val fragment = ARouter.getInstance()
            .build("/device/device_distribution_fragment").navigation()
        // The navigation() call returns whatever the route resolves to, and any other type, null
        // included, is ignored.
        if (fragment is DeviceDistributionNetFragment) {
            // Entering slides forward on the X axis and returning slides backward, and only the
            // two container views given by id take part.
            val enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
                addTarget(R.id.cl_device_connect_container)
                addTarget(R.id.cl_container)
            }
            val returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply {
                addTarget(R.id.cl_container)
                addTarget(R.id.cl_device_connect_container)
            }
            // This replaces the content of fl_container in the activity's fragment manager and
            // hands from4G to the new fragment as its "distribution" argument.
            FragmentHelper.replaceFragmentWithTransitions(
                this.requireActivity().supportFragmentManager,
                R.id.fl_container,
                fragment,
                Bundle().apply { putBoolean("distribution", from4G) },
                true,
                enterTransition, returnTransition
            )
        }
    }

    override fun isActivityScoped() = true

    override fun onBindingInflated() {
        super.onBindingInflated()
        // The launcher result is only logged, so the user's answer never drives navigation.
        this.resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            AppLogger.d("onActivityResult:$result")
        }
        this.binding.btNext.setOnClickListener {
            this.openDistribution()
        }
        this.binding.tvAddHelp.setOnClickListener {
            // The help page title and link both come from string resources.
            ARouter.getInstance()
                .build("/core/common_web_activity")
                .withString("title", getString(R.string.device_view_help))
                .withString("url", getString(R.string.app_use_help_link))
                .navigation()
        }
    }

}
