package com.norribex.cemhealth.tools

import com.norribex.cemhealth.bean.ChatMessageStatus
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The LLM stream of /app/ai_chat_activity (ChatStreamRequest → do_llm_stream) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatStreamRequestTest {
    @Test
    fun streamedChunksMakeTheStandInsReply() = runBlocking {
        val question = "How is my sleep?"
        val events = withTimeout(20_000) {
            ChatStreamRequest.sendMessage(question, "q1").takeWhile { it.messageStatus == ChatMessageStatus.ANSWERING }.toList()
        }
        assertTrue(events.all { it.messageId == "q1" })
        val answer = events.joinToString("") { it.data!!.choices[0].delta.content }
        assertEquals("You asked: \"$question\". No sleep therapy record is stored for you yet.", answer)
    }
}
