package com.norribex.cemhealth.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.widget.ImageView
import app.util.CrashHandler
import app.util.QrCodes
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.norribex.cemhealth.R
import com.norribex.cemhealth.StandIn
import com.norribex.cemhealth.StandIn.signIn
import com.norribex.cemhealth.StandIn.waitFor
import com.norribex.cemhealth.service.HealthService
import com.norribex.cemhealth.tools.DeviceInfoTools
import com.norribex.cemhealth.ui.home.HomeFragment
import com.norribex.cemhealth.tools.SoundPlayer
import com.norribex.core.data.http.ApiService
import com.norribex.core.tools.LocationHelper
import com.norribex.core.ui.common.h5.CommonWebActivity
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.device.ui.add.AddDeviceActivity
import com.norribex.healthble.BleManager
import com.norribex.healthble.ConnectionState
import com.velvonex.qrcode.CaptureActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Main-screen and core jobs through MainActivity, the scanner screen and the
 * core helpers, against the backend stand-in; the camera and ML Kit's detector are stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainCoreJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        val field = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        field.isAccessible = true
        field.set(null, app)
        api = StandIn.start(app)
        signIn(app, StandIn.newPhone("135"))
    }

    private fun mainScreen() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** The "+" menu's Scan: the camera shows [code]; the scanner's result comes back to the main screen. */
    private fun scan(main: MainActivity, code: String) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        main.onPopItemClick(0)
        val request = waitFor { shadowOf(main).nextStartedActivityForResult }
        assertEquals(CaptureActivity::class.java.name, request.intent.component!!.className)
        assertEquals(423, request.requestCode)
        System.setProperty("stub.camera.qr", code)
        val capture = Robolectric.buildActivity(CaptureActivity::class.java, request.intent).setup().get()
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            capture.isFinishing.takeIf { it }
        }
        System.clearProperty("stub.camera.qr")
        assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(capture).resultIntent)
    }

    @Test
    fun scannedSerialNumberOpensAddDevice() {
        // The add-device screen is its own job; while it is not in the build a plain activity stands at its route.
        @Suppress("UNCHECKED_CAST")
        val routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
            .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        if (runCatching { Class.forName("com.norribex.device.ui.add.AddDeviceActivity") }.isFailure) {
            routes["/device/add_activity"] = RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, "/device/add_activity", "device", null, -1, Int.MIN_VALUE)
        }
        val main = mainScreen()
        scan(main, "SN2025120100042")
        val add = waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.hasExtra("pageType") } }
        assertEquals("SN2025120100042", add.getStringExtra("sn"))
        assertEquals(754, add.getIntExtra("pageType", 0))
    }

    @Test
    fun homeLoadsTheBoundDevicesAsItOpens() {
        val thermometer = "A4:C1:38:00:09:26"
        runBlocking {
            api.addDevice(mapOf("sn" to StandIn.newPhone("BP"), "pid" to "0041", "deviceName" to "BP-108B"))
            api.addDevice(mapOf("sn" to StandIn.newPhone("DT"), "pid" to "0050", "deviceName" to "DT-26", "mac" to thermometer))
        }
        val main = mainScreen()
        val home = waitFor { main.supportFragmentManager.findFragmentByTag("f0") as HomeFragment? }
        // its refresh starts as it opens
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            home.binding.clEmptyLayout.root.takeIf { it.visibility == android.view.View.INVISIBLE }
        }
        // the thermometer gets the default alarm lines
        waitFor { runBlocking { main.database.dtTempSettingDao().getDtTempSetting(StandIn.session.userId, thermometer) } }
    }

    @Test
    fun emptyHomeOpensAddDeviceAndACuffRefreshDoesNot() {
        val main = mainScreen()
        val home = waitFor { main.supportFragmentManager.findFragmentByTag("f0") as HomeFragment? }
        // a new cuff's readings, fetched by the home tab, are no request to add a device
        main.viewModel.getBpRemoteRecordList("bp-none", false, false)
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == AddDeviceActivity::class.java.name })
        home.binding.clEmptyLayout.btnAdd.performClick()
        waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == AddDeviceActivity::class.java.name } }
    }

    @Test
    fun scannedTextThatIsNoDeviceCodeIsRefused() {
        // The harmless mistake: a QR code that is neither a device code nor a 15-character SN
        val main = mainScreen()
        scan(main, "hello")
        assertEquals(main.getString(R.string.qrError), ShadowToast.getTextOfLatestToast())
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.hasExtra("pageType") })
    }

    @Test
    fun pickedImageIsReadByTheScanner() {
        val capture = Robolectric.buildActivity(CaptureActivity::class.java).setup().get()
        capture.findViewById<ImageView>(com.velvonex.qrcode.R.id.image_Picture)!!.performClick()
        val pick = shadowOf(capture).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val logo = BitmapFactory.decodeResource(app.resources, R.mipmap.ic_brand_logo)
        val file = File(app.cacheDir, "picked.png")
        file.outputStream().use { QrCodes.createDefaultQrWithImage("{\"sn\":\"SN42\"}", logo).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(capture).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor { capture.isFinishing.takeIf { it } }
        assertEquals("{\"sn\":\"SN42\"}", shadowOf(capture).resultIntent.getStringExtra(CaptureActivity.EXTRA_QR_DATA))
    }

    @Test
    fun myQrCodeCarriesMyUserId() {
        val main = mainScreen()
        main.onItemClick(3, R.string.title_qr_code)
        val image = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.iv_qrcode)!!
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val text = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertEquals(StandIn.session.userId, text)
    }

    @Test
    fun mainStartsTheHealthServiceInTheForeground() {
        mainScreen()
        val started = shadowOf(app).nextStartedService
        assertEquals(HealthService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(HealthService::class.java, started).create().startCommand(0, 1).get()
        assertTrue(shadowOf(service).lastForegroundNotification != null)
    }

    /** The firmware version the connected ventilator reports goes to the server for its bound device. */
    @Test
    fun firmwareVersionReadFromTheDeviceIsReported() {
        val ventilator = standin.HxVentilator("A4:C1:38:00:26:60", 12.5f)
        val sn = StandIn.newPhone("SN")
        val added = runBlocking { api.addDevice(mapOf("sn" to sn, "mac" to ventilator.mac, "pid" to "0026", "deviceName" to "HX")) }.data
        val main = mainScreen()
        runBlocking {
            main.database.deviceDao().insertDevice(
                DeviceBean(deviceId = added.deviceId, userId = StandIn.session.userId, sn = sn, mac = ventilator.mac, pid = "0026", enable = true)
            )
        }
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        BleManager.getInstance().connect(ventilator.mac, "HSC-HX660")
        val info = okhttp3.Request.Builder().url("${System.getProperty("cem.api.base", "http://127.0.0.1:8090/")}v1/devices/info?deviceId=${added.deviceId}")
            .header("Authorization", "Bearer ${StandIn.session.accessToken}").build()
        waitFor { okhttp3.OkHttpClient().newCall(info).execute().use { it.body!!.string() }.takeIf { it.contains("\"firmwareVersion\":\"V2.0.1\"") } }
        BleManager.getInstance().disconnect()
        standin.BleDeviceStandIn.await { !BleManager.getInstance().isConnected(ventilator.mac) }
    }

    @Test
    fun droppedDevicePlaysTheAlarm() {
        val main = mainScreen()
        DeviceInfoTools.updateDevices(listOf(DeviceBean(deviceId = "d-hx", mac = "AA:BB:CC:00:11:22", pid = "0026")))
        main.onConnectStateChanged("AA:BB:CC:00:11:22", ConnectionState.DISCONNECTED)
        val pool = SoundPlayer::class.java.getDeclaredField("soundPool").apply { isAccessible = true }.get(SoundPlayer) as android.media.SoundPool
        shadowOf(pool).notifyResourceLoaded(R.raw.alarm_sound, true)
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.alarm_sound))
    }

    @Test
    fun webPageRouteShowsTitleAndLoadsUrl() {
        val host = mainScreen()
        ARouter.getInstance().build("/core/common_web_activity")
            .withString("title", "About").withString("url", "https://example.org/about").navigation(host)
        val intent = waitFor { shadowOf(host).nextStartedActivity?.takeIf { it.component?.className == CommonWebActivity::class.java.name } }
        val web = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
        val webView = web.viewBinding.llContainer.getChildAt(0) as WebView
        assertEquals("https://example.org/about", shadowOf(webView).lastLoadedUrl)
        assertEquals("About", web.findViewById<android.widget.TextView>(com.norribex.core.R.id.center_title)!!.text.toString())
    }

    @Test
    fun systemLocationReachesTheCallback() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val helper = LocationHelper.getInstance()
        helper.locationType = LocationHelper.LocationType.SYSTEM
        var fix: Location? = null
        helper.setCallback(object : LocationHelper.LocationCallback {
            override fun onLocationChanged(location: Location) { fix = location }
            override fun onLocationFailed() {}
        })
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        helper.startLocation()
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.23; longitude = 121.47 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(31.23, fix!!.latitude, 1e-6)
    }

    @Test
    fun crashIsCapturedToTheCrashLog() {
        val handler = CrashHandler.getInstance()
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() === handler)
        handler.handleException(IllegalStateException("boom at scan"))
        assertTrue(File(handler.crashDir, handler.fileName).readText().contains("boom at scan"))
    }
}
