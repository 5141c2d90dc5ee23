package com.norribex.device

import android.os.Looper
import app.callback.SnCallback
import app.util.ApiServiceHolder
import com.norribex.cemhealth.repository.AppInfoRepository
import com.norribex.core.base.BaseApp
import com.norribex.core.bean.AddDeviceBean
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.device.tools.DevicePidMatcher
import com.norribex.device.ui.add.AddDeviceLocalDataSource
import com.norribex.device.ui.add.AddDeviceRemoteDataSource
import com.norribex.device.ui.add.AddDeviceRepository
import com.norribex.device.ui.add.AddDeviceViewModel
import com.norribex.healthble.BleManager
import com.norribex.healthble.bean.DeviceSNInfo
import com.norribex.login.EmptyViewModel
import com.norribex.login.service.LoginFactory
import com.norribex.user.repository.LoginRepository
import com.norribex.user.repository.UserRepository
import com.norribex.user.service.LoginServiceImpl
import com.tencent.mmkv.MMKV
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouterHolder
import standin.BleDeviceStandIn
import standin.BpCuff

/**
 * A2/A5 through AddDeviceViewModel (the add-device screens wait for their Hilt entry points):
 * a signed-in user binds a device on the backend stand-in (sh stubs/backend/run.sh) and Room
 * keeps it; a device the backend refuses is reported and not stored.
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

    /** A2: the scanned cuff's identity, read over BLE, is bound and stored. */
    @Test
    fun bindsAScannedCuff() {
        val cuff = BpCuff("A4:C1:38:00:01:08", 120, 80, 70)
        val ble = BleManager.getInstance()
        ble.init(app)
        var info: DeviceSNInfo? = null
        ble.setSnCallback(SnCallback { info = it })
        ble.connect(cuff.mac, "BP-108")
        BleDeviceStandIn.await { info != null }
        ble.setSnCallback(null)
        assertTrue(DevicePidMatcher.isBpDevice(info!!.pid ?: ""))

        val result = collectOne {
            viewModel.addDevice(AddDeviceBean(deviceName = "BP-108", deviceType = "BP", pid = info!!.pid ?: "",
                vid = info!!.vid ?: "", sn = info!!.sn ?: "", key = info!!.key ?: "", mac = cuff.mac))
        }
        assertTrue(result.first)
        val stored = runBlocking { db.deviceDao().getDevice(repo.getUserId(), result.second!!) }!!
        assertEquals(cuff.mac, stored.mac)
        assertEquals("BP108SN0001", stored.sn)
        assertTrue(stored.enable)
        ble.disconnect()
        BleDeviceStandIn.await { !ble.isConnected(cuff.mac) }
    }

    /** The harmless mistake: a device with neither serial number nor MAC is refused, nothing is stored. */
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
