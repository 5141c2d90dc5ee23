/*
 * Sends an ECG image to an analysis service and exposes the answer as a flow, and separately reads
 * the current user from the local database into a state flow. analyseEcgImage posts a loading
 * event and fires an asynchronous POST. On either outcome it posts a result event and emits a
 * string on analysis, using an empty string for any failure. Emissions are launched in
 * viewModelScope because the callback is not a coroutine.
 */
package com.norribex.cemhealth.ui.record.ecg

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.norribex.cemhealth.tools.HttpRequestClient
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.dblibrary.bean.UserInfoBean
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.logging.Logger as AppLogger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

@HiltViewModel
class EcgRecordViewModel @Inject constructor(@ApplicationContext context: Context) :
    BaseViewModel(context) {
    @Inject
    lateinit var ecgRecordRepository: EcgRecordRepository
    val httpPoster = HttpRequestClient()
    /**
     * The base from the cem.api.base system property is joined by plain string append, so it needs
     * a trailing slash to form a valid path.
     */
    val uploadUrl = System.getProperty("cem.api.base")?.plus("ecg/upload") ?: "http://203.0.113.10:5000/ecg/upload"


    /**
     * With no replay or buffer, an emission made while nothing collects analysis is dropped, so
     * collectors must subscribe before analyseEcgImage is called.
     */
    private val mutableAnalysis: MutableSharedFlow<String> = MutableSharedFlow<String>()
    val analysis: SharedFlow<String> = mutableAnalysis

    fun analyseEcgImage(bitmapToBase64: String) {
        events.analysisLoading.postValue("")

        val jsonObject = JSONObject().apply {
            put("query", "What are the main features in this ECG image?")
            put("image", bitmapToBase64)
        }
        val json = jsonObject.toString()
        val requestBody = json.toRequestBody()
        httpPoster.postAsync(uploadUrl, requestBody, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                events.analysisResult.postValue("")
                AppLogger.log("ecgAiAnalyse onFailure:${e.stackTraceToString()}")
                viewModelScope.launch {
                    mutableAnalysis.emit("")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                events.analysisResult.postValue("")

                // A failed body read yields an empty string, which then fails JSONObject parsing
                // below and ends as an empty analysis, the same as a missing result key.
                val body = runCatching { response.body?.string() }.getOrNull() ?: ""
                AppLogger.log("ecgAiAnalyse onResponse:$body")
                val analysis = try {
                    JSONObject(body).getString("result")
                } catch (e: JSONException) {
                    AppLogger.log("ecgAiAnalyse parse error:${e.message}")
                    ""
                }

                viewModelScope.launch {
                    mutableAnalysis.emit(analysis)
                }
            }
        })
    }


    private val mutableUserInfo = MutableStateFlow<UserInfoBean?>(null)
    private val userInfo: StateFlow<UserInfoBean?> = mutableUserInfo.asStateFlow()
    val userInfoFlow: StateFlow<UserInfoBean?>
        get() = userInfo

    // Reads the user from the local database only; failure and completion handlers do nothing
    fun loadUserInfo(userId: String) {
        // Emits null when the database has no row, and a StateFlow skips a value equal to its
        // current one.
        launchGo(block = {
            val userInfo = ecgRecordRepository.getLocalUserInfo(userId)
            mutableUserInfo.emit(userInfo)
        }, {}, {}, false)
    }
}
