package com.norribex.health.ai

import app.answer.AnswerState
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norribex.health.ai.network.Result
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Coze bot path of the AI chat (AIChatService → CEMAIRequest → the SSE listener) against the
 * backend stand-in (stubs/backend, `sh stubs/backend/run.sh`): create a conversation, turn deep
 * think on, ask, and read the streamed answer back.
 */
@RunWith(RobolectricTestRunner::class)
class CozeChatStreamTest {
    private val base = System.getProperty("cem.api.base")!!
    private val http = OkHttpClient()

    private fun call(path: String, token: String?, body: String?): JsonObject {
        val b = Request.Builder().url(base + path)
        token?.let { b.addHeader("Authorization", "Bearer $it") }
        body?.let { b.post(it.toRequestBody()) }
        http.newCall(b.build()).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data") }
    }

    @Test
    fun streamedAnswerIsTheBotsReplyWithItsThinking() = runBlocking {
        val access = call("v1/users/mobile/oneclick/login", null, """{"token":"13800000123"}""")["access_token"].asString
        val bot = call("v1/users/coze/bot", access, null)
        val token = bot["token"].asString
        val botId = bot["botId"].asString
        val userId = bot["userId"].asString

        val created = AIChatService.createConversation(token, botId, userId)
        val conversationId = (created as Result.Success).data.data!!.id
        assertTrue(AIChatService.setVariables(token, botId, userId, "", true, "0") is Result.Success)

        val question = "What is my blood pressure?"
        val events = withTimeout(20_000) {
            AIChatService.sendMessage(token, conversationId, botId, userId, question, messageId = "m1")
                .takeWhile { it.messageStatus == AnswerState.ANSWERING }.toList()
        }
        assertTrue(events.all { it.messageId == "m1" })
        assertTrue(events.first().data!!.chat_id.isNotEmpty())
        val streamed = events.filter { it.type == "conversation.message.delta" }.joinToString("") { it.data!!.content }
        val thinking = Regex("^<thinking>(.*?)</thinking>", RegexOption.DOT_MATCHES_ALL).find(streamed)!!
        assertTrue(thinking.groupValues[1].contains(question))
        assertEquals(
            "You asked: \"$question\". No blood pressure reading is stored for you yet.",
            streamed.substring(thinking.range.last + 1)
        )
    }
}
