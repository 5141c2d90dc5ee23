package com.norribex.cemhealth.ui.chat

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.norribex.cemhealth.R
import com.norribex.cemhealth.Screens
import com.norribex.cemhealth.StandIn
import com.norribex.cemhealth.bean.BaseChatMessage
import com.norribex.cemhealth.bean.ChatMessageStatus
import com.norribex.cemhealth.ui.main.MainActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/**
 * The AI chat jobs from the main screen's AI tab, against the backend stand-in and its
 * Coze and speech stand-ins (sh stubs/backend/run.sh): ask, hold to talk, and the LLM stream screen
 * /app/ai_chat_activity.
 */
@RunWith(RobolectricTestRunner::class)
class AIChatJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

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

    /** FileProvider keeps each authority's roots in a static map, and the camera test's roots go with its sandbox. */
    @After
    fun forgetFileProviderRoots() {
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }


    private fun openAiTab(): Triple<MainActivity, AIChatListFragment, ActivityController<MainActivity>> {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        main.findViewById<View>(R.id.navigation_ai)!!.performClick()
        // the tab's first conversation load settles: a list it submits later would drop a question's
        repeat(10) { looper.idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        return Triple(main, main.supportFragmentManager.findFragmentByTag("f2") as AIChatListFragment, screen)
    }

    /** Clicks a throttled view: the app ignores a second click within 500 ms of the wall clock. */
    private fun tap(view: View) {
        looper.idleFor(600, TimeUnit.MILLISECONDS)
        Thread.sleep(510)
        view.performClick()
        looper.idle()
    }

    private fun ask(chat: AIChatListFragment, question: String) {
        chat.binding.etChatInput.setText(question)
        tap(chat.binding.ivChatSendButton)
    }

    /** Waits for the last reply to reach the status and gives the texts the chat list shows. */
    private fun replied(chat: AIChatListFragment, status: ChatMessageStatus = ChatMessageStatus.ANSWER_COMPLETED): List<String> {
        StandIn.waitFor { (chat.adapter.currentList.lastOrNull() as? BaseChatMessage.AIMessage)?.takeIf { it.messageStatus == status } }
        looper.idle()
        return texts(chat.binding.rvChatList)
    }

    /** The AI tab's menu icon opens the history drawer, which slides open over the frames the host doesn't draw. */
    private fun openHistory(main: MainActivity) {
        tap(main.findViewById(com.norribex.core.R.id.iv_left_icon)!!)
        repeat(20) {
            looper.idleFor(50, TimeUnit.MILLISECONDS)
            main.viewBinding.mainDrawerLayout.computeScroll()
        }
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun askFromTheAiTabShowsTheStreamedAnswer() {
        val (_, chat) = openAiTab()
        val question = "How is my blood pressure?"
        ask(chat, question)
        assertTrue(replied(chat).contains("You asked: \"$question\". No blood pressure reading is stored for you yet."))
        // the empty-history tip is not drawn over the chat
        assertFalse(chat.binding.llAiNoQuestionContainer.root.isShown)
    }

    /** The app, left and opened again, shows the AI tab's conversation still. */
    @Test
    fun conversationStillShowsWhenTheAppComesBack() {
        val (_, chat, screen) = openAiTab()
        ask(chat, "Is my ECG normal?")
        replied(chat)
        screen.pause().stop().start().resume()
        repeat(10) { looper.idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        assertTrue(replied(chat).any { it.startsWith("You asked: \"Is my ECG normal?\"") })
        assertFalse(chat.binding.llAiQuestionContainer.root.isShown)
    }

    @Test
    fun questionPanelShowsTheSuggestedQuestionsAndOneTappedIsAsked() {
        val (_, chat) = openAiTab()
        val panel = chat.binding.llAiQuestionContainer.llOtherQuestion
        StandIn.waitFor { panel.takeIf { it.childCount > 0 } }
        val question = panel.getChildAt(0).findViewById<TextView>(R.id.tv_question)!!.text.toString()
        tap(panel.getChildAt(0))
        assertTrue(replied(chat).contains(question))
    }

    @Test
    fun deepThinkShowsTheThinkingApartFromTheAnswer() {
        val (_, chat) = openAiTab()
        tap(chat.binding.tvThink)
        ask(chat, "Is my ECG normal?")
        replied(chat)
        val reply = chat.adapter.currentList.last() as BaseChatMessage.AIMessage
        assertEquals("You asked: \"Is my ECG normal?\". No ECG is stored for you yet.", reply.content)
        assertEquals("Looking for stored records that match \"Is my ECG normal?\" and for 0 attachment(s).", reply.think)
    }

    @Test
    fun stopEndsTheAnswerBeingStreamedAndTheNextQuestionIsAnswered() {
        val (_, chat) = openAiTab()
        ask(chat, "How is my blood pressure?")
        StandIn.waitFor { (chat.adapter.currentList.lastOrNull() as? BaseChatMessage.AIMessage)?.content?.takeIf { it.isNotEmpty() } }
        val log = java.io.File("stubs/backend/target/backend-${java.net.URI(System.getProperty("cem.api.base")).port}.log")
        val cancels = log.readLines().count { it.startsWith("POST v3/chat/cancel") }
        tap(chat.binding.ivChatSendButton) // while answering, the send button stops the reply
        StandIn.waitFor { log.readLines().count { it.startsWith("POST v3/chat/cancel") }.takeIf { it > cancels } } // and the bot's
        val said = (StandIn.waitFor { (chat.adapter.currentList.lastOrNull() as? BaseChatMessage.AIMessage)?.takeIf { it.messageStatus == ChatMessageStatus.USER_STOP_ANSWER } }).content
        assertTrue("You asked: \"How is my blood pressure?\". No blood pressure reading is stored for you yet.".startsWith(said))
        assertTrue(said.length < 60)
        ask(chat, "And my temperature?")
        assertTrue(replied(chat).contains("You asked: \"And my temperature?\". No temperature reading is stored for you yet."))
    }

    @Test
    fun historyDrawerOpensAConversationAndDeletesAll() {
        val (main, chat) = openAiTab()
        ask(chat, "Is my ECG normal?")
        replied(chat)
        val drawer = main.viewBinding
        openHistory(main)
        StandIn.waitFor { main.conversations.firstOrNull() }
        // Manage with nothing selected: the delete asks for a selection first
        tap(drawer.tvHistoryConversationManger)
        tap(drawer.tvHistoryConversationDelete)
        assertEquals(app.getString(R.string.please_select_need_delete_conversation), ShadowToast.getTextOfLatestToast())
        tap(drawer.tvHistoryConversationManger)

        // Opening the conversation shows its messages again
        chat.adapter.submitList(emptyList())
        looper.idle()
        val row = StandIn.waitFor { (0 until drawer.rvChatHistoryList.childCount).map { drawer.rvChatHistoryList.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.tv_chat_title) != null } }
        tap(row)
        // its messages load after 200 ms, under a row with their time
        Screens.waitFor { (chat.adapter.currentList.lastOrNull() as? BaseChatMessage.AIMessage)?.takeIf { it.content.startsWith("You asked: \"Is my ECG normal?\"") } }

        // Clear all: the confirmed dialog deletes every conversation on the server and starts a new chat
        openHistory(main)
        tap(drawer.tvHistoryConversationManger)
        tap(drawer.tvHistoryConversationSelectAll)
        tap(ShadowDialog.getLatestDialog().findViewById(com.norribex.core.R.id.tv_confirm)!!)
        StandIn.waitFor { main.conversations.takeIf { it.isEmpty() } }
    }

    /** Pulled down the history drawer gives its first page; pulled up, the older page follows it. */
    @Test
    fun historyLoadMoreAddsTheOlderConversations() {
        val (main, chat) = openAiTab()
        val log = java.io.File("stubs/backend/target/backend-${java.net.URI(System.getProperty("cem.api.base")).port}.log")
        val saved = log.readLines().count { it.startsWith("POST v1/conversations/messages") }
        ask(chat, "Is my ECG normal?")
        replied(chat)
        chat.viewModel.startNewChat()
        ask(chat, "How is my blood pressure?")
        replied(chat)
        StandIn.waitFor { log.readLines().count { it.startsWith("POST v1/conversations/messages") }.takeIf { it >= saved + 2 } }
        // a page of one conversation, so the two need a load-more
        MainActivity::class.java.getDeclaredField("pageSize").apply { isAccessible = true }.setInt(main, 1)
        val load = MainActivity::class.java.getDeclaredMethod("loadConversations", Boolean::class.javaPrimitiveType).apply { isAccessible = true }
        load.invoke(main, true)
        StandIn.waitFor { main.conversations.takeIf { it.size == 1 && it[0].conversationName.startsWith("How is my") } }
        load.invoke(main, false)
        StandIn.waitFor { main.conversations.takeIf { it.size == 2 } }
        assertEquals("Is my ECG normal?", main.conversations[1].conversationName)
    }

    /** The attachment sheet left open while the system re-creates the screen comes back with it. */
    @Test
    fun attachmentSheetSurvivesTheScreenBeingRecreated() {
        val (_, chat, screen) = openAiTab()
        tap(chat.binding.ivChatAddAnnex)
        looper.idleFor(400, TimeUnit.MILLISECONDS)
        screen.recreate()
        looper.idle()
        val tab = screen.get().supportFragmentManager.findFragmentByTag("f2")!!
        assertTrue(tab.childFragmentManager.findFragmentByTag("SendMaterialSheet") is com.norribex.cemhealth.view.SendMaterialSheet)
    }

    @Test
    fun holdToTalkAsksTheWordsTheSpeechServiceHeard() {
        System.setProperty("stub.speech.words", "How did I sleep?")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (_, chat) = openAiTab()
        StandIn.waitFor { chat.viewModel.voiceEngineFlow.value }
        tap(chat.binding.ivChatSendButton) // the idle send button switches to voice input
        val talk = chat.binding.tvTouchVoice
        assertEquals(View.VISIBLE, talk.visibility)
        val down = SystemClock.uptimeMillis()
        talk.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        looper.idleFor(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, chat.binding.clVoiceWaveContainer.visibility)
        talk.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0))
        assertTrue(replied(chat).contains("You asked: \"How did I sleep?\". No sleep therapy record is stored for you yet."))
    }

    @Test
    fun attachedPdfIsUploadedAndSentWithTheQuestion() {
        val (main, chat) = openAiTab()
        tap(chat.binding.ivChatAddAnnex)
        looper.idleFor(400, TimeUnit.MILLISECONDS)
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_file)!!)
        val pick = StandIn.waitFor { shadowOf(main).nextStartedActivityForResult }
        val pdf = java.io.File(app.cacheDir, "report.pdf").apply { writeText("%PDF-1.4 report") }
        shadowOf(main).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(pdf)))
        StandIn.waitFor { chat.binding.imagePickerView.getImageUris().firstOrNull()?.takeIf { it.fileUrl.isNotEmpty() } }
        ask(chat, "Please read my report")
        assertTrue(replied(chat).contains("You asked: \"Please read my report\". I received 1 attachment(s): report.pdf."))
    }

    /** A photo taken while the system re-creates the screen behind the camera is still attached. */
    @Test
    fun photoTakenWhileTheScreenIsRecreatedIsAttached() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (main, chat, screen) = openAiTab()
        tap(chat.binding.ivChatAddAnnex)
        looper.idleFor(400, TimeUnit.MILLISECONDS)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo)!!)
        val shot = StandIn.waitFor { shadowOf(main).nextStartedActivityForResult }
        val target = shot.intent.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(target)!!.use { it.write(byteArrayOf(-1, -40, -1, -39)) }
        screen.recreate()
        looper.idle()
        shadowOf(screen.get()).receiveResult(shot.intent, android.app.Activity.RESULT_OK, null)
        val again = screen.get().supportFragmentManager.findFragmentByTag("f2") as AIChatListFragment
        assertEquals(target, StandIn.waitFor { again.binding.imagePickerView.getImageUris().firstOrNull() }.uri)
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
