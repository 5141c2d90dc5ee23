package com.norribex.cemhealth.ui.family

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.norribex.cemhealth.R
import com.norribex.cemhealth.Screens.gone
import com.norribex.cemhealth.Screens.row
import com.norribex.cemhealth.Screens.shown
import com.norribex.cemhealth.Screens.tap
import com.norribex.cemhealth.Screens.waitFor
import com.norribex.core.R as CoreR
import com.norribex.cemhealth.Screens
import com.norribex.cemhealth.StandIn
import com.norribex.cemhealth.StandIn.signIn
import com.norribex.cemhealth.ui.family.list.FamilyListFragment
import com.norribex.cemhealth.ui.main.MainActivity
import com.norribex.core.data.http.ApiService
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Family jobs F1-F6 through their screens (the family tab, FamilyActivity's pages) against the
 * backend stand-in, with two or three accounts: A follows B.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FamilyJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        api = StandIn.start(app)
        // ARouter starts context-less navigations from the first application it was given
        val field = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        field.isAccessible = true
        field.set(null, app)
    }

    private val remote get() = FamilyRepository2(api)

    /** A asks to follow B and B approves, through the repository the screens use. */
    private fun follow(a: String, b: String): Pair<String, String> {
        val bId = signIn(app, b)
        val aId = signIn(app, a)
        runBlocking { remote.searchFamilyByAccount(b) }
        signIn(app, b)
        runBlocking { remote.approveFamilyRequest(aId, 1) }
        signIn(app, a)
        return aId to bId
    }

    private fun family(page: Int): Activity = Robolectric.buildActivity(
        FamilyActivity::class.java, Intent(app, FamilyActivity::class.java).putExtra("pageType", page)
    ).setup().get()

    private fun <T : View> Activity.view(id: Int): T = Screens.view(this, id)

    private fun toast(text: String) = try {
        waitFor { if (ShadowToast.showedToast(text)) true else null }
    } catch (e: AssertionError) {
        throw AssertionError("no toast $text, last: ${ShadowToast.getTextOfLatestToast()}")
    }

    private fun addReading(phone: String) {
        signIn(app, phone)
        val deviceId = runBlocking { api.addDevice(mapOf("sn" to "SN$phone", "pid" to "bp", "deviceName" to "BP")) }.data.deviceId
        val reading = """{"health_systolicbloodpressure_unit_mmHg":150,"health_diastolicbloodpressure_unit_mmHg":95,""" +
            """"health_heartrate_unit_BPM":70,"timestamp":${System.currentTimeMillis()}}"""
        val base = System.getProperty("cem.api.base", "http://127.0.0.1:8090/")
        OkHttpClient().newCall(
            Request.Builder().url("${base}stub/records?type=bp&deviceId=$deviceId").post(reading.toRequestBody()).build()
        ).execute().close()
    }

    @Test
    fun familyTabShowsTodaysReminderAndTheDayBeforeHasNone() {
        val a = StandIn.newPhone("135")
        val b = StandIn.newPhone("136")
        follow(a, b)
        addReading(b)
        signIn(app, a)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(shown(main, "Family"))
        val nickname = "User" + b.takeLast(4)
        shown(main, nickname)
        val reminder = main.view<TextView>(R.id.tv_reminder).text.toString()
        assertTrue(reminder, reminder.isNotEmpty())
        // The calendar dialog's views were bound in BaseBottomDialog's constructor and kept
        tap(main.view(R.id.tv_current_date))
        val month = SimpleDateFormat("yyyy-MM").format(Date())
        shown(main, month)
        tap(main.view(R.id.iv_left_arrow))
        gone(main, month)
        // The arrow shows the day before, whose range holds no reading
        tap(main.view(R.id.iv_prev_date))
        gone(main, reminder)
        shown(main, nickname)
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() - 86_400_000)),
            main.view<TextView>(R.id.tv_current_date).text.toString())
    }

    @Test
    fun addByPhoneRefusesAnEmptyNumberThenAsks() {
        val b = StandIn.newPhone("136")
        signIn(app, b)
        val aId = signIn(app, StandIn.newPhone("135"))
        val screen = family(FamilyActivity.PAGE_ADD)
        tap(screen.view(R.id.cl_add_family_phone))
        // The harmless mistake: searching with the number left empty is refused and nobody is asked
        tap(screen.view(R.id.bt_search))
        toast(app.getString(R.string.phone_err))
        screen.view<TextView>(R.id.edit_phone).text = " $b "
        tap(screen.view(R.id.bt_search))
        toast(app.getString(R.string.sendFocusSuccess))
        signIn(app, b)
        val requests = runBlocking { remote.getFamilyMessages() }.data
        assertEquals(listOf(aId), requests.map { it.userId })
    }

    @Test
    fun addByTheQrCodeTheOtherAccountShows() {
        val b = StandIn.newPhone("137")
        signIn(app, b)
        val mine = family(FamilyActivity.PAGE_ADD)
        tap(mine.view(R.id.tv_my_family_qrcode))
        val bitmap = (mine.view<ImageView>(R.id.iv_qrcode).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val code = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text

        val aId = signIn(app, StandIn.newPhone("138"))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = family(FamilyActivity.PAGE_ADD)
        tap(screen.view(R.id.cl_add_family_scan))
        val scan = waitFor { shadowOf(screen).nextStartedActivityForResult }
        assertEquals("com.velvonex.qrcode.CaptureActivity", scan.intent.component!!.className)
        // The scanner's answer, as the fragment's launcher receives it
        assertTrue((screen as FamilyActivity).activityResultRegistry.dispatchResult(scan.requestCode, Activity.RESULT_OK, Intent().putExtra("qrData", code)))
        toast(app.getString(R.string.sendFocusSuccess))
        signIn(app, b)
        assertEquals(listOf(aId), runBlocking { remote.getFamilyMessages() }.data.map { it.userId })
    }

    @Test
    fun myFamilyListRenameThenRemove() {
        val b = StandIn.newPhone("136")
        val (_, bId) = follow(StandIn.newPhone("135"), b)
        val screen = family(FamilyActivity.PAGE_LIST)
        tap(row(screen, "User" + b.takeLast(4)))
        tap(screen.view(CoreR.id.right_icon))
        tap(shown(screen, app.getString(R.string.modify_notes)))
        screen.view<TextView>(CoreR.id.et_content).text = "Dad"
        tap(screen.view(CoreR.id.tv_confirm))
        assertEquals("Dad", waitFor { runBlocking { remote.getFamilies() }.data.firstOrNull { it.nickname == "Dad" } }.nickname)
        tap(screen.view(CoreR.id.right_icon))
        tap(shown(screen, app.getString(R.string.delete)))
        tap(screen.view(CoreR.id.tv_confirm))
        // Back on the list, which no longer holds B
        waitFor { if ((screen as FamilyActivity).supportFragmentManager.fragments.last() is FamilyListFragment) true else null }
        gone(screen, "Dad")
        assertFalse(runBlocking { remote.getFamilies() }.data.any { it.userId == bId })
    }

    @Test
    fun memberDetailShowsTheMembersReading() {
        val a = StandIn.newPhone("135")
        val b = StandIn.newPhone("136")
        follow(a, b)
        addReading(b)
        signIn(app, a)
        val screen = family(FamilyActivity.PAGE_LIST)
        tap(row(screen, "User" + b.takeLast(4)))
        shown(screen, app.getString(R.string.family_detail))
        val list = screen.view<androidx.recyclerview.widget.RecyclerView>(R.id.rv_blood_pressure_list)
        assertEquals(1, waitFor { list.adapter?.itemCount?.takeIf { it > 0 } })
    }

    @Test
    fun followRequestsApproveOneRejectAnother() {
        val (a, b, c) = listOf("135", "136", "137").map { StandIn.newPhone(it) }
        val bId = signIn(app, b)
        for (asker in listOf(a, c)) {
            signIn(app, asker)
            runBlocking { remote.searchFamilyByAccount(b) }
        }
        signIn(app, b)
        val screen = family(FamilyActivity.PAGE_MESSAGE)
        tap(row(screen, "User" + a.takeLast(4)).findViewById<View>(R.id.btn_accept)!!)
        tap(row(screen, "User" + c.takeLast(4)).findViewById<View>(R.id.btn_reject)!!)
        for ((asker, state) in listOf(a to R.string.already_add, c to R.string.refuse)) {
            waitFor { row(screen, "User" + asker.takeLast(4)).findViewById<TextView>(R.id.tv_status_added)!!.takeIf { it.isShown && it.text == app.getString(state) } }
        }
        signIn(app, a)
        assertEquals(listOf(bId), runBlocking { remote.getFamilies() }.data.map { it.userId })
    }
}
