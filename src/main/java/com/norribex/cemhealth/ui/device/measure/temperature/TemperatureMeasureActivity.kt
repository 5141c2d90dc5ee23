/*
 * Shows live body-temperature readings from the BLE device identified by mac. It colours the
 * screen by comparing each reading with the stored alarm thresholds. initData registers the
 * activity as a BleManager result and pair listener, starts collecting the ViewModel's setting
 * flow, then asks it to load the setting for mac. Readings are posted to the main thread, stored,
 * and drawn by updateTemperatureUi. The alarm icon toggles and saves the sound flag, and losing
 * the device or Bluetooth closes the screen after one second.
 */
package com.norribex.cemhealth.ui.device.measure.temperature

import com.norribex.core.base.view.BaseActivity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.callback.PairListener
import app.callback.ResultListener
import temperature.TempUnit
import com.alibaba.android.arouter.facade.annotation.Route
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.DtTempMeasureData
import com.norribex.cemhealth.databinding.ActivityTemperatureMeasureBinding
import com.norribex.cemhealth.tools.SoundPlayer
import com.norribex.cemhealth.tools.TemperatureFormatter
import com.norribex.core.ext.postOnMainThread
import com.norribex.core.ext.setThrottledClickListener
import com.norribex.dblibrary.bean.DtTempSettingBean
import com.norribex.healthble.BleManager
import com.norribex.healthble.ConnectionState
import com.github.mikephil.charting.data.Entry
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Route(path = "/app/device_measure_temp_activity")
class TemperatureMeasureActivity :
    Hilt_TemperatureMeasureActivity<TemperatureMeasureViewModel, ActivityTemperatureMeasureBinding>(),
    ResultListener, PairListener {

    // Thresholds and unit are taken from the setting on first use
    private val highAlarmValue by lazy { setting.highAlarmValue }
    /**
     * Being lazy, these keep whatever setting is current at the first updateTemperatureUi call; a
     * later state emission replaces setting but not these values.
     */
    private val lowAlarmValue by lazy { setting.lowAlarmValue }
    private val unit by lazy { setting.unit }

    /**
     * Filled from the "mac" intent extra by the ARouter injector, and empty if there is none.
     */
    @JvmField
    var mac: String = ""
    private val mainHandler = Handler(Looper.getMainLooper())
    val measureData = mutableListOf<DtTempMeasureData>()
    val entries = mutableListOf<Entry>()
    var bodyTemperature = 0f
    var alarmInitialized = true
    /**
     * Placeholder until the first state emission. The alarm toggle changes this same object in
     * place before saving it.
     */
    private var setting = DtTempSettingBean(0, "")
    var alarmKey = "tempAlarm"

    /**
     * Each emission replaces setting and redraws the alarm icon from its sound flag; collection
     * runs in lifecycleScope, so it ends with the activity.
     */
    fun initObserve() {
        viewModel.state.onEach {
            setting = it
            if (it.sound) {
                viewBinding.ivAlarmState.setImageResource(R.mipmap.ic_alarm_enable)
            } else {
                viewBinding.ivAlarmState.setImageResource(R.mipmap.ic_alarm_disable)
            }
        }.launchIn(lifecycleScope)
    }

    fun loadSetting(mac: String) {
        viewModel.loadDtTempSetting(mac)
    }

    fun updateTemperatureUi(temperature: Float) {
        // Comparisons are strict: with high 37.5 and low 35.0, readings of exactly 37.5 or 35.0
        // count as normal, while 37.6 or 34.9 switch to the high or low look.
        if (temperature > highAlarmValue) {
            viewBinding.ivBg.setImageResource(R.mipmap.ic_temperature_bg_high)
            viewBinding.ivTemperatureState.setImageResource(R.mipmap.ic_temperature_indicator_high)
            viewBinding.tvTemperatureState.text = getString(
                R.string.body_temperature_state,
                getString(R.string.temp_over_high)
            )
        } else if (temperature < lowAlarmValue) {
            viewBinding.ivBg.setImageResource(R.mipmap.ic_temperature_bg_low)
            viewBinding.ivTemperatureState.setImageResource(R.mipmap.ic_temperature_indicator_low)
            viewBinding.tvTemperatureState.text = getString(
                R.string.body_temperature_state,
                getString(R.string.temp_over_low)
            )
        } else {
            viewBinding.ivBg.setImageResource(R.mipmap.ic_temperature_bg_normal)
            viewBinding.ivTemperatureState.setImageResource(R.mipmap.ic_temperature_indicator_normal)
            viewBinding.tvTemperatureState.text = getString(
                R.string.body_temperature_state,
                getString(R.string.temp_normal)
            )
        }
        viewBinding.tvTemperature.text = TemperatureFormatter.formatTemperature(unit, temperature)
        // 0, 1 and 2 select the C, F and K unit strings; any other unit leaves the label text as
        // it was.
        if (unit == 0) {
            viewBinding.tvTemperatureUnit.text = getString(R.string.unit_c)
        } else if (unit == 1) {
            viewBinding.tvTemperatureUnit.text = getString(R.string.unit_f)
        } else if (unit == 2) {
            viewBinding.tvTemperatureUnit.text = getString(R.string.unit_k)
        }
    }

    override fun initViews() {
    }

    fun startMeasure() {
        BleManager.instance.startScan()
    }

    fun stopMeasure() {
        BleManager.instance.stopScan()
    }

    fun handleMeasureData(data: DtTempMeasureData) {
        measureData.add(data)
        bodyTemperature = data.bodyTemperature
        updateTemperatureUi(bodyTemperature)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setLeftTitle(getString(R.string.temperature_monitor))
        BleManager.instance.addResultListener(this)
        BleManager.instance.addPairListener(this)
        viewBinding.ivAlarmState.setThrottledClickListener {
            // The icon changes at once, and the flipped sound flag is written into setting and
            // saved, without waiting for a new state emission.
            if (!setting.sound) {
                viewBinding.ivAlarmState.setImageResource(R.mipmap.ic_alarm_enable)
                enableAlarmAndSave()
            } else {
                viewBinding.ivAlarmState.setImageResource(R.mipmap.ic_alarm_disable)
                disableAlarmAndSave()
            }
        }
        // Collection starts before the load because the ViewModel's shared flow keeps no replay,
        // so an emission with no collector would be lost.
        initObserve()
        loadSetting(mac)
        // The BLE icon reflects the connection only at this point; later drops are shown by
        // onConnectStateChanged.
        if (BleManager.instance.isDeviceConnected(mac)) {
            BleManager.instance.connect()
            viewBinding.ivBleState.setImageResource(R.mipmap.ic_ble_enable)
        } else {
            viewBinding.ivBleState.setImageResource(R.mipmap.ic_ble_disable)
        }
        // Shows "--" until the first reading arrives.
        viewBinding.tvTemperatureState.text = getString(R.string.body_temperature_state,
            "--")
    }

    private fun disableAlarmAndSave() {
        setting.sound = false
        viewModel.saveDtTempSetting(setting)
        // Turning sound off also stops the sound registered under "tempAlarm"; turning it on does
        // not start one.
        SoundPlayer.stopSound("tempAlarm")
    }

    private fun enableAlarmAndSave() {
        setting.sound = true
        viewModel.saveDtTempSetting(setting)
    }

    override fun onConnectStateChanged(deviceMac: String?, deviceState: ConnectionState) {
        // A disconnect counts only when it is for this screen's mac, while Bluetooth turning off
        // closes the screen whatever device is reported. The one-second delay leaves the disabled
        // icon visible before finish.
        if (deviceState == ConnectionState.DISCONNECTED && mac == deviceMac) {
            viewBinding.ivBleState.setImageResource(R.mipmap.ic_ble_disable)
            // 延迟执行返回操作
            mainHandler.postDelayed({
                finish()
            }, 1000)
        } else if (deviceState == ConnectionState.BLUETOOTH_OFF) {
            viewBinding.ivBleState.setImageResource(R.mipmap.ic_ble_disable)
            // 延迟执行返回操作
            mainHandler.postDelayed({
                finish()
            }, 1000)
        }
    }

    override fun onUnitChanged(unit: TempUnit) {
    }

    override fun onProgressChanged(progress: Int) {
    }

    override fun onCountChanged(count: Int) {
    }

    fun onRssiChanged(rssi: Int) {
    }

    override fun onTempMeasured(
        envTemperature: Float,
        envTemperatureUnit: String,
        humidity: Float,
        humidityUnit: String,
        bodyTemp: Float,
        bodyTemperatureUnit: String,
        maxTemperature: Float,
        maxTemperatureUnit: String,
        time: Long
    ) {
        // Only the body temperature is shown
        mainHandler.post {
            // Posting to the main looper keeps the list update and view changes on the UI thread,
            // whichever thread delivers the callback.
            handleMeasureData(DtTempMeasureData(envTemperature, envTemperatureUnit, humidity, humidityUnit,
                bodyTemp, bodyTemperatureUnit, maxTemperature, maxTemperatureUnit, timestamp = time))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops BleManager from calling back into the destroyed activity.
        BleManager.instance.removeResultListener(this)
        BleManager.instance.removePairListener(this)
    }

    fun updateBatteryLevel(level: Int) {
        postOnMainThread {
            viewBinding.batteryView.visibility = View.VISIBLE
            viewBinding.batteryView.batteryLevel = level
        }
    }
}
