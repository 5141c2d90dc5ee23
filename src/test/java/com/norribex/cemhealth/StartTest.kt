package com.norribex.cemhealth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.norribex.cemhealth.StandIn.newPhone
import com.norribex.cemhealth.StandIn.waitFor
import com.norribex.cemhealth.ui.main.MainActivity
import com.norribex.login.EmptyViewModel
import com.norribex.login.LoginActivity
import com.norribex.login.service.LoginFactory
import com.norribex.user.service.LoginServiceImpl
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start: the manifest's launcher (the splash) leads to the login screen on a fresh install
 * and to the five-tab main screen once the app has saved a session (backend stand-in running).
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // ARouter starts context-less navigations from the first application it was given
        val field = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        field.isAccessible = true
        field.set(null, app)
        StandIn.session.clear()
    }

    @Test
    fun freshInstallGoesFromSplashToLogin() {
        assertEquals(LoginActivity::class.java.name, afterSplash().component!!.className)
    }

    @Test
    fun savedSessionOpensMainWithFiveTabsEachOpeningWhenTapped() {
        val service = LoginFactory.getInstance().iLoginService as LoginServiceImpl
        service.loginForKey(newPhone("136"), EmptyViewModel(app), null)
        waitFor { if (service.isToLogin()) true else null }
        val next = afterSplash { it.component?.className == MainActivity::class.java.name }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val nav = main.viewBinding.bottomNavigation
        assertEquals(5, nav.menu.size())
        for (i in 0 until nav.menu.size()) {
            nav.findViewById<android.view.View>(nav.menu.getItem(i).itemId)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(i, main.viewBinding.vpMain.currentItem)
            // ViewPager2 tags each page's fragment with its position
            assertTrue(main.supportFragmentManager.findFragmentByTag("f$i")!!.isResumed)
        }
    }

    /** Starts the launcher activity, lets its wait pass and gives the activity it starts. */
    private fun afterSplash(wanted: (Intent) -> Boolean = { true }): Intent {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Class.forName(launch.component!!.className) as Class<Activity>
        Robolectric.buildActivity(splash, launch).setup()
        shadowOf(Looper.getMainLooper()).idleFor(3500, TimeUnit.MILLISECONDS)
        return waitFor { shadowOf(app).nextStartedActivity?.takeIf(wanted) }
    }
}
