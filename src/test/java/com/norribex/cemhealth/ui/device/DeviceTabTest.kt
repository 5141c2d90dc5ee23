package com.norribex.cemhealth.ui.device

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norribex.cemhealth.R
import com.norribex.core.R as CoreR
import com.norribex.cemhealth.Screens
import com.norribex.cemhealth.StandIn
import com.norribex.cemhealth.StandIn.waitFor
import com.norribex.cemhealth.ui.device.info.DeviceInfoActivity
import com.norribex.cemhealth.ui.device.measure.bloodpressure.DeviceMeasureActivity
import com.norribex.cemhealth.ui.device.monitor.DeviceMonitorActivity
import com.norribex.cemhealth.ui.main.MainActivity
import com.norribex.core.data.http.ApiService
import com.norribex.device.ui.add.AddDeviceActivity
import com.norribex.healthble.BleManager
import com.zyyoona7.picker.OptionsPickerView
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.BpCuff
import standin.HxVentilator

/**
 * Listing, monitoring and device info from the main screen's device tab, for devices bound to the signed-in account on the
 * backend stand-in: the list, reconnecting, Enter opening the measuring screen or the ventilator
 * monitor, and the device's info screen (alarm thresholds, removal).
 */
@RunWith(RobolectricTestRunner::class)
class DeviceTabTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var api: ApiService

    @Before
    fun signIn() {
        api = StandIn.start(app)
        StandIn.signIn(app, StandIn.newPhone("137"))
        // as granted at the start
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        // ARouter starts screens from the application it was first given, which an earlier test's was
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
    }

    @After
    fun disconnect() = BleManager.getInstance().disconnect()

    /** Enter on a connected ventilator opens its monitor, which shows the pressure it sends. */
    @Test
    fun monitorsTheVentilatorsPressure() {
        val ventilator = HxVentilator("A4:C1:38:00:16:60", 12.5f)
        bind("HX-660", "0026", ventilator.mac)
        val (_, list) = openDeviceTab()
        list.getChildAt(0).findViewById<View>(R.id.tv_reconnect)!!.performClick()
        connectedRow(list).findViewById<View>(R.id.bt_enter)!!.performClick()
        val next = started(DeviceMonitorActivity::class.java)
        val monitor = Robolectric.buildActivity(DeviceMonitorActivity::class.java, next).setup().get()
        assertEquals(app.getString(R.string.device_connected), monitor.viewBinding.tvDeviceState.text.toString())

        ventilator.send(ventilator.realData())
        assertEquals("12.5", waitFor { monitor.viewBinding.pressureMonitorView.value.takeIf { it.isNotEmpty() } })
    }

    private fun bind(name: String, pid: String, mac: String): String = runBlocking {
        api.addDevice(mapOf("sn" to "SN-${System.nanoTime()}", "mac" to mac, "pid" to pid, "deviceName" to name)).data.deviceId
    }

    /** The main screen with its device tab shown; gives the tab and its device list. */
    private fun openDeviceTab(): Pair<View, RecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = main.viewBinding.bottomNavigation
        nav.findViewById<View>(nav.menu.getItem(1).itemId)!!.performClick()
        val tab = waitFor { main.supportFragmentManager.fragments.firstOrNull { it is DeviceFragment }?.view }
        val list = waitFor { tab.findViewById<RecyclerView>(R.id.device_recyclerView)?.takeIf { it.childCount > 0 } }
        return tab to list
    }

    /** The screen started next of this class; skips the others (the profile form, the Bluetooth request). */
    private fun started(screen: Class<*>): Intent =
        waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == screen.name } }

    /** The list's first row once its Enter button is enabled (a reconnect rebinds the row). */
    private fun connectedRow(list: RecyclerView): View =
        waitFor { list.getChildAt(0)?.takeIf { it.findViewById<View>(R.id.bt_enter)!!.isEnabled } }

    /** A 4G cuff the server knows by its serial is added by that serial alone and listed as a 4G cuff. */
    @Test
    fun addsA4gCuffByItsSerialNumber() {
        val sn = "SN" + (System.nanoTime() % 10_000_000_000_000).toString().padStart(13, '0')
        OkHttpClient().newCall(Request.Builder().url(System.getProperty("cem.api.base", "http://127.0.0.1:8090/") + "stub/devices")
            .post("""{"sn":"$sn","pid":"0044","key":"k1"}""".toRequestBody()).build()).execute().close()
        val add = Robolectric.buildActivity(AddDeviceActivity::class.java, Intent(app, AddDeviceActivity::class.java)
            .putExtra("sn", sn).putExtra("pageType", 754)).setup().get()
        Screens.view<EditText>(add, com.norribex.device.R.id.edit_alias).setText("Bedroom cuff")
        Screens.tap(Screens.view(add, com.norribex.device.R.id.btn_ok))
        waitFor { if (add.isFinishing) true else null }
        val (tab, list) = openDeviceTab()
        assertEquals(app.getString(R.string.blood_pressure_meter_4g), tab.findViewById<TextView>(R.id.tv_select)!!.text.toString())
        assertEquals("Bedroom cuff", list.getChildAt(0).findViewById<TextView>(R.id.tv_device_name)!!.text.toString())
    }

    /** The cuff shows under its type, reconnects on tap and Enter opens the BP measuring screen. */
    @Test
    fun listsReconnectsAndEntersTheCuff() {
        val cuff = BpCuff("A4:C1:38:00:11:08", 128, 84, 70)
        bind("BP-108B", "0041", cuff.mac)
        val (tab, list) = openDeviceTab()
        val row = list.getChildAt(0)
        assertEquals("BP-108B", row.findViewById<TextView>(R.id.tv_device_name)!!.text.toString())
        assertEquals(app.getString(R.string.blood_pressure_meter), tab.findViewById<TextView>(R.id.tv_select)!!.text.toString())
        assertEquals(app.getString(R.string.device_disconnected), row.findViewById<TextView>(R.id.tv_bluetooth_state)!!.text.toString())

        row.findViewById<View>(R.id.tv_reconnect)!!.performClick()
        val connected = connectedRow(list)
        assertEquals(app.getString(R.string.device_connected), connected.findViewById<TextView>(R.id.tv_bluetooth_state)!!.text.toString())
        connected.findViewById<View>(R.id.bt_enter)!!.performClick()
        val next = started(DeviceMeasureActivity::class.java)
        assertEquals(cuff.mac, next.getStringExtra("mac"))
    }

    /** The main screen, opened again, reconnects the device connected last after its link dropped. */
    @Test
    fun mainScreenOpenedAgainReconnectsTheLastDevice() {
        val cuff = BpCuff("A4:C1:38:00:12:08", 128, 84, 70)
        bind("BP-108B", "0041", cuff.mac)
        val (_, list) = openDeviceTab()
        list.getChildAt(0).findViewById<View>(R.id.tv_reconnect)!!.performClick()
        connectedRow(list)
        cuff.powerOff()
        waitFor { if (BleManager.getInstance().isConnected(cuff.mac)) null else true }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { if (BleManager.getInstance().isConnected(cuff.mac)) true else null }
    }

    /**
     * Device info with the harmless mistake: a low alarm at or above the high one is refused with a toast and
     * not shown; removing the device unbinds it on the backend and closes the screen.
     */
    @Test
    fun thermometerInfoRefusesALowAlarmAboveTheHighOneAndRemovesTheDevice() {
        val deviceId = bind("DT-26", "0050", "A4:C1:38:00:11:26")
        val (_, list) = openDeviceTab()
        list.getChildAt(0).findViewById<View>(R.id.iv_device_more)!!.performClick()
        val intent = started(DeviceInfoActivity::class.java)
        val info = Robolectric.buildActivity(DeviceInfoActivity::class.java, intent).setup().get()
        val low = info.findViewById<TextView>(R.id.tv_low_alarm_value)!!
        val shownLow = waitFor { low.text.toString().takeIf { it.isNotEmpty() } }

        low.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = ShadowDialog.getLatestDialog()
        // 42.9, the last row, is above any high alarm
        picker.findViewById<OptionsPickerView<String>>(R.id.options_picker_view)!!.setOpt1SelectedPosition(109)
        picker.findViewById<View>(R.id.btn_ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.low_alarm_cannot_be_less_than_or_equal_to_the_high_temperature_alarm),
            ShadowToast.getTextOfLatestToast())
        assertEquals(shownLow, low.text.toString())

        info.findViewById<View>(R.id.bt_delete)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(CoreR.id.tv_confirm)!!.performClick()
        waitFor { info.isFinishing.takeIf { it } }
        assertTrue(runBlocking { api.getDeviceList("").data }.none { it.deviceId == deviceId })
    }
}
