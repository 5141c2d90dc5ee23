/*
 * Shows the device "more" screen for one device, identified by its pid, mac and deviceId route
 * extras, and lets Dt devices edit their temperature alarm settings. initData shows or hides rows
 * for each pid family, subscribes to the view model's delete and temperature-setting flows, and
 * wires the click listeners; for Dt devices it also asks the view model to load the setting and
 * watches the device record for its firmware version. Each emitted setting is kept in
 * dtTempSettingBean and rendered by showDtTempSetting, while picker choices and the sound switch
 * change that same bean, save it through DBTools and post DeviceUpdateEvent. Deleting goes through
 * a confirm dialog and the view model, and the result returns on deleteStateFlow, which closes the
 * screen.
 */
package com.norribex.cemhealth.ui.device.info

import com.norribex.core.base.view.BaseActivity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.events.ShowSuccessEvent
import app.ui.TipsDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norribex.cemhealth.R
import com.norribex.cemhealth.databinding.ActivityDeviceInfoBinding
import com.norribex.cemhealth.tools.AssetFileCopier
import com.norribex.cemhealth.tools.DBTools
import com.norribex.cemhealth.tools.SoundPlayer
import com.norribex.cemhealth.tools.TemperatureFormatter
import com.norribex.cemhealth.ui.preview.PdfPreviewActivity
import com.norribex.cemhealth.view.OptionsPickerPopup
import com.norribex.core.ext.setThrottledClickListener
import com.norribex.core.ext.showToastRes
import com.norribex.dblibrary.bean.DtTempSettingBean
import com.norribex.device.tools.DevicePidMatcher
import com.norribex.device.tools.DeviceSyncTools
import com.norribex.healthble.BleManager
import device.DeviceType
import event.DeviceUpdateEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import com.norribex.cemhealth.repository.AppInfoRepository
import holder.UploadStatusHolder.TemperatureUnit

@Route(path = "/app/device_info_activity")
class DeviceInfoActivity : Hilt_DeviceInfoActivity<DeviceInfoViewModel, ActivityDeviceInfoBinding>() {

    /**
     * Filled from the route extra of the same key; it stays an empty string when the extra is
     * absent, and it is the id used for deletion and for every DeviceUpdateEvent.
     */
    @JvmField
    @Autowired(name = "deviceId")
    var deviceId = ""

    /**
     * Route extra that drives every branch in initData, the click listeners and onDestroy through
     * DevicePidMatcher.
     */
    @JvmField
    @Autowired(name = "pid")
    var pid = ""

    /**
     * Route extra used to load the temperature setting, observe the device record and check the
     * BLE connection; an empty value skips device observation.
     */
    @JvmField
    @Autowired(name = "mac")
    var mac = ""

    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    private var optionsPicker: OptionsPickerPopup<String>? = null

    /**
     * Assigned only in showDtTempSetting, so the setting flow must have emitted before the pickers
     * or the sound switch read or change it.
     */
    private lateinit var dtTempSettingBean: DtTempSettingBean
    private var confirmDialog: TipsDialog? = null

    /**
     * Inclusive bounds of the alarm value list built in initViews.
     */
    private val minTemp = 32      // 最小温度
    private val maxTemp = 42      // 最大温度

    /**
     * Alarm values shared by the picker labels and the picker result, so a picker position indexes
     * straight into this list.
     */
    private val temperatureOptions = ArrayList<Float>()

    override fun initViews() {
        // Cleared first so a repeated initViews call does not append a second copy.
        temperatureOptions.clear()
        for (temp in minTemp..maxTemp) {
            for (decimal in 0..9) {
                // Builds every tenth of a degree from 32.0 to 42.9: 11 whole degrees times 10
                // decimals gives 110 entries, e.g. temp 36 with decimal 5 gives "36.5" and then
                // 36.5f.
                val value = "%d.%d".format(temp, decimal)
                temperatureOptions.add(value.toFloat())
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        setLeftTitle(getString(R.string.device_more))
        // The pid checks run in this order, so a pid matching more than one family takes the first
        // branch that matches.
        if (DevicePidMatcher.isHxDevice(pid)) {
            viewBinding.clNetworkConfig.visibility = View.VISIBLE
            viewBinding.tvNetworkConfig.text = getString(R.string.device_network_config)

            viewBinding.clUseGuide.visibility = View.VISIBLE

            viewBinding.clTemperatureControl.visibility = View.GONE
        } else if (DevicePidMatcher.is4GDevice(pid) || DevicePidMatcher.isBp108BDevice(pid)) {
            viewBinding.clNetworkConfig.visibility = View.VISIBLE
            viewBinding.tvNetworkConfig.text = getString(R.string.bp_measure_remark)

            viewBinding.clUseGuide.visibility = View.GONE

            viewBinding.clTemperatureControl.visibility = View.GONE
        } else if (DevicePidMatcher.isPlaceholderDevice(pid)){
            viewBinding.clNetworkConfig.visibility = View.VISIBLE
            viewBinding.tvNetworkConfig.text = getString(R.string.device_network_config)

            viewBinding.clUseGuide.visibility = View.VISIBLE
            viewBinding.tvUseGuide.text = getString(R.string.bp_measure_remark)

            viewBinding.clTemperatureControl.visibility = View.GONE
        }else if (DevicePidMatcher.isDtDevice(pid)){
            // Only the Dt branch shows the device info row and the temperature controls, and only
            // it loads the setting and firmware data.
            viewBinding.clDeviceInfo.visibility = View.VISIBLE

            viewBinding.clNetworkConfig.visibility = View.GONE

            viewBinding.clUseGuide.visibility = View.VISIBLE

            viewBinding.clTemperatureControl.visibility = View.VISIBLE

            fetchDeviceInfo()
            observeDeviceInfo()
        } else {
            viewBinding.clNetworkConfig.visibility = View.GONE
            viewBinding.clUseGuide.visibility = View.GONE
            viewBinding.clTemperatureControl.visibility = View.GONE
        }

        // A false emission is ignored; after a successful delete the current device is synced with
        // a rename callback into BleManager, a success event is posted and the screen closes.
        viewModel.deleteStateFlow.onEach { success ->
            if (success) {
                DeviceSyncTools.syncCurrentDevice(
                    appInfoRepository.currentPid(),
                    applicationContext,
                    { mac, name -> BleManager.instance.renameDevice(mac, name) }
                )
                EventBus.getDefault().post(ShowSuccessEvent())
                finish()
            }
        }.launchIn(lifecycleScope)

        // Every emitted setting replaces dtTempSettingBean and redraws the rows.
        viewModel.tempSettingFlow.onEach {
            showDtTempSetting(it)
        }.launchIn(lifecycleScope)

        bindClickListeners()
    }

    // findType: 0 高温告警, 1 低温告警, 其他为温度单位
    private fun getSelectedIndex(findType: Int): Int {
        // For the two alarm types the index is found by exact Float equality in
        // temperatureOptions; a stored value not in the list, such as 31.5, falls back to index 0,
        // which is 32.0.
        if (findType == 1 || findType == 0) {
            val currentValue = if (findType == 0) {
                dtTempSettingBean.highAlarmValue
            } else {
                dtTempSettingBean.lowAlarmValue
            }
            val index = temperatureOptions.indexOf(currentValue)
            return if (index == -1) 0 else index
        }
        val unitType = dtTempSettingBean.unit

        val currentUnitEnum = TemperatureUnit.fromValue(unitType)

        // Position of the stored unit in TemperatureUnit.values(), the same order getUnitOptions
        // lists and the picker result reads back.
        return TemperatureUnit.values().indexOf(currentUnitEnum)
    }

    private fun getUnitOptions(type: Int): List<String> {
        if (type == 1 || type == 0) {
            val typeUnit = dtTempSettingBean.unit
            // Labels keep the order of temperatureOptions, so position n shows
            // temperatureOptions[n] formatted in the current unit; the stored values themselves
            // are never converted.
            return temperatureOptions.map { TemperatureFormatter.formatTemperature(typeUnit, it.toFloat()) }
        }
        return TemperatureUnit.values().map { unit -> unit.unit }
    }


    private fun bindClickListeners() {
        viewBinding.swTipsSound.setOnCheckedChangeListener { _, isChecked ->
            updateSoundSwitch(isChecked)
        }

        viewBinding.tvTemperatureUnitValue.setThrottledClickListener {  // 温度单位
            showOptionsPicker(2)
        }

        viewBinding.tvHighAlarmValue.setThrottledClickListener {  // 高温告警
            showOptionsPicker(0)
        }

        viewBinding.tvLowAlarmValue.setThrottledClickListener {  // 低温告警
            showOptionsPicker(1)
        }

        viewBinding.btDelete.setThrottledClickListener {
            showDeleteDialog()
        }

        viewBinding.clUseGuide.setThrottledClickListener {
            if (DevicePidMatcher.isHxDevice(pid)) {
                ARouter.getInstance().build("/core/common_web_activity")
                    .withString("title", getString(R.string.device_user_guide))
                    .withString("url", getString(R.string.app_use_guide_link))
                    .navigation()
            } else if (DevicePidMatcher.isPlaceholderDevice(pid)){
                openBpLevelRemark()
            }else if (DevicePidMatcher.isDtDevice(pid)){
                openUserGuidePdf()
            }
        }

        viewBinding.clNetworkConfig.setThrottledClickListener {
            if (DevicePidMatcher.isHxDevice(pid) || DevicePidMatcher.isPlaceholderDevice(pid)) {
                val deviceType = if (DevicePidMatcher.isHxDevice(pid)){
                    DeviceType.HSC_DEVICE_TYPE
                }else{
                    DeviceType.BP_CEM_DEVICE_TYPE
                }
                requestAddDevice(deviceType)
            } else {
                openBpLevelRemark()
            }
        }
    }

    /**
     * Turning the switch off also stops any playing "tempAlarm" sound; both states recolor the
     * switch, save the sound flag and then post DeviceUpdateEvent once the insert call has
     * returned.
     */
    private fun updateSoundSwitch(isChecked: Boolean) {
        if (!isChecked) {
            viewBinding.swTipsSound.setBackColorRes(R.color.switch_uncheck_bg_color)
            viewBinding.swTipsSound.setThumbColorRes(R.color.switch_uncheck_thumb_color)
            SoundPlayer.stopSound("tempAlarm")
        } else {
            viewBinding.swTipsSound.setBackColorRes(R.color.switch_check_bg_color)
            viewBinding.swTipsSound.setThumbColorRes(R.color.switch_check_thumb_color)
        }
        lifecycleScope.launch {
            dtTempSettingBean.let {
                it.sound = isChecked
                DBTools.insertDtTempSetting(it)
            }
            EventBus.getDefault().post(DeviceUpdateEvent(deviceId))
        }
    }

    private fun observeDeviceInfo() {
        // No observation starts without a mac.
        if (mac.isEmpty()) return
        viewModel.observeDevice(mac)
            .onEach { deviceInfo ->
                showFirmwareVersion(deviceInfo)
            }.launchIn(lifecycleScope)
    }

    private fun fetchDeviceInfo() {
        viewModel.loadDtTempSetting(mac)
    }

    private fun showFirmwareVersion(deviceBean: com.norribex.dblibrary.bean.DeviceBean?) {
        if (deviceBean != null) {
            // A null bean leaves the previous text, while a null firmware version clears it.
            viewBinding.tvFirmwareVersion.text = deviceBean.firmwareVersion ?: ""
        }
    }

    /**
     * 显示温度告警设置
     */
    private fun showDtTempSetting(dbDtTempSetting: DtTempSettingBean) {
        dtTempSettingBean = dbDtTempSetting
        viewBinding.swTipsSound.isChecked = dbDtTempSetting.sound

        // Unit 0 shows Celsius, 1 Fahrenheit, and any other value falls through to Kelvin.
        val unitRes = when (dbDtTempSetting.unit) {
            0 -> R.string.unit_c
            1 -> R.string.unit_f
            else -> R.string.unit_k
        }
        viewBinding.tvTemperatureUnitValue.text = getString(unitRes)
        viewBinding.tvLowAlarmValue.text = TemperatureFormatter.formatTemperature(dbDtTempSetting.unit, dbDtTempSetting.lowAlarmValue)
        viewBinding.tvHighAlarmValue.text = TemperatureFormatter.formatTemperature(dbDtTempSetting.unit, dbDtTempSetting.highAlarmValue)

        // Posted on every render, both for each flow emission and after each picker change.
        EventBus.getDefault().post(DeviceUpdateEvent(deviceId))
    }

    // findType: 0 高温告警, 1 低温告警, 2 温度单位
    private fun showOptionsPicker(findType: Int) {
        // The picker is created once and reused; its data and starting position are reset on every
        // call.
        if (optionsPicker == null) {
            optionsPicker = OptionsPickerPopup(this)
        }

        optionsPicker?.setData(getUnitOptions(findType))
        optionsPicker?.setFirstPosition(getSelectedIndex(findType))

        val title = when (findType) {
            2 -> getString(R.string.unit)
            1 -> getString(R.string.low_alarm_value)
            0 -> getString(R.string.high_alarm_value)
            else -> getString(R.string.unit)
        }

        optionsPicker?.show(title) { position, _, _, _, _, _ ->
            when (findType) {
                1 -> {
                    val selectedValue = temperatureOptions[position]
                    // The low alarm must stay strictly below the high alarm; with high at 38.0,
                    // choosing 38.0 or above shows a toast and returns before anything is saved.
                    if (selectedValue >= dtTempSettingBean.highAlarmValue) {
                        // 不能超过高温告警
                        val tipsLow = getString(R.string.low_alarm_cannot_be_less_than_or_equal_to_the_high_temperature_alarm)
                        android.widget.Toast.makeText(this, tipsLow, android.widget.Toast.LENGTH_SHORT).show()
                        return@show
                    }
                    dtTempSettingBean.lowAlarmValue = temperatureOptions[position]
                }
                0 -> {
                    val selectedValue = temperatureOptions[position]
                    // The high alarm must stay strictly above the low alarm; with low at 35.0,
                    // choosing 35.0 or less is rejected the same way.
                    if (selectedValue <= dtTempSettingBean.lowAlarmValue) {
                        // 不能低于低温告警
                        val tipsHigh = getString(R.string.high_alarm_cannot_be_less_than_or_equal_to_the_low_temperature_alarm)
                        android.widget.Toast.makeText(this, tipsHigh, android.widget.Toast.LENGTH_SHORT).show()
                        return@show
                    }
                    dtTempSettingBean.highAlarmValue = temperatureOptions[position]
                }
                2 -> {
                    // The picker position maps back through TemperatureUnit.values(), whose order
                    // matches the labels from getUnitOptions.
                    val selectedUnit = TemperatureUnit.values()[position]
                    dtTempSettingBean.unit = selectedUnit.type
                }
            }
            // The save is launched and showDtTempSetting runs without waiting for it to finish.
            lifecycleScope.launch {
                DBTools.insertDtTempSetting(dtTempSettingBean)
            }
            showDtTempSetting(dtTempSettingBean)
        }
    }

    private fun showDeleteDialog() {
        if (confirmDialog == null) {
            confirmDialog = TipsDialog(this)
        }
        confirmDialog?.showTips(getString(R.string.deleteDevice), getString(R.string.deleteDeviceTips), getString(R.string.cancel), getString(R.string.delete))
        // The listener is set again on each call; cancel does nothing and confirm starts the
        // delete, whose result arrives through deleteStateFlow.
        confirmDialog?.setListener(object : TipsDialog.TipsClickListener {
            override fun onCancel() {
            }

            override fun onConfirm() {
                deleteDevice()
            }
        })
    }

    private fun deleteDevice() {
        viewModel.deleteDevice(deviceId)
    }

    private fun navigateToAddDevice(deviceType: DeviceType) {
        ARouter.getInstance().build("/device/add_activity")
            .withInt("pageType", 719)
            .withSerializable("deviceType", deviceType)
            .navigation()
    }

    private fun openBpLevelRemark() {
        ARouter.getInstance().build("/app/bp_level_remark_activity").navigation()
    }

    private fun requestAddDevice(deviceType: DeviceType) {
        // Adding the device is only offered while BleManager reports this mac as connected;
        // otherwise a toast is shown instead.
        if (BleManager.instance.isConnected(mac)) {
            navigateToAddDevice(deviceType)
        } else {
            showToastRes(R.string.device_not_connect)
        }
    }

    private fun openUserGuidePdf() {
        // Copies the bundled guide out of assets; a null or missing file, or a path not ending in
        // ".pdf", does nothing.
        val file = AssetFileCopier.copyAssetToFile(applicationContext, "pdf/dt206_help.pdf", "pdf")
        if (file != null && file.exists()) {
            val path = file.path
            if (path.endsWith(".pdf")) {
                try {
                    // From API 24 the file is shared through FileProvider with the package's
                    // ".fileprovider" authority; older versions use a plain file Uri.
                    val fileUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(
                            applicationContext,
                            applicationContext.packageName + ".fileprovider",
                            file
                        )
                    } else {
                        Uri.fromFile(file)
                    }
                    val title = getString(R.string.device_user_guide)
                    PdfPreviewActivity.Launcher.startViewerForUri(this, fileUri, title)
                } catch (exception: Exception) {
                    // Any failure while building the Uri or opening the viewer is printed and
                    // dropped, so the tap simply does nothing.
                    exception.printStackTrace()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only Dt devices post the update event when the screen is destroyed.
        if (DevicePidMatcher.isDtDevice(pid)) {
            EventBus.getDefault().post(DeviceUpdateEvent(deviceId))
        }
    }
}
