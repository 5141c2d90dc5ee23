package com.norribex.user.service

import android.os.Looper
import app.login.Prefs
import app.util.ApiServiceHolder
import com.norribex.cemhealth.repository.AppInfoRepository
import com.norribex.core.base.BaseApp
import com.norribex.core.http.ErrorApi
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.login.EmptyViewModel
import com.norribex.login.service.LoginFactory
import com.norribex.user.repository.LoginRepository
import com.norribex.user.repository.UserRepository
import com.tencent.mmkv.MMKV
import java.io.File
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouterHolder

/**
 * Phone login through the app's Retrofit stack against the backend stand-in
 * (sh stubs/backend/run.sh; the port comes from cem.api.base, the SMS code from its log).
 */
@RunWith(RobolectricTestRunner::class)
class LoginServiceImplTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: LoginServiceImpl
    private lateinit var viewModel: EmptyViewModel

    @Before
    fun setUp() {
        // The manifest's version, which ARouter reads (the test runs without the manifest)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.0"
        // What the application (BaseApp) does at start
        BaseApp.INSTANCE = app
        MMKV.initialize(app)
        RouterHolder.init(app)
        service = LoginServiceImpl(
            LoginRepository(UserRepository(ApiServiceHolder.getService(app))),
            AppInfoRepository.getInstance(MMKV.defaultMMKV()),
            HealthRoomDatabase.getDatabase(app)
        )
        LoginFactory.getInstance().initLogin(app, service)
        // MMKV's stand-in keeps one store per process: start signed out
        service.userInfoRepository.clear()
        viewModel = EmptyViewModel(app)
    }

    @Test
    fun smsCodeLoginSavesTheSession() {
        val phone = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        assertFalse(service.isToLogin())
        service.sendVerifyCode(phone, "+86", "CN", null, viewModel, null, 2)
        val code = waitFor { smsCode(phone) }
        service.submitVerifyCode(phone, null, "+86", "CN", code, null, viewModel, null, 2)
        val repo = AppInfoRepository.getInstance(MMKV.defaultMMKV())
        waitFor { repo.accessToken.ifEmpty { null } }
        val user = waitFor { runBlocking { service.database.userDao().getUser(repo.userId) } }
        assertEquals(phone, user.mobile)
        assertEquals(phone, waitFor { Prefs.getAccount().ifEmpty { null } })   // set just after the user row
        assertTrue(service.isToLogin())
    }

    @Test
    fun wrongCodeIsToldAndNothingIsSaved() {
        val phone = "137" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        service.sendVerifyCode(phone, "+86", "CN", null, viewModel, null, 2)
        val code = waitFor { smsCode(phone) }
        val wrong = ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        service.submitVerifyCode(phone, null, "+86", "CN", wrong, null, viewModel, null, 2)
        assertEquals(ErrorApi.SMS_VERIFYCODE_ERROR.getMessage(app), waitFor { viewModel.events.toastEvent.value })
        assertEquals("", AppInfoRepository.getInstance(MMKV.defaultMMKV()).accessToken)
        assertFalse(service.isToLogin())
    }

    private fun smsCode(phone: String): String? {
        val port = URI(System.getProperty("cem.api.base", "http://127.0.0.1:8090/")).port
        val log = File("stubs/backend/target/backend-$port.log")
        assertTrue("backend stand-in log $log", log.exists())
        return log.readLines().lastOrNull { it.endsWith("] $phone -> " + it.takeLast(6)) }?.takeLast(6)
    }

    /** Runs the main looper until block gives a value (the requests run on IO threads). */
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
