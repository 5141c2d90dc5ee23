package com.norribex.cemhealth

import android.view.LayoutInflater
import com.norribex.cemhealth.databinding.ActivityMainBinding
import com.norribex.cemhealth.databinding.ActivitySplashBinding
import com.norribex.cemhealth.ui.SecondActivity
import com.norribex.cemhealth.ui.TestActivity
import com.norribex.cemhealth.ui.main.MainViewModel
import com.norribex.device.databinding.ActivityAddDeviceBinding
import com.norribex.login.databinding.ActivityChinaLoginBinding
import com.norribex.user.databinding.FragmentMineBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The splash, main, login, mine and add-device layouts inflate through their own bindings, with the views they bind. */
@RunWith(RobolectricTestRunner::class)
class StartLayoutsTest {
    @Test
    fun screensInflateWithTheirViews() {
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_CEMHealth)
        val inflater = LayoutInflater.from(activity)
        assertNotNull(ActivitySplashBinding.inflate(inflater).tvCheckState)
        val main = ActivityMainBinding.inflate(inflater)
        assertEquals(5, main.bottomNavigation.menu.size())
        assertNotNull(main.rvChatHistoryList)
        assertNotNull(ActivityChinaLoginBinding.inflate(inflater).checkbox)
        assertNotNull(FragmentMineBinding.inflate(inflater).actionSet)
        assertNotNull(ActivityAddDeviceBinding.inflate(inflater).flContainer)
    }

    /** The two test screens the manifest names start: the home list on the record adapter, the second screen injected. */
    @Test
    fun manifestTestScreensStart() {
        val test = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        assertEquals(2, test.getHomeAdapter().records.size)
        val second = Robolectric.buildActivity(SecondActivity::class.java).setup().get()
        assertEquals(MainViewModel::class.java, second.viewModel.javaClass)
    }
}
