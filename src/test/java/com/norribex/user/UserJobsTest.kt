package com.norribex.user

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.lcw.library.imagepicker.ImagePicker
import com.norribex.cemhealth.repository.AppInfoRepository
import com.norribex.cemhealth.ui.main.MainActivity
import com.norribex.core.event.LogoutEvent
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.login.EmptyViewModel
import com.norribex.login.LoginActivity
import com.norribex.login.UpdateAccountActivity
import com.norribex.login.VerifyCodeActivity
import com.norribex.login.service.LoginFactory
import com.norribex.user.service.LoginServiceImpl
import com.norribex.user.ui.about.AboutActivity
import com.norribex.user.ui.feedback.FeedBackActivity
import com.norribex.user.ui.info.UserInfoActivity
import com.norribex.user.ui.logout.LogoutActivity
import com.norribex.user.ui.mine.MineFragment
import com.norribex.user.ui.setting.UserSetActivity
import com.tencent.mmkv.MMKV
import java.io.File
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * The "me" tab's jobs: each screen opened through its route as the app opens it, driven by
 * its views, against the backend stand-in (`CEM_STUB_PORT=... sh stubs/backend/run.sh`; SMS codes
 * and stored feedback are read from its log). The user signs in by the app's one-key login.
 */
@RunWith(RobolectricTestRunner::class)
class UserJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val session get() = AppInfoRepository.getInstance(MMKV.defaultMMKV())
    private val db get() = HealthRoomDatabase.getDatabase(app)
    private val log get() = File("stubs/backend/target/backend-${URI(System.getProperty("cem.api.base")).port}.log")

    @Before
    fun setUp() {
        // ARouter starts context-less navigations from the first application it was given
        val field = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        field.isAccessible = true
        field.set(null, app)
        // screens of earlier tests finish their requests first: one that meets an ended session ends it again
        // and opens the login screen, which is no start of this test
        repeat(20) { idle(); Thread.sleep(50) }
        while (shadowOf(app).nextStartedActivity != null) Unit
        session.clear()
    }

    /** One-key login through the app's login service; gives the new user's id. */
    private fun signIn(phone: String): String {
        val service = LoginFactory.getInstance().iLoginService as LoginServiceImpl
        service.loginForKey(phone, EmptyViewModel(app), null)
        waitFor { if (service.isToLogin()) true else null }
        return session.userId
    }

    private fun newPhone() = "137" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> waitFor(block: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            block()?.let { return it }
            Thread.sleep(30)
        }
        throw AssertionError("timed out")
    }

    /** Opens a route as the app does and builds the activity it started. */
    private fun <T : Activity> open(path: String): T = ARouter.getInstance().build(path).navigation().let { started() }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> started(): T {
        val intent = nextStarted()
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /** The next activity started; the login opens the main screen too, which the tests build themselves. */
    private fun nextStarted(): Intent =
        waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className != MainActivity::class.java.name } }

    /** A view of the newest popup or dialog window that holds [id]. */
    private fun <V : View> popupView(id: Int): V {
        val g = android.view.WindowManagerGlobal.getInstance()
        return g.viewRootNames.reversed().firstNotNullOf { g.getRootView(it)?.findViewById<V>(id) }
    }

    private fun serverProfile(token: String): String =
        OkHttpClient().newCall(
            Request.Builder().url(System.getProperty("cem.api.base") + "v1/users/my/baseinfo")
                .header("Authorization", "Bearer $token").build()
        ).execute().use { it.body!!.string() }

    /** [profileFirst]: the main screen's profile request has answered before the tab opens. */
    private fun mainOnMeTab(profileFirst: Boolean = false): Pair<MainActivity, MineFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        if (profileFirst) waitFor { session.nickname.ifEmpty { null } }
        val nav = main.viewBinding.bottomNavigation
        nav.findViewById<View>(nav.menu.getItem(4).itemId)!!.performClick()
        idle()
        return main to main.supportFragmentManager.findFragmentByTag("f4") as MineFragment
    }

    @Test
    fun meTabShowsTheProfileAndTheBmiLevels() {
        signIn(newPhone())
        // 70 kg at 175 cm
        OkHttpClient().newCall(Request.Builder().url(System.getProperty("cem.api.base") + "v1/users/my/baseinfo")
            .header("Authorization", "Bearer ${session.accessToken}").post(MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("height", "175").addFormDataPart("bodyWeight", "70").build()).build()).execute().close()
        val (_, mine) = mainOnMeTab(profileFirst = true)
        waitFor { mine.binding.tvNickname.text.toString().takeIf { it.isNotEmpty() && it == session.nickname } }
        waitFor { mine.binding.tvBmiValue.text.toString().takeIf { it == "22.9" } }
        mine.binding.ivBmiInfo.performClick()
        idle()
        // The six levels from "<18.5" to "≥40.0"
        assertEquals(6, popupView<RecyclerView>(R.id.rv_bmi_levels).adapter!!.itemCount)
    }

    @Test
    fun editedProfileGoesToTheServerAndToRoom() {
        val userId = signIn(newPhone())
        val (_, mine) = mainOnMeTab()
        mine.binding.ivAvatar.performClick()
        val info = started<UserInfoActivity>()
        info.viewBinding.tvNicknameValue.performClick()
        idle()
        popupView<TextView>(com.norribex.core.R.id.et_content).text = "Bob"
        popupView<View>(com.norribex.core.R.id.tv_confirm).performClick()
        assertEquals("Bob", info.viewBinding.tvNicknameValue.text.toString())
        info.viewBinding.btSave.performClick()
        waitFor { if (info.isFinishing) true else null }
        assertEquals("Bob", runBlocking(Dispatchers.IO) { db.userInfoDao().getUserInfo(userId) }!!.nickname)
        assertTrue(serverProfile(session.accessToken).contains("\"nickname\":\"Bob\""))
    }

    @Test
    fun accountSettingsShowTheAccountAndOpenItsChange() {
        val phone = newPhone()
        val userId = signIn(phone)
        val set = open<UserSetActivity>("/user/user_set_activity")
        waitFor { set.viewBinding.tvAccount.text.toString().takeIf { it.contains(phone) } }
        set.viewBinding.tvChange.performClick()
        val change = nextStarted()
        assertEquals("com.norribex.login.UpdateAccountActivity", change.component!!.className)
        assertEquals(1, change.getIntExtra("action", 0))
        // the new number, confirmed by its code, closes the verify screen with a result that closes this one
        val update = Robolectric.buildActivity(UpdateAccountActivity::class.java, change).setup().get()
        val next = newPhone()
        update.viewBinding.editAccount.setText(next)
        update.viewBinding.btnOk.performClick()
        val verify = started<VerifyCodeActivity>()
        verify.viewBinding.tvGetCode.performClick()
        verify.viewBinding.editCode.setText(waitFor { log.readLines().lastOrNull { it.contains("] $next -> ") }?.takeLast(6) })
        verify.viewBinding.btnOk.performClick()
        waitFor { if (verify.isFinishing) true else null }
        assertEquals(Activity.RESULT_OK, shadowOf(verify).resultCode)
        // the stored user takes the new number at once
        assertEquals(next, runBlocking(Dispatchers.IO) { db.userDao().getUser(userId) }!!.mobile)
        // an e-mail account's change keeps the typed address
        val email = Robolectric.buildActivity(UpdateAccountActivity::class.java, Intent(change).putExtra("action", 2)).setup().get()
        email.viewBinding.editAccount.setText("new@example.com")
        assertEquals("new@example.com", email.viewBinding.editAccount.text.toString())
    }

    @Test
    fun unbindingThePhoneClearsItOnTheServerAndInRoom() {
        val phone = newPhone()
        val userId = signIn(phone)
        val set = open<UserSetActivity>("/user/user_set_activity")
        waitFor { set.viewBinding.tvBind.text.toString().takeIf { it == phone } }
        set.viewBinding.bindPhoneView.performClick()
        idle()
        // The popup's second item removes the number
        val menu = popupView<RecyclerView>(com.norribex.core.R.id.recycler)
        menu.measure(0, 0)
        menu.layout(0, 0, 600, 600)
        menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { runBlocking(Dispatchers.IO) { db.userDao().getUser(userId) }!!.mobile.ifEmpty { true } }
        assertTrue(serverProfile(session.accessToken).contains("E_0000_0000"))
    }

    @Test
    fun logoutEndsTheSessionAndClearsLocalData() {
        val userId = signIn(newPhone())
        val token = session.accessToken
        val events = mutableListOf<LogoutEvent>()
        val subscriber = object {
            @Subscribe
            fun onLogout(event: LogoutEvent) {
                events.add(event)
            }
        }
        EventBus.getDefault().register(subscriber)
        try {
            val set = open<UserSetActivity>("/user/user_set_activity")
            set.viewBinding.btnLogout.performClick()
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor { events.firstOrNull() }
            assertEquals(listOf(LogoutEvent(true)), events)
        } finally {
            EventBus.getDefault().unregister(subscriber)
        }
        assertNull(runBlocking(Dispatchers.IO) { db.userDao().getUser(userId) })
        assertEquals("", session.accessToken)
        assertFalse(serverProfile(token).contains("E_0000_0000"))
    }

    @Test
    fun withdrawingAuthorizationRemovesTheAccount() {
        val phone = newPhone()
        val userId = signIn(phone)
        val token = session.accessToken
        val set = open<UserSetActivity>("/user/user_set_activity")
        waitFor { set.viewBinding.tvAccount.text.toString().takeIf { it.contains(phone) } }
        set.viewBinding.withdrawAuthorizationView.performClick()
        popupView<View>(com.norribex.core.R.id.btn_cancel).performClick()
        val verify = started<VerifyCodeActivity>()
        assertEquals(VerifyCodeActivity.ACTION_WITHDRAW, verify.actionType)
        verify.viewBinding.tvGetCode.performClick()
        verify.viewBinding.editCode.setText(waitFor {
            log.readLines().lastOrNull { it.contains("] $phone -> ") }?.takeLast(6)
        })
        verify.viewBinding.btnOk.performClick()
        waitFor { if (set.isFinishing) true else null }
        waitFor { if (runBlocking(Dispatchers.IO) { db.userDao().getUser(userId) } == null) true else null }
        assertFalse(serverProfile(token).contains("E_0000_0000"))
    }

    @Test
    fun aLoginElsewhereShowsTheLoggedOutNoticeThenLogin() {
        val phone = newPhone()
        signIn(phone)
        // the account logs in on another phone, which replaces this session; the family tab's next request meets it
        OkHttpClient().newCall(Request.Builder().url(System.getProperty("cem.api.base") + "v1/users/mobile/oneclick/login")
            .post("""{"token":"$phone"}""".toRequestBody()).build()).execute().close()
        val nav = mainOnMeTab().first.viewBinding.bottomNavigation
        nav.findViewById<View>(nav.menu.getItem(3).itemId)!!.performClick()
        val notice = started<LogoutActivity>()
        notice.onBackPressed()
        assertFalse(notice.isFinishing)
        notice.viewBinding.btnOk.performClick()
        // Each main screen built so far posts its own notice; the OK leads to the login screen
        waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name } }
    }

    @Test
    fun aRequestWithARevokedTokenEndsTheSessionAndOpensLogin() {
        signIn(newPhone())
        // the session ends on the server; the family tab's next request meets it
        OkHttpClient().newCall(Request.Builder().url(System.getProperty("cem.api.base") + "v1/users/logout")
            .header("Authorization", "Bearer " + session.accessToken).post(ByteArray(0).toRequestBody()).build()).execute().close()
        val nav = mainOnMeTab().first.viewBinding.bottomNavigation
        nav.findViewById<View>(nav.menu.getItem(3).itemId)!!.performClick()
        waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name } }
        assertEquals("", session.accessToken)
    }

    @Test
    fun feedbackWithAnImageIsUploaded() {
        val userId = signIn(newPhone())
        val (_, mine) = mainOnMeTab()
        mine.binding.actionFeedBack.performClick()
        val feedback = started<FeedBackActivity>()
        // The harmless mistake: sending with no text is told and nothing is sent
        feedback.viewBinding.btnSubmit.performClick()
        assertEquals(app.getString(R.string.feedbackEmpty), ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val grid = feedback.viewBinding.ninePhoto as ViewGroup
        grid.getChildAt(grid.childCount - 1).performClick()
        val picker = shadowOf(feedback).nextStartedActivityForResult
        val image = File(app.cacheDir, "screen.png").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, arrayListOf(image.path)))
        feedback.viewBinding.editContent.setText("The chart is empty")
        feedback.viewBinding.editContact.setText("13811110008")
        feedback.viewBinding.btnSubmit.performClick()
        waitFor { if (feedback.isFinishing) true else null }
        val stored = waitFor { log.readLines().lastOrNull { it.startsWith("[feedback]") && it.contains(userId) } }
        assertTrue(stored, stored.contains("\"description\":\"The chart is empty\"") && stored.contains("screen.png"))
    }

    @Test
    fun aboutShowsTheVersion() {
        signIn(newPhone())
        val (_, mine) = mainOnMeTab()
        mine.binding.actionAbout.performClick()
        val about = started<AboutActivity>()
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertEquals("V $version", about.viewBinding.tvVersion.text.toString())
        // The privacy links open /core/common_web_activity, whose CommonWebActivity still waits in src/pending
    }
}
