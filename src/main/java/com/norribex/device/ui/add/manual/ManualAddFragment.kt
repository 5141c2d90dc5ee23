/*
 * Lets the user add a device by alias and a serial number that arrives as a route argument and is
 * shown in tvSn. Tapping OK runs submitDevice, which validates both values and asks the view model
 * to add the device. The method onBindingReady collects addDeviceResults, showing an error or
 * closing the activity on success. It also collects the current location into the view model, and
 * submitDevice reads locationFlow to attach coordinates once a location has arrived.
 */
package com.norribex.device.ui.add.manual

import com.norribex.core.base.view.BaseFragment
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.norribex.core.bean.AddDeviceBean
import com.norribex.core.ext.showFragmentToastRes
import com.norribex.device.R
import com.norribex.device.databinding.FragmentManualAddBinding
import com.norribex.device.ui.add.AddDeviceViewModel
import app.events.AddDeviceEvent
import app.events.ShowSuccessEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.logging.Logger as AppLogger
import org.greenrobot.eventbus.EventBus

@Route(path = "/device/manual_add_fragment")
class ManualAddFragment : Hilt_ManualAddFragment<AddDeviceViewModel, FragmentManualAddBinding>() {

    /**
     * The injector sets this from the "sn" argument, and it stays empty when that key is missing,
     * which submitDevice then rejects.
     */
    @JvmField
    var serialNumber = ""

    override fun isActivityScoped() = true
    override fun onBindingInflated() {
        super.onBindingInflated()
        binding.btnOk.setOnClickListener {
            submitDevice()
        }
        binding.tvSn.setText(serialNumber)
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)
        // Each result is destructured into a success flag and a message, and on success the
        // message goes into AddDeviceEvent, with an empty string used when it is null.
        viewModel.addDeviceResults
            .onEach { (isSuccess, msg) ->
                if (!isSuccess) {
                    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                } else {
                    showFragmentToastRes(R.string.add_4g_device_success)
                    requireActivity().finish()
                    EventBus.getDefault().post(AddDeviceEvent(msg ?: ""))
                    EventBus.getDefault().post(ShowSuccessEvent())
                }
            }
            .launchIn(lifecycleScope)

        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                // A failure in the location flow is logged and ends collection, while each emitted
                // location is stored through updateLocation.
                viewModel.getCurLocation()
                    .catch { ex -> AppLogger.d("getCurLocation:$ex") }
                    .collect {
                        AppLogger.d("getCurLocation: latitude:${it.latitude},longitude:${it.longitude}")
                        viewModel.updateLocation(it)
                    }
            }
        }
    }


    fun submitDevice() {
        // For example, an alias of only spaces trims to empty and triggers the alias prompt.
        val deviceAlias = binding.editAlias.text.toString().trim()
        if (TextUtils.isEmpty(deviceAlias)) {
            showFragmentToastRes(R.string.inputDeviceAlias)
            return
        }
        // The serial number must be exactly 15 characters long
        if (TextUtils.isEmpty(serialNumber) || serialNumber.length != 15) {
            // An empty serial number and a 14-character one both end here with the same message.
            showFragmentToastRes(R.string.device_info_incorrect)
            return
        }
        // Fields with no input on this path are set to empty strings, so only deviceName and sn
        // carry user data.
        val addDeviceBean = AddDeviceBean()
        addDeviceBean.deviceName =deviceAlias
        addDeviceBean.deviceType = ""
        addDeviceBean.key = ""
        addDeviceBean.sn = serialNumber
        addDeviceBean.pid = ""
        addDeviceBean.vid = ""
        addDeviceBean.mac = ""
        // Coordinates are added only if a location was collected before the tap, and otherwise lat
        // and lng are not set here.
        val location = viewModel.locationFlow.value
        if (location != null) {
            addDeviceBean.lat = location.latitude.toString()
            addDeviceBean.lng = location.longitude.toString()
        }
        addDeviceBean.address = ""
        addDeviceBean.bluetoothName = ""
        // The outcome comes back through addDeviceResults, which onBindingReady handles.
        this.viewModel.addDevice(addDeviceBean, true)
    }
}
