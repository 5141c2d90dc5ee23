/*
 * Turns stored health records and device details into MQTT payload objects and publishes them
 * through the shared HealthMqttClient singleton. Temperature and ECG records go through submit
 * methods that queue work on one background thread, while the blood pressure and device info
 * methods run on the caller's thread. Every publish path first selects the target device with
 * changeDevice and then pushes, holding this object's lock so those two calls stay together across
 * threads. The record paths drop the message when the device IoT id is empty; the device info
 * paths do not check it.
 */
package app.mqtt

import android.text.TextUtils
import app.logging.Logger as AppLogger
import app.mqtt3.HealthMqttClient
import com.norribex.cemhealth.tools.GpsLocation
import com.norribex.cemhealth.tools.GzipArrayCodec
import com.norribex.dblibrary.bean.BloodPressureRecordBean
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.dblibrary.bean.DtTempRecordBean
import com.norribex.dblibrary.bean.EcgRecordAndMeterBean
import com.norribex.health.mqtt.obj.BpDeviceInfo
import com.norribex.health.mqtt.obj.DtDeviceInfo
import com.norribex.health.mqtt.obj.MqttBloodPressure
import com.norribex.health.mqtt.obj.MqttDtTemp
import com.norribex.health.mqtt.obj.MqttEcg
import java.util.concurrent.Executors

object AndroidMqttTools {
    /**
     * There is one worker thread, so queued temperature and ECG publishes run one at a time in the
     * order they were submitted.
     */
    private val executor = Executors.newSingleThreadExecutor()

    fun submitDtTemp(dtTempRecordBean: DtTempRecordBean, location: GpsLocation?) {
        executor.execute { publishDtTemp(dtTempRecordBean, location) }
    }

    private fun publishDtTemp(bean: DtTempRecordBean, location: GpsLocation?) {
        val data = MqttDtTemp()
        // Integer division by 1000 drops the sub-second part, so 12345 becomes 12. This matches
        // the seconds taken from currentTimeMillis in the device info methods.
        data.timestamp = bean.timestamp / 1000
        data.envTemperature = bean.envTemperature
        data.humidity = bean.humidity
        data.bodyTemperature = bean.bodyTemperature
        data.maxTemperature = bean.maxTemperature
        data.device_id = bean.deviceIotId
        // Without a location, latitude and longitude keep whatever defaults the payload object
        // gives them.
        if (location != null) {
            val (lt, lg) = location
            data.latitude = lt
            data.longitude = lg
        }
        // The payload is fully built before this check, but an empty or null id ends the call with
        // only a debug log, so that record is never published.
        if (TextUtils.isEmpty(bean.deviceIotId)) {
            AppLogger.d("deviceIotId为空，忽略实时通道")
            return
        }
        // changeDevice switches the shared client to this device before pushData. Holding the lock
        // keeps another thread's changeDevice from landing between the two calls.
        synchronized(this) {
            HealthMqttClient.getInstance().changeDevice(bean.deviceIotId, "")
            HealthMqttClient.getInstance().pushData(data)
        }
    }

    private fun publishEcg(bean: EcgRecordAndMeterBean, location: GpsLocation?) {
        val data = MqttEcg()
        val record = bean.record
        data.timestamp = record.timestamp / 1000
        // When leads is 0, only ecgI is decoded and voltageII stays unset; any other value decodes
        // both ecgI and ecgII.
        if (record.leads == 0) {
            data.voltageI = GzipArrayCodec.decodeInts(record.ecgI)
        } else {
            data.voltageI = GzipArrayCodec.decodeInts(record.ecgI)
            data.voltageII = GzipArrayCodec.decodeInts(record.ecgII)
        }
        data.lead = record.leads
        data.avgHeart = record.avgHeart.toFloat()
        data.thumbnail = record.thumbnail
        data.status = record.measureResult
        data.device_id = record.deviceIotId
        if (location != null) {
            val (lt, lg) = location
            data.latitude = lt
            data.longitude = lg
        }
        if (TextUtils.isEmpty(record.deviceIotId)) {
            AppLogger.d("deviceIotId为空，忽略实时通道")
            return
        }
        synchronized(this) {
            HealthMqttClient.getInstance().changeDevice(record.deviceIotId, "")
            HealthMqttClient.getInstance().pushData(data)
        }
    }

    /**
     * This runs on the caller's thread, unlike the submit methods, but follows the same sequence:
     * build the payload, check for an empty id, then switch and push under the lock.
     */
    fun publishBloodPressure(bloodPressureRecordBean: BloodPressureRecordBean, location: GpsLocation?) {
        val data = MqttBloodPressure()
        data.timestamp = bloodPressureRecordBean.timestamp / 1000
        data.heartAbnormal = bloodPressureRecordBean.heartAbnormal
        data.highPressure = bloodPressureRecordBean.highPressure
        data.lowPressure = bloodPressureRecordBean.lowPressure
        data.heartRate = bloodPressureRecordBean.heartRate
        data.device_id = bloodPressureRecordBean.deviceIotId
        if (location != null) {
            val (lt, lg) = location
            data.latitude = lt
            data.longitude = lg
        }
        if (TextUtils.isEmpty(bloodPressureRecordBean.deviceIotId)) {
            AppLogger.d("deviceIotId为空，忽略实时通道")
            return
        }
        synchronized(this) {
            HealthMqttClient.getInstance().changeDevice(bloodPressureRecordBean.deviceIotId, "")
            HealthMqttClient.getInstance().pushData(data)
        }
    }

    /**
     * Builds a device status payload stamped with the current time and sends it with
     * pushDeviceStatus instead of pushData. The device id goes to changeDevice without an
     * emptiness check.
     */
    fun publishDtDeviceInfo(deviceBean: DeviceBean, location: GpsLocation?, battery: Int) {
        val data = DtDeviceInfo()
        data.isDirty = false
        data.firmwareVersion = "V1.0.0"
        data.hardwareVersion = ""
        data.timestamp = System.currentTimeMillis() / 1000
        if (location != null) {
            val (lt, lg) = location
            data.latitude = lt
            data.longitude = lg
        }
        data.serialNumber = deviceBean.sn
        data.password = deviceBean.key
        data.model = deviceBean.deviceType
        data.device_id = deviceBean.deviceIotId
        // The battery level is sent as decimal text, so 85 becomes "85".
        data.battery = battery.toString()
        synchronized(this) {
            HealthMqttClient.getInstance().changeDevice(deviceBean.deviceIotId, "")
            HealthMqttClient.getInstance().pushDeviceStatus(data)
        }
    }

    /**
     * Follows the same path as publishDtDeviceInfo, but with a BpDeviceInfo payload and no battery
     * field.
     */
    fun publishBpDeviceInfo(deviceBean: DeviceBean, location: GpsLocation?) {
        val data = BpDeviceInfo()
        data.isDirty = false
        data.firmwareVersion = "V1.0.0"
        data.hardwareVersion = ""
        data.timestamp = System.currentTimeMillis() / 1000
        if (location != null) {
            val (lt, lg) = location
            data.latitude = lt
            data.longitude = lg
        }
        data.serialNumber = deviceBean.sn
        data.password = deviceBean.key
        data.model = deviceBean.deviceType
        data.device_id = deviceBean.deviceIotId
        synchronized(this) {
            HealthMqttClient.getInstance().changeDevice(deviceBean.deviceIotId, "")
            HealthMqttClient.getInstance().pushDeviceStatus(data)
        }
    }

    /**
     * Queues the ECG publish on the single worker thread, behind any temperature or ECG work
     * already submitted.
     */
    fun submitEcg(ecgRecordAndMeterBean: EcgRecordAndMeterBean, location: GpsLocation?) {
        executor.execute { publishEcg(ecgRecordAndMeterBean, location) }
    }

    /**
     * Sets the same fields as publishDtDeviceInfo and sends them the same way.
     */
    fun updateDtDeviceInfo(deviceBean: DeviceBean, location: GpsLocation?, battery: Int) {
        val data = DtDeviceInfo()
        data.isDirty = false
        data.firmwareVersion = "V1.0.0"
        data.hardwareVersion = ""
        data.timestamp = System.currentTimeMillis() / 1000
        if (location != null) {
            val (lt, lg) = location
            data.latitude = lt
            data.longitude = lg
        }
        data.serialNumber = deviceBean.sn
        data.password = deviceBean.key
        data.model = deviceBean.deviceType
        data.device_id = deviceBean.deviceIotId
        data.battery = battery.toString()
        synchronized(this) {
            HealthMqttClient.getInstance().changeDevice(deviceBean.deviceIotId, "")
            HealthMqttClient.getInstance().pushDeviceStatus(data)
        }
    }
}
