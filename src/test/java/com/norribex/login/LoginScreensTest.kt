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
    fun passwordSetThenPasswordLogin() {
        val phone = newPhone("138")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.viewBinding.checkbox.isChecked = true
        smsLogin(login.supportFragmentManager.findFragmentById(R.id.fragment_layout) as LoginPhoneCodeFragment, phone)
        // L7: the first password
        val set = Robolectric.buildActivity(PasswordActivity::class.java,
            Intent(app, PasswordActivity::class.java).putExtra("action", PasswordActivity.MODE_SET)).setup().get()
        set.viewBinding.editNewPassword.setText("secret1")
        set.viewBinding.editPasswordAgain.setText("secret1")
        set.viewBinding.btnOk.performClick()
        waitFor { if (set.isFinishing) true else null }
        repo.clear()
        // L4: password login
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        again.viewBinding.checkbox.isChecked = true
        again.viewBinding.pswLogin.performClick()
        idle()
        val pw = again.supportFragmentManager.findFragmentById(R.id.fragment_layout) as LoginPasswordFragment
        pw.binding.editPhone.setText(phone)
        pw.binding.editPw.setText("secret1")
        pw.binding.btnLogin.performClick()
        waitFor { repo.accessToken.ifEmpty { null } }
        waitFor { if (service.isToLogin()) true else null }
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
        assertEquals("+1", Prefs.getCountryCode())
        assertEquals("US", shadowOf(picker).resultIntent.getStringExtra("Country"))
        assertTrue(picker.isFinishing)
    }

    private fun smsLogin(fragment: LoginPhoneCodeFragment, phone: String) {
        fragment.binding.editPhone.setText(phone)
        fragment.binding.btnGetCode.performClick()
        val verify = start<VerifyCodeActivity>()
        verify.viewBinding.editCode.setText(waitFor { code(phone) })
        verify.viewBinding.btnOk.performClick()
        waitFor { repo.accessToken.ifEmpty { null } }
    }

    /** Builds the activity the app just started (through its route) from that intent. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : android.app.Activity> start(): T {
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun newPhone(prefix: String) = prefix + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    private fun code(account: String): String? {
        val port = URI(System.getProperty("cem.api.base", "http://127.0.0.1:8090/")).port
        val log = File("stubs/backend/target/backend-$port.log")
        return log.readLines().lastOrNull { it.contains("] $account -> ") }?.takeLast(6)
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
