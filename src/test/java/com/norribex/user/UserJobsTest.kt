package com.norribex.user

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.bmi.BmiDialog
import app.inject.NetworkModule as UserApiModule
import bmi.BmiRange
import com.norribex.cemhealth.repository.AppInfoRepository
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.bean.UserLoginResData
import com.norribex.core.di.NetworkModule
import com.norribex.core.event.LogoutEvent
import com.norribex.core.http.ErrorApi
import com.norribex.core.http.Results
import com.norribex.core.tools.AppUtils
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.UserBean
import com.norribex.dblibrary.bean.UserInfoBean
import com.norribex.user.repository.LoginRepository
import com.norribex.user.repository.UserRepository
import com.norribex.user.service.LoginServiceImpl
import com.norribex.user.ui.about.AboutViewModel
import com.norribex.user.ui.feedback.FeedBackRepository
import com.norribex.user.ui.feedback.FeedBackRepositoryImpl
import com.norribex.user.ui.feedback.FeedBackViewModel
import com.norribex.user.ui.info.UserInfoLocalSource
import com.norribex.user.ui.info.UserInfoRemoteDataSource
import com.norribex.user.ui.info.UserInformationRepository
import com.norribex.user.ui.info.UserInformationViewModel
import com.norribex.user.ui.mine.MineViewModel
import com.norribex.user.ui.setting.UserSetLocalDataSource
import com.norribex.user.ui.setting.UserSetRemoteDataSource
import com.norribex.user.ui.setting.UserSetRepository
import com.norribex.user.ui.setting.UserSetViewModel
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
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

/**
 * The "me" tab's jobs (U1–U9) against the backend stand-in (`sh stubs/backend/run.sh`; its log,
 * which holds the SMS codes and the stored feedback, is read from stubs/backend/target/backend-8090.log).
 * The screens are Hilt entry points that wait in src/pending until the entry points are converted,
 * so each job runs through the view model, repository and data sources its screen calls. A user
 * signs in through the app's one-key login (LoginRepository) and the session is saved the way the
 * login saves it.
 */
@RunWith(RobolectricTestRunner::class)
class UserJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var db: HealthRoomDatabase
    private lateinit var session: AppInfoRepository
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val log = File(System.getProperty("cem.stub.log", "stubs/backend/target/backend-8090.log"))

    private val userApi by lazy {
        UserApiModule.provideUserApi(UserApiModule.createLoggingInterceptor(), UserApiModule.createAddHeaderInterceptor(app))
    }
    private val apiService by lazy {
        NetworkModule.provideApiService(NetworkModule.provideLoggingInterceptor(), NetworkModule.provideHeaderInterceptor(app))
    }
    private val loginRepository by lazy { LoginRepository(UserRepository(userApi)) }

    @Before
    fun setUp() {
        MMKV.initialize(app)
        db = HealthRoomDatabase.getDatabase(app)
        session = AppInfoRepository.getInstance(MMKV.defaultMMKV())
    }

    @After
    fun tearDown() {
        scope.cancel()
        runBlocking(Dispatchers.IO) { db.clearAllTables() }
    }

    /** One-key login for [phone], then the session saved as InsertUserAction saves it. */
    private fun signIn(phone: String): UserLoginResData = runBlocking {
        val data = (loginRepository.loginForOneClick(phone) as Results.Success).data
        session.accessToken = data.access_token
        session.refreshToken = data.refresh_token
        session.userId = data.userId
        session.phone = data.mobile
        db.userDao().insertUser(
            UserBean(data.userId, data.email, data.mobile, data.countryCode, data.codename, "", data.firstLogin,
                data.access_token, data.expires_in, data.refresh_token, "")
        )
        data
    }

    /** Runs the main looper until [value] gives something, for at most ten seconds. */
    private fun <T> await(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun <T> collect(flow: Flow<T>): MutableList<T> =
        mutableListOf<T>().also { list -> flow.onEach { list.add(it) }.launchIn(scope) }

    private fun serverProfile(token: String): String =
        OkHttpClient().newCall(
            Request.Builder().url(System.getProperty("cem.api.base") + "v1/users/my/baseinfo")
                .header("Authorization", "Bearer $token").build()
        ).execute().use { it.body!!.string() }

    private fun userSetViewModel() = UserSetViewModel(app).apply {
        userSetRepository = UserSetRepository(UserSetLocalDataSource(db, session), UserSetRemoteDataSource(apiService))
    }

    private fun userInformationViewModel() = UserInformationViewModel(app).apply {
        userInformationRepository = UserInformationRepository(UserInfoRemoteDataSource(userApi), UserInfoLocalSource(db.userInfoDao()))
        userInfoRepository = session
    }

    private fun smsCode(mobile: String): String =
        await { Regex("""\[SMS \S* code] $mobile -> (\d{6})""").findAll(log.readText()).lastOrNull()?.groupValues?.get(1) }

    @Test
    fun u1MeTabShowsTheStoredProfileAndTheBmiLevels() {
        val user = signIn("13811110001")
        runBlocking { db.userInfoDao().insertUserInfo(UserInfoBean(user.userId, "Ann", "1", "", "1990-05-01", 70, 175)) }
        val vm = MineViewModel(app).apply { healthRoomDatabase = db }
        val shown = collect(vm.userInfoFlow)
        vm.getUserInfo(session.userId)
        val info = await { shown.firstOrNull() }
        assertEquals("Ann", info.nickname)
        assertEquals(175, info.height)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val ranges = listOf(BmiRange(0f to 18.4f, "<18.5", "low", 0), BmiRange(18.5f to 23.9f, "18.5-23.9", "normal", 0))
        val dialog = BmiDialog(activity)
        dialog.showInfo("BMI", ranges)
        assertTrue(dialog.dialog.isShowing)
        assertEquals(2, (dialog.levelsView as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun u2EditedProfileGoesToTheServerAndToRoom() {
        val user = signIn("13811110002")
        val avatar = File(app.cacheDir, "avatar.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val vm = userInformationViewModel()
        vm.saveUserInfo("Bob", avatar.path, "0", "1985-02-03", 180, 82)
        val saved = await { vm.saveResult.replayCache.firstOrNull() }
        assertTrue(saved.headImgUrl.contains("avatar.jpg"))
        val stored = runBlocking { db.userInfoDao().getUserInfo(user.userId) }!!
        assertEquals(listOf("Bob", "0", "1985-02-03"), listOf(stored.nickname, stored.sex, stored.birthday))
        assertEquals(82, stored.bodyWeight)
        assertEquals("Bob", session.nickname)
        val onServer = serverProfile(user.access_token)
        assertTrue(onServer, onServer.contains("\"nickname\":\"Bob\"") && onServer.contains("\"height\":180"))

        vm.loadUserInfo(user.userId)
        assertEquals(180, await { vm.userInfo.replayCache.firstOrNull()?.takeIf { it.height != 0 } }.height)
    }

    @Test
    fun u3AccountSettingsLoadTheSignedInAccount() {
        signIn("13811110003")
        val vm = userSetViewModel()
        val accounts = collect(vm.userInfoState)
        vm.getUserInfo()
        assertEquals("13811110003", await { accounts.firstOrNull() }.mobile)
    }

    @Test
    fun u4RemovingThePhoneNumberClearsItOnTheServerAndInRoom() {
        val user = signIn("13811110004")
        val vm = userSetViewModel()
        val removed = collect(vm.removeMobileState)

        // The harmless mistake: a number that isn't the account's is refused and nothing changes.
        vm.removeMobile("13899999999")
        assertEquals(ErrorApi.valueOf2("E_0000_0004").message, await { vm.events.toastEvent.value })
        assertTrue(removed.isEmpty())
        assertEquals("13811110004", runBlocking { db.userDao().getUser(user.userId) }!!.mobile)

        vm.removeMobile("13811110004")
        assertTrue(await { removed.firstOrNull() })
        assertEquals("", runBlocking { db.userDao().getUser(user.userId) }!!.mobile)
        assertTrue(serverProfile(user.access_token).contains("E_0000_0000"))
    }

    @Test
    fun u5LogoutEndsTheSessionOnTheServerAndClearsLocalData() {
        val user = signIn("13811110005")
        val vm = userSetViewModel()
        val loggedOut = collect(vm.logoutState)
        vm.logout()
        assertTrue(await { loggedOut.firstOrNull() })
        assertNull(runBlocking { db.userDao().getUser(user.userId) })
        assertEquals("", session.accessToken)
        assertFalse(serverProfile(user.access_token).contains("E_0000_0000"))
    }

    @Test
    fun u6WithdrawingAuthorizationRemovesTheAccount() {
        val user = signIn("13811110006")
        runBlocking { UserRepository(userApi).bindAccount(user.mobile, "+86", "CN") }
        val code = smsCode(user.mobile)
        val service = LoginServiceImpl(loginRepository, session, db)
        service.submitVerifyCode(user.mobile, null, "+86", "CN", code, null, AboutViewModel(app), null, 3)
        await { if (runBlocking { db.userDao().getUser(user.userId) } == null) true else null }
        assertFalse(serverProfile(user.access_token).contains("E_0000_0000"))
        // Signing in again makes a new account.
        assertFalse(signIn(user.mobile).userId == user.userId)
    }

    @Test
    fun u7AnInvalidTokenPostsTheLoggedOutNotice() {
        val events = mutableListOf<LogoutEvent>()
        val subscriber = object {
            @Subscribe
            fun onLogout(event: LogoutEvent) {
                events.add(event)
            }
        }
        EventBus.getDefault().register(subscriber)
        try {
            BaseViewModel(app).handleTokenError(ErrorApi.TOKEN_ERROR.code)
            assertEquals(listOf(LogoutEvent(false)), events)
        } finally {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    @Test
    fun u8FeedbackWithAnImageIsUploaded() {
        val user = signIn("13811110008")
        val image = File(app.cacheDir, "screen.png").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        val vm = FeedBackViewModel(app).apply { feedBackRepository = FeedBackRepository(FeedBackRepositoryImpl(userApi)) }
        val results = collect(vm.submitting1)
        vm.submitFeedback(2, "The chart is empty", "13811110008", listOf(image.path), null)
        assertTrue(await { results.firstOrNull() })
        val stored = await { log.readLines().lastOrNull { it.startsWith("[feedback]") && it.contains(user.userId) } }
        assertTrue(stored, stored.contains("\"description\":\"The chart is empty\"") && stored.contains("screen.png"))
    }

    @Test
    fun u9AboutShowsTheVersionAndPrivacyLinks() {
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertEquals(version, AppUtils.getVersionName(app))
        assertTrue(app.getString(R.string.appPrivacyOneLink).startsWith("http"))
        assertTrue(app.getString(R.string.appPrivacyTwoLink).startsWith("http"))
    }
}
