package com.norribex.device

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.widget.EditText
import app.util.ApiServiceHolder
import com.norribex.cemhealth.Screens
import com.norribex.cemhealth.repository.AppInfoRepository
import com.norribex.core.base.BaseApp
import com.norribex.core.bean.AddDeviceBean
import com.norribex.core.tools.QrDeviceParser
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.device.tools.DevicePidMatcher
import com.norribex.device.ui.add.AddDeviceActivity
import com.norribex.device.ui.add.AddDeviceLocalDataSource
import com.norribex.device.ui.add.AddDeviceRemoteDataSource
import com.norribex.device.ui.add.AddDeviceRepository
import com.norribex.device.ui.add.AddDeviceViewModel
import com.norribex.device.ui.add.connect.DeviceConnectFragment
import com.norribex.healthble.BleManager
import com.norribex.login.EmptyViewModel
import com.norribex.login.service.LoginFactory
import com.norribex.user.repository.LoginRepository
import com.norribex.user.repository.UserRepository
import com.norribex.user.service.LoginServiceImpl
import com.tencent.mmkv.MMKV
import device.DeviceType
import java.io.File
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo
import router.RouterHolder
import standin.BleDeviceStandIn
import standin.BpCuff
import standin.HxVentilator

/**
 * A signed-in user binds a scanned device on the backend stand-in (sh stubs/backend/run.sh) and
 * Room keeps it; a device the backend refuses (through AddDeviceViewModel) is reported and not stored.
 */
@RunWith(RobolectricTestRunner::class)
class AddDeviceTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var db: HealthRoomDatabase
    private lateinit var repo: AppInfoRepository
    private lateinit var viewModel: AddDeviceViewModel

    @Before
    fun signIn() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.0"
        BaseApp.INSTANCE = app
        MMKV.initialize(app)
        RouterHolder.init(app)
        db = HealthRoomDatabase.getDatabase(app)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        repo = AppInfoRepository.getInstance(MMKV.defaultMMKV())
        val login = LoginServiceImpl(LoginRepository(UserRepository(ApiServiceHolder.getService(app))), repo, db)
        LoginFactory.getInstance().initLogin(app, login)
        login.userInfoRepository.clear()
        val phone = "136" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        val vm = EmptyViewModel(app)
        login.sendVerifyCode(phone, "+86", "CN", null, vm, null, 2)
        val code = waitFor { smsCode(phone) }
        login.submitVerifyCode(phone, null, "+86", "CN", code, null, vm, null, 2)
        waitFor { repo.accessToken.ifEmpty { null } }

        viewModel = AddDeviceViewModel(app)
        viewModel.appInfoRepository = repo
        viewModel.addDeviceRepository = AddDeviceRepository(
            AddDeviceRemoteDataSource(ApiServiceHolder.getService(app)), AddDeviceLocalDataSource(db.deviceDao()))
    }

    /** A cuff through the add-device screens: pick the cuff type, pick the scanned cuff, it is bound and stored. */
    @Test
    fun bindsAScannedCuff() {
        // a cuff no earlier run bound to its user
        val last = "%04X".format(System.nanoTime() % 0x10000)
        val cuff = BpCuff("A4:C1:38:00:${last.take(2)}:${last.drop(2)}", 120, 80, 70)
        cuff.advertise()
        val activity = Robolectric.buildActivity(AddDeviceActivity::class.java, Intent(app, AddDeviceActivity::class.java)).setup().get()
        Screens.tap(Screens.view(activity, R.id.cl_sphygmomanometer_device))
        Screens.tap(Screens.shown(activity, "BP-108B"))
        Screens.shown(activity, activity.getString(R.string.device_verify_success))

        val stored = runBlocking { db.deviceDao().getDeviceByMac(repo.getUserId(), cuff.mac) }!!
        assertEquals("BP108SN$last", stored.sn)
        assertTrue(DevicePidMatcher.isBpDevice(stored.pid))
        assertTrue(stored.enable)
        BleManager.getInstance().disconnect()
        BleDeviceStandIn.await { !BleManager.getInstance().isConnected(cuff.mac) }
    }

    /** A ventilator's QR code opens the connect step, it is bound, then joins the phone's Wi-Fi network. */
    @Test
    fun addsAVentilatorFromItsQrCodeAndSetsUpItsWifi() {
        val last = "%04X".format(System.nanoTime() % 0x10000)
        val ventilator = HxVentilator("A4:C1:38:00:${last.take(2)}:${last.drop(2)}", 12.5f)
        val info = ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("HomeNet") }
        val wifi = shadowOf(app.getSystemService(WifiManager::class.java))
        wifi.setConnectionInfo(info)
        wifi.setScanResults(listOf(ShadowScanResult.newInstance("HomeNet", "02:00:00:00:00:01", "", -50, 2437)))
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val qr = QrDeviceParser.parseQrDevice("""{"pid":"0026","mac":"${ventilator.mac}","deviceName":"HSC-HX660"}""")
        val activity = Robolectric.buildActivity(AddDeviceActivity::class.java, Intent(app, AddDeviceActivity::class.java)
            .putExtra("pageType", 940).putExtra("qrDeviceInfo", qr)).setup().get()
        Screens.shown(activity, activity.getString(R.string.device_verify_success))
        assertEquals("HX660SN$last", runBlocking { db.deviceDao().getDeviceByMac(repo.getUserId(), ventilator.mac) }!!.sn)

        Screens.tap(Screens.shown(activity, activity.getString(R.string.go_distribution_network2)))
        Screens.view<EditText>(activity, R.id.et_password).setText("secret123")
        Screens.tap(Screens.view(activity, R.id.bt_confirm))
        Screens.shown(activity, activity.getString(R.string.device_distribution_success))
        assertEquals("HomeNet", String(ventilator.received.first { it[6] == 0x36.toByte() }.let { it.copyOfRange(7, it.size - 1) }))
        BleManager.getInstance().disconnect()
        BleDeviceStandIn.await { !BleManager.getInstance().isConnected(ventilator.mac) }
    }

    /** A BP-108B cuff's QR code (MAC and PID, as the main screen's scan passes it on) opens the connect step for a cuff. */
    @Test
    fun cuffQrCodeOpensTheConnectStepForACuff() {
        val last = "%04X".format(System.nanoTime() % 0x10000)
        val cuff = BpCuff("A4:C1:38:00:${last.take(2)}:${last.drop(2)}", 120, 80, 70)
        val qr = QrDeviceParser.parseQrDevice("""{"pid":"0041","mac":"${cuff.mac}","deviceName":"BP-108B"}""")
        val activity = Robolectric.buildActivity(AddDeviceActivity::class.java, Intent(app, AddDeviceActivity::class.java)
            .putExtra("pageType", 940).putExtra("qrDeviceInfo", qr)).setup().get()
        Screens.shown(activity, activity.getString(R.string.device_verify_success))
        val step = activity.supportFragmentManager.findFragmentById(R.id.fl_container) as DeviceConnectFragment
        assertEquals(DeviceType.BP_DEVICE_TYPE, step.deviceType)
        BleManager.getInstance().disconnect()
        BleDeviceStandIn.await { !BleManager.getInstance().isConnected(cuff.mac) }
    }

    /** The harmless mistake: a device with neither serial number nor MAC is refused, nothing is stored. */
    /** The scan tells a Wi-Fi cuff (BP-XX…) from the other cuffs, whose names share "BP-". */
    @Test
    fun scanTellsTheWifiCuffFromTheOtherCuffs() {
        assertEquals(DeviceType.BP_CEM_DEVICE_TYPE, DeviceType.fromPrefix("BP-XX01"))
        assertEquals(DeviceType.BP_DEVICE_TYPE, DeviceType.fromPrefix("BP-108B"))
        assertEquals(DeviceType.BP_4G_DEVICE_TYPE, DeviceType.fromPrefix("BP-200"))
    }

    @Test
    fun refusesADeviceWithoutSerialNumber() {
        val before = runBlocking { viewModel.queryDeviceList().size }
        val result = collectOne { viewModel.addDevice(AddDeviceBean(deviceName = "BP-106", pid = "0043")) }
        assertFalse(result.first)
        assertEquals(before, runBlocking { viewModel.queryDeviceList().size })
        assertNull(runBlocking { db.deviceDao().getDeviceByMac(repo.getUserId(), "") })
    }

    /** Starts collecting addDeviceResults (no replay), runs [action] and waits for the result. */
    private fun collectOne(action: () -> Unit): Pair<Boolean, String?> {
        var result: Pair<Boolean, String?>? = null
        val job = GlobalScope.launch(Dispatchers.Unconfined) { result = viewModel.addDeviceResults.first() }
        waitFor { if (job.isActive) true else null }
        action()
        return waitFor { result }
    }

    private fun smsCode(phone: String): String? {
        val port = URI(System.getProperty("cem.api.base", "http://127.0.0.1:8090/")).port
        val log = File("stubs/backend/target/backend-$port.log")
        assertTrue("backend stand-in log $log", log.exists())
        return log.readLines().lastOrNull { it.endsWith("] $phone -> " + it.takeLast(6)) }?.takeLast(6)
    }

    private fun <T> waitFor(block: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
