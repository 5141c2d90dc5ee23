package com.norribex.login

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.login.Prefs
import com.norribex.cemhealth.repository.AppInfoRepository
import com.norribex.login.service.LoginFactory
import com.tencent.mmkv.MMKV
import config.FeatureFlags
import java.io.File
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.norribex.health.wxapi.WXEntryActivity
import org.junit.After
import standin.WeChatApp

/**
 * The login screens driven through their routes against the backend stand-in
 * (sh stubs/backend/run.sh; codes are read from its log).
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val repo get() = AppInfoRepository.getInstance(MMKV.defaultMMKV())
    private val service get() = LoginFactory.getInstance().iLoginService

    @Before
    fun setUp() {
        FeatureFlags.oneKeyLoginEnabled = false
        // ARouter starts route-less-context navigations from the application it was first given;
        // each test has its own application
        val field = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        field.isAccessible = true
        field.set(null, app)
        repo.clear()
        Prefs.setAuthorized(true)
    }

    @After
    fun tearDown() {
        listOf("stub.onekey.phone", "stub.qq.openid", "stub.qq.nickname").forEach { System.clearProperty(it) }
    }

    @Test
    fun consentPopupUntilAcceptedAndPolicyLinkOpensWebPage() {
        Prefs.setAuthorized(false)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idle()
        val popup = login.popupWindow
        assertTrue(popup.isShowing)
        val text = popup.contentView2.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(popup.contentView2)
        val web = start<LoginWebActivity>()
        assertEquals(app.getString(R.string.appPrivacyOneLink), shadowOf(web.viewBinding.webView).lastLoadedUrl)
        assertFalse(Prefs.isAuthorized())
        popup.okButton.performClick()
        assertTrue(Prefs.isAuthorized())
    }

    @Test
    fun smsLoginFromCodeFragmentSavesSession() {
        val phone = newPhone("139")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.viewBinding.checkbox.isChecked = true
        val fragment = login.supportFragmentManager.findFragmentById(R.id.fragment_layout) as LoginPhoneCodeFragment
        // A malformed number is told and goes nowhere
        fragment.binding.editPhone.setText("12")
        fragment.binding.btnGetCode.performClick()
        assertEquals(app.getString(R.string.phone_err), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        smsLogin(fragment, phone)
        waitFor { Prefs.getAccount().takeIf { it == phone } }
        // The session survives: a fresh repository over the same store still counts as logged in
        waitFor { if (service.isToLogin()) true else null }
    }

    @Test
    fun passwordSetChangedThenPasswordLogin() {
        val phone = newPhone("138")
        smsLogin(phone)
        // The first password, then changed with the old one (as the account settings open it)
        confirmPassword(PasswordActivity.MODE_SET, "secret1")
        // the stored user now has a (masked) password, so the account settings offer to change it
        val users = kotlinx.coroutines.runBlocking { com.norribex.dblibrary.HealthRoomDatabase.getDatabase(app).userDao().getAllUser() }
        assertEquals("*****", users!!.single { it?.mobile == phone }!!.password)
        confirmPassword(PasswordActivity.MODE_UPDATE, "secret2", "secret1")
        repo.clear()
        // Password login
        val pw = passwordForm(phone)
        pw.binding.editPw.setText("secret2")
        pw.binding.btnLogin.performClick()
        waitFor { repo.accessToken.ifEmpty { null } }
        waitFor { if (service.isToLogin()) true else null }
    }

    @Test
    fun forgottenPasswordResetByCodeThenPasswordLogin() {
        val phone = newPhone("137")
        smsLogin(phone)
        repo.clear()
        val pw = passwordForm(phone)
        pw.binding.tvForgetPw.performClick()
        val verify = start<VerifyCodeActivity>()
        val loginCode = code(phone)
        verify.viewBinding.tvGetCode.performClick()
        verify.viewBinding.editCode.setText(waitFor { code(phone)?.takeIf { it != loginCode } })
        verify.viewBinding.btnOk.performClick()
        val reset = start<PasswordActivity>()
        assertEquals(PasswordActivity.MODE_FORGET, reset.mode)
        reset.viewBinding.editNewPassword.setText("newpass1")
        reset.viewBinding.editPasswordAgain.setText("newpass1")
        reset.viewBinding.btnOk.performClick()
        waitFor { if (reset.isFinishing) true else null }
        pw.binding.editPw.setText("newpass1")
        pw.binding.btnLogin.performClick()
        waitFor { repo.accessToken.ifEmpty { null } }
    }

    @Test
    fun oneKeyLoginWithCarrierNumber() {
        val phone = newPhone("135")
        System.setProperty("stub.onekey.phone", phone)
        FeatureFlags.oneKeyLoginEnabled = true
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        waitFor { Prefs.getAccount().takeIf { it == phone } }
        waitFor { if (service.isToLogin()) true else null }
    }

    @Test
    fun weChatLoginWithWeChatsReply() {
        val code = "c${System.nanoTime()}"
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.viewBinding.checkbox.isChecked = true
        login.viewBinding.otherLoginView.ivWechat.performClick()
        WeChatApp.reply(app, code)
        start<WXEntryActivity>()
        waitFor { repo.accessToken.ifEmpty { null } }
        waitFor { if (service.isToLogin()) true else null }
        assertTrue(baseInfo().contains("\"WeChat $code\""))
    }

    @Test
    fun qqLogin() {
        System.setProperty("stub.qq.openid", "qq${System.nanoTime()}")
        System.setProperty("stub.qq.nickname", "QQ Tester")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.viewBinding.checkbox.isChecked = true
        login.viewBinding.otherLoginView.ivQq.performClick()
        waitFor { repo.accessToken.ifEmpty { null } }
        waitFor { if (service.isToLogin()) true else null }
        assertTrue(baseInfo().contains("\"QQ Tester\""))
    }

    @Test
    fun registerByEmail() {
        val email = "u${System.nanoTime()}@example.com"
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        idle()
        (register.supportFragmentManager.findFragmentById(R.id.fragment_layout) as SelectRegisterTypeFragment).binding.btnEmail.performClick()
        idle()
        val form = register.supportFragmentManager.findFragmentById(R.id.fragment_layout) as RegisterEmailFragment
        form.binding.checkbox.isChecked = true
        form.binding.editEmail.setText(email)
        form.binding.editPassword.setText("secret1")
        form.binding.btnRegister.performClick()
        val verify = start<VerifyCodeActivity>()
        verify.viewBinding.tvGetCode.performClick()
        verify.viewBinding.editCode.setText(waitFor { code(email) })
        verify.viewBinding.btnOk.performClick()
        waitFor { repo.accessToken.ifEmpty { null } }
        waitFor { if (service.isToLogin()) true else null }
    }

    @Test
    fun countryPickedAndSaved() {
        val picker = Robolectric.buildActivity(SelectCountryActivity::class.java).setup().get()
        waitFor { if (picker.adapter.itemCount > 0) true else null }
        val us = picker.countries.indexOfFirst { it.codename == "US" }
        val holder = picker.adapter.createViewHolder(picker.viewBinding.countryRecycler, 0)
        picker.adapter.bindViewHolder(holder, us)
        holder.binding.tvCountry.performClick()
        assertEquals("1", Prefs.getCountryCode())
        assertEquals("US", shadowOf(picker).resultIntent.getStringExtra("Country"))
        assertTrue(picker.isFinishing)
    }

    /** PasswordActivity in the given action, filled in and confirmed; it closes when the server took it. */
    private fun confirmPassword(mode: Int, password: String, old: String = "") {
        val screen = Robolectric.buildActivity(PasswordActivity::class.java,
            Intent(app, PasswordActivity::class.java).putExtra("action", mode)).setup().get()
        screen.viewBinding.editOldPassword.setText(old)
        screen.viewBinding.editNewPassword.setText(password)
        screen.viewBinding.editPasswordAgain.setText(password)
        screen.viewBinding.btnOk.performClick()
        waitFor { if (screen.isFinishing) true else null }
    }

    /** The login screen switched to its password form, with the account typed. */
    private fun passwordForm(phone: String): LoginPasswordFragment {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.viewBinding.checkbox.isChecked = true
        login.viewBinding.pswLogin.performClick()
        idle()
        val pw = login.supportFragmentManager.findFragmentById(R.id.fragment_layout) as LoginPasswordFragment
        pw.binding.editPhone.setText(phone)
        return pw
    }

    /** A new account, logged in by SMS code from the login screen. */
    private fun smsLogin(phone: String) {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.viewBinding.checkbox.isChecked = true
        smsLogin(login.supportFragmentManager.findFragmentById(R.id.fragment_layout) as LoginPhoneCodeFragment, phone)
    }

    private fun smsLogin(fragment: LoginPhoneCodeFragment, phone: String) {
        fragment.binding.editPhone.setText(phone)
        fragment.binding.btnGetCode.performClick()
        val verify = start<VerifyCodeActivity>()
        verify.viewBinding.editCode.setText(waitFor { code(phone) })
        verify.viewBinding.btnOk.performClick()
        waitFor { repo.accessToken.ifEmpty { null } }
        // the login ends by closing its screens
        waitFor { if (verify.isFinishing) true else null }
    }

    /** Builds the activity the app just started (through its route) from that intent; a login's main screen, opened late, is skipped. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : android.app.Activity> start(): T {
        val intent = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className != "com.norribex.cemhealth.ui.main.MainActivity" } }
        // an activity-alias (WeChat's <package>.wxapi.WXEntryActivity) names its target
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        val cls = Class.forName(info?.targetActivity ?: intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun newPhone(prefix: String) = prefix + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    private fun code(account: String): String? {
        val port = URI(System.getProperty("cem.api.base", "http://127.0.0.1:8090/")).port
        val log = File("stubs/backend/target/backend-$port.log")
        return log.readLines().lastOrNull { it.contains("] $account -> ") }?.takeLast(6)
    }

    /** The profile the backend stand-in holds for the signed-in user. */
    private fun baseInfo(): String {
        val conn = URI(System.getProperty("cem.api.base", "http://127.0.0.1:8090/")).resolve("v1/users/my/baseinfo").toURL().openConnection()
        conn.setRequestProperty("Authorization", "Bearer " + repo.accessToken)
        return conn.getInputStream().bufferedReader().readText()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> waitFor(block: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            block()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
