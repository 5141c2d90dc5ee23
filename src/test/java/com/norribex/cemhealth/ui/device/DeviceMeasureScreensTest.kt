package com.norribex.cemhealth.ui.device

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.widget.EditText
import androidx.fragment.app.Fragment
import android.widget.TextView
import com.norribex.cemhealth.R
import com.norribex.device.R as DeviceR
import com.norribex.cemhealth.repository.AppInfoRepository
import com.norribex.cemhealth.service.HealthService
import com.norribex.cemhealth.tools.DeviceInfoTools
import com.norribex.cemhealth.ui.device.measure.bloodpressure.DeviceMeasureActivity
import com.norribex.cemhealth.ui.device.measure.ecg.EcgRealMonitorActivity
import com.norribex.cemhealth.ui.device.measure.temperature.TemperatureMeasureActivity
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.healthble.BleManager
import com.tencent.mmkv.MMKV
import events.BpRecordEvent
import events.DeviceSyncEvent
import events.DtTempRecordEvent
import events.EcgPushEvent
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast
import router.RouterHolder
import standin.BleDeviceStandIn
import standin.BpCuff
import standin.DtThermometer
import standin.EcgRecorder
import com.norribex.cemhealth.tools.GzipArrayCodec
import java.time.Duration

/**
 * Measuring and syncing through the app's screens and HealthService, with BLE device stand-ins: the measuring
 * screens show what the device sends, HealthService stores it and the devices' stored readings in
 * Room and posts its event.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceMeasureScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val ble = BleManager.getInstance()
    private lateinit var service: ServiceController<HealthService>
    private val events = mutableListOf<Any>()

    @Subscribe fun onBp(event: BpRecordEvent) { events.add(event) }
    @Subscribe fun onDt(event: DtTempRecordEvent) { events.add(event) }
    @Subscribe fun onSync(event: DeviceSyncEvent) { events.add(event) }
    @Subscribe fun onEcg(event: EcgPushEvent) { events.add(event) }

    @Before
    fun start() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.0"
        RouterHolder.init(app)
        // the database outlives a test in this sandbox: a sync's last record must not leak into the next test
        Thread { db().clearAllTables() }.apply { start(); join() }
        service = Robolectric.buildService(HealthService::class.java).create()
        EventBus.getDefault().register(this)
    }

    @After
    fun stop() {
        EventBus.getDefault().unregister(this)
        ble.disconnect()
        service.destroy()
    }

    /** The cuff's result opens the result page with its values; the record is stored and posted. */
    @Test
    fun measuresBloodPressureAndSavesTheRecord() {
        val cuff = BpCuff("A4:C1:38:00:02:08", 135, 88, 66)
        val activity = Robolectric.buildActivity(DeviceMeasureActivity::class.java,
            Intent(app, DeviceMeasureActivity::class.java).putExtra("mac", cuff.mac)).setup().get()
        ble.connect(cuff.mac, "BP-108")
        waitFor { ble.connectedMac == cuff.mac }
        ble.checkDeviceReady()

        val event = waitFor { events.filterIsInstance<BpRecordEvent>().firstOrNull() }
        assertEquals(135, event.record.highPressure)
        assertEquals(88, event.record.lowPressure)
        val uid = AppInfoRepository.getInstance(MMKV.defaultMMKV()).getUserId()
        val stored = runBlocking { HealthRoomDatabase.getDatabase(app).bloodPressureRecordDao().getLastOnceRecord(uid) }!!
        assertEquals(135, stored.highPressure)
        assertEquals(66, stored.heartRate)
        waitFor { activity.findViewById<TextView>(R.id.tv_pulse_result)?.text?.takeIf { it == "66" } }
        assertEquals(java.time.LocalDate.now().toString(), activity.findViewById<TextView>(R.id.tv_measure_date)!!.text.toString())
    }

    /** A live reading shows on the temperature screen; HealthService stores it for the bound device. */
    @Test
    fun showsLiveTemperatureAndSavesIt() {
        val thermometer = DtThermometer("A4:C1:38:00:02:26", 24f, 40f, 36.6f)
        DeviceInfoTools.updateDevices(listOf(DeviceBean(deviceId = "dt-1", deviceIotId = "iot-dt-1",
            deviceName = "DT-26", mac = thermometer.mac, enable = true)))
        ble.connect(thermometer.mac, "DT-26")
        waitFor { ble.connectedMac == thermometer.mac }
        val activity = Robolectric.buildActivity(TemperatureMeasureActivity::class.java,
            Intent(app, TemperatureMeasureActivity::class.java).putExtra("mac", thermometer.mac)).setup().get()

        thermometer.send(thermometer.realData())
        waitFor { activity.measureData.firstOrNull() }
        assertEquals(36.6f, activity.bodyTemperature, 0.01f)
        assertEquals("36.60", activity.findViewById<TextView>(R.id.tv_temperature)!!.text.toString())
        val event = waitFor { events.filterIsInstance<DtTempRecordEvent>().firstOrNull() }
        assertEquals("dt-1", event.record.deviceId)
        assertEquals(36.6f, event.record.bodyTemperature, 0.01f)
    }

    /**
     * On connecting, a bound cuff's stored readings are synced into Room; one measured before
     * the cuff was bound is skipped, and the last synced record is posted.
     */
    @Test
    fun syncsTheCuffsStoredReadingsMadeSinceBinding() {
        val cuff = BpCuff("A4:C1:38:00:03:08", 120, 80, 70)
        cuff.stored.add(intArrayOf(150, 95, 80))   // two minutes ago, before binding
        cuff.stored.add(intArrayOf(126, 82, 68))   // a minute ago
        // records keep whole minutes: bound half a minute before the minute of the last reading,
        // by the cuff's clock, so not in a minute's last seconds
        while (System.currentTimeMillis() % 60_000 > 55_000) Thread.sleep(200)
        val bound = (System.currentTimeMillis() - 60_000) / 60_000 * 60_000 - 30_000
        runBlocking { db().deviceDao().insertDevice(DeviceBean(deviceId = "bp-3", deviceIotId = "iot-bp-3",
            deviceName = "BP-108B", userId = uid(), mac = cuff.mac, pid = "0041", enable = true, bindTime = bound)) }
        ble.connect(cuff.mac, "BP-108")

        val event = waitFor { events.filterIsInstance<BpRecordEvent>().firstOrNull() }
        assertEquals(126, event.record.highPressure)
        val stored = runBlocking { db().bloodPressureRecordDao().getRecordList(uid(), "bp-3") }!!
        assertEquals(listOf(126), stored.map { it.highPressure })
    }

    /** A bound thermometer's stored data is synced into Room with its sync position. */
    @Test
    fun syncsTheThermometersStoredData() {
        val thermometer = DtThermometer("A4:C1:38:00:03:26", 24f, 40f, 36.6f)
        thermometer.stored.add(floatArrayOf(23f, 41f, 36.4f))
        thermometer.stored.add(floatArrayOf(23f, 41f, 37.1f))
        val device = DeviceBean(deviceId = "dt-3", deviceIotId = "iot-dt-3", deviceName = "DT-26", userId = uid(),
            mac = thermometer.mac, pid = "0050", enable = true)
        DeviceInfoTools.updateDevices(listOf(device))
        runBlocking { db().deviceDao().insertDevice(device) }
        ble.connect(thermometer.mac, "DT-26")

        waitFor { events.filterIsInstance<DeviceSyncEvent>().firstOrNull { it.deviceId == "dt-3" } }
        val bodies = runBlocking { db().dtTempRecordDao().getRecordList(uid(), "dt-3") }!!.map { it.bodyTemperature }
        assertEquals(true, bodies.containsAll(listOf(36.4f, 37.1f)))
        assertEquals(2L, runBlocking { db().dtDeviceSyncDao().getDtDeviceSyncInfo(uid(), "dt-3") }!!.lastSyncCount)
    }

    /** A hand on the electrodes starts a single-lead run; its 30 s are saved and posted, and the screen closes. */
    @Test
    fun recordsALiveEcgAndSavesIt() {
        // streams a second beyond the run, as a recorder does until told to stop: frames before the screen counts are dropped
        val recorder = EcgRecorder("A4:C1:38:00:04:00", FloatArray(9000) { if (it % 200 < 5) 1.5f else 0f })
        ble.connect(recorder.mac, "ECG-100")
        waitFor { ble.connectedMac == recorder.mac }
        val screen = Robolectric.buildActivity(EcgRealMonitorActivity::class.java,
            Intent(app, EcgRealMonitorActivity::class.java).putExtra("mac", recorder.mac)
                .putExtra("deviceName", "ECG-100").putExtra("deviceId", "ecg-1")).setup()

        recorder.send(recorder.touch(1))
        waitFor { recorder.received.firstOrNull { it[6] == 0x61.toByte() } }   // the app switched the stream on
        // the screen counts frames from its measuring state, which the answer to that command sets
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); screen.get().viewBinding.llEcgSpeedMark.takeIf { it.isShown } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(36))
        val event = waitFor { events.filterIsInstance<EcgPushEvent>().firstOrNull() }
        assertEquals("ecg-1", event.record.record.deviceId)
        assertEquals(7500, GzipArrayCodec.decodeFloats(event.record.record.ecgI).size)
        waitFor { screen.get().isFinishing.takeIf { it } }   // after opening the record screen with the saved id
        screen.destroy()
    }

    /** An interrupted ECG run: lifted hands show the re-record tip; a re-record counts its 35 s afresh. */
    @Test
    fun reRecordingAfterAnInterruptionStartsAFreshRun() {
        val answered = java.util.concurrent.CopyOnWriteArrayList<Byte>()   // the command byte of each frame sent
        // streams a second beyond the run, as a recorder does until told to stop: frames before the screen counts are dropped
        val recorder = object : EcgRecorder("A4:C1:38:00:05:00", FloatArray(9000) { if (it % 200 < 5) 1.5f else 0f }) {
            override fun send(frame: ByteArray) = super.send(frame).also { answered.add(frame[6]) }
        }
        ble.connect(recorder.mac, "ECG-100")
        waitFor { ble.connectedMac == recorder.mac }
        val screen = Robolectric.buildActivity(EcgRealMonitorActivity::class.java,
            Intent(app, EcgRealMonitorActivity::class.java).putExtra("mac", recorder.mac)
                .putExtra("deviceName", "ECG-100").putExtra("deviceId", "ecg-2")).setup()
        val looper = shadowOf(Looper.getMainLooper())
        recorder.send(recorder.touch(1))
        // the touch's amplifier command answered: no late answer of this run marks the re-record's command done unsent
        waitFor { answered.takeIf { 0xBA.toByte() in it } }
        looper.idleFor(Duration.ofSeconds(10))

        recorder.send(recorder.touch(0))
        val tip = waitFor { screen.get().findViewById<TextView>(R.id.bt_ok)?.takeIf { it.text == app.getString(R.string.re_record) } }
        recorder.received.clear()   // before the tap: its stream command may be answered at once
        val tapped = SystemClock.uptimeMillis()
        tip.performClick()
        recorder.send(recorder.touch(1))
        waitFor { recorder.received.firstOrNull { it[6] == 0x61.toByte() } }
        // the screen counts frames from its measuring state, which the answer to that command sets
        waitFor { looper.idleFor(Duration.ofMillis(10)); screen.get().viewBinding.llEcgSpeedMark.takeIf { it.isShown } }
        // 30 s from the tap: the count starts there, and the clock may move while the command waits in the queue
        looper.idleFor(Duration.ofMillis(tapped + 30_000 - SystemClock.uptimeMillis()))
        // this recorder's records only: a save of an earlier test may still post its event
        assertEquals(null, events.filterIsInstance<EcgPushEvent>().firstOrNull { it.record.record.deviceId == "ecg-2" })
        looper.idleFor(Duration.ofSeconds(6))
        waitFor { events.filterIsInstance<EcgPushEvent>().firstOrNull { it.record.record.deviceId == "ecg-2" } }
        screen.destroy()
    }

    private fun db() = HealthRoomDatabase.getDatabase(app)

    /**
     * The harmless mistake: a 4G cuff's serial number of the wrong length is refused with a
     * toast and nothing is stored (the add-device host activity waits in pending, so the routed
     * fragment is hosted by another of the app's Hilt activities).
     */
    @Test
    fun refusesASerialNumberOfTheWrongLength() {
        val host = Robolectric.buildActivity(DeviceMeasureActivity::class.java).setup().get()
        val fragment = RouterHolder.getRouter().build("/device/manual_add_fragment")
            .withString("sn", "86000012345").navigation() as Fragment
        host.supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commitNow()
        val before = runBlocking { HealthRoomDatabase.getDatabase(app).deviceDao().getUserAllDevice(uid())?.size }
        fragment.requireView().findViewById<TextView>(DeviceR.id.tv_sn)!!.let { assertEquals("86000012345", it.text.toString()) }
        fragment.requireView().findViewById<EditText>(DeviceR.id.edit_alias)!!.setText("Mum's cuff")
        fragment.requireView().findViewById<android.view.View>(DeviceR.id.btn_ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(DeviceR.string.device_info_incorrect), ShadowToast.getTextOfLatestToast())
        assertEquals(before, runBlocking { HealthRoomDatabase.getDatabase(app).deviceDao().getUserAllDevice(uid())?.size })
    }

    private fun uid() = AppInfoRepository.getInstance(MMKV.defaultMMKV()).getUserId()

    private fun <T> waitFor(block: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
