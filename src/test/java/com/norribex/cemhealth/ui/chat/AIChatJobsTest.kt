package com.norribex.cemhealth.ui.chat

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.alibaba.android.arouter.launcher.ARouter
import com.norribex.cemhealth.StandIn
import com.norribex.cemhealth.bean.ChatMessageStatus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The AI chat's LLM stream screen /app/ai_chat_activity (issue 12), against the backend stand-in and
 * its Coze stand-in (sh stubs/backend/run.sh).
 */
@RunWith(RobolectricTestRunner::class)
class AIChatJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // ARouter starts context-less navigations from the first application it was given
        val field = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        field.isAccessible = true
        field.set(null, app)
        StandIn.session.clear()
        StandIn.signIn(app, StandIn.newPhone())
        // Robolectric's default network has no INTERNET capability, so NetworkUtils would report it offline
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    @Test
    fun llmStreamScreenAnswersFromTheStream() {
        ARouter.getInstance().build("/app/ai_chat_activity").navigation()
        val intent = StandIn.waitFor { shadowOf(app).nextStartedActivity }
        val screen = Robolectric.buildActivity(AIChatListActivity::class.java, intent).setup().get()
        val events = StandIn.record(screen.viewModel.events2)
        screen.viewModel.sendQuestion("How is my sleep?", "q1")
        StandIn.waitFor { events.lastOrNull()?.takeIf { it.messageStatus == ChatMessageStatus.ANSWER_COMPLETED } }
        assertEquals(
            "You asked: \"How is my sleep?\". No sleep therapy record is stored for you yet.",
            events.joinToString("") { it.normalData }
        )
    }
}
