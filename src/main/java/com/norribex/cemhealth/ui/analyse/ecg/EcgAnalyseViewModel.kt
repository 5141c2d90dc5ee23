/*
 * Gets an AI analysis of an ECG image and publishes it through a shared flow that replays its
 * latest value. loadAnalyse first looks for a stored row by user, device and timestamp. It falls
 * back to requestAiAnalyse when the row is missing, its text is empty or the text fails to parse.
 * requestAiAnalyse posts the image and heart data as JSON, then emits the parsed reply, or null on
 * any failure. saveAnalyseResult is a separate call that stores a result as JSON so a later
 * loadAnalyse can reuse it.
 */
package com.norribex.cemhealth.ui.analyse.ecg

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.norribex.cemhealth.bean.EcgAnalyseResultBean
import com.norribex.cemhealth.tools.HttpRequestClient
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.tools.NoOpFlag
import com.norribex.dblibrary.HealthRoomDatabase
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.logging.Logger as AppLogger
import network.ApiUrls
import okhttp3.Call
import okhttp3.Callback
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import javax.inject.Inject

@HiltViewModel
class EcgAnalyseViewModel @Inject constructor(
    @ApplicationContext context: Context
) : BaseViewModel(context) {

    /**
     * Read only by loadAnalyse and saveAnalyseResult; reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var healthRoomDatabase: HealthRoomDatabase

    private val httpClient = HttpRequestClient()
    private val gson = Gson()

    // Emits the analysis result, or null when it could not be obtained
    private val analyseResultFlow: MutableSharedFlow<EcgAnalyseResultBean?> = MutableSharedFlow(replay = 1)
    /**
     * Collectors see only this read-only view, so emits go only through the private flow.
     */
    val analyseResults: SharedFlow<EcgAnalyseResultBean?> = analyseResultFlow

    fun requestAiAnalyse(
        bitmapToBase64: String,
        language: String,
        avgHeart: Int,
        heartRateStatus: Int
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("query", "What are the main features in this ECG image?")
        jsonObject.put("lang", language)
        jsonObject.put("avgHeart", avgHeart)
        jsonObject.put("heartRateStatus", heartRateStatus)
        jsonObject.put("image", bitmapToBase64)
        val requestBody = jsonObject.toString().toRequestBody()
        // The flag is read each time a request is built, so a change affects only later requests.
        val url = if (NoOpFlag.instance.isActive()) {
            ApiUrls.aiAnalyseTestUrl()
        } else {
            ApiUrls.aiAnalyseUrl()
        }
        // Both callbacks emit through viewModelScope.launch, so if that scope has been cancelled
        // the result is dropped and collectors get no value.
        httpClient.postAsync(url, requestBody, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                AppLogger.log("ecgAiAnalyse onFailure:$e")
                this@EcgAnalyseViewModel.viewModelScope.launch {
                    analyseResultFlow.emit(null)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // Non-2xx responses are parsed too. An empty, missing or cut-off body makes Gson
                // return null, so collectors get null just as on failure.
                val resultJson = runCatching { response.body?.string() }.getOrNull() ?: ""
                AppLogger.log("ecgAiAnalyse onResponse:" + resultJson)
                try {
                    val ecgAnalyseResultBean =
                        gson.fromJson(resultJson, EcgAnalyseResultBean::class.java)
                    this@EcgAnalyseViewModel.viewModelScope.launch {
                        analyseResultFlow.emit(ecgAnalyseResultBean)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    this@EcgAnalyseViewModel.viewModelScope.launch {
                        analyseResultFlow.emit(null)
                    }
                }
            }
        })
    }

    // Uses the stored analysis when available, otherwise requests a new one
    suspend fun loadAnalyse(
        userId: String,
        deviceId: String,
        timestamp: Long,
        bitmapToBase64: String,
        language: String,
        avgHeart: Int,
        heartRateStatus: Int
    ) {
        val ecgAnalyseResultDao = healthRoomDatabase.ecgAnalyseDao()
        val ecgAnalyseResultBean =
            ecgAnalyseResultDao.getEcgAnalyseResult(userId, deviceId, timestamp)
        // No stored row for this user, device and timestamp, so the analysis is fetched over the
        // network.
        if (ecgAnalyseResultBean == null) {
            requestAiAnalyse(bitmapToBase64, language, avgHeart, heartRateStatus)
            return
        }

        val analyseResult = ecgAnalyseResultBean.analyseResult
        // TextUtils.isEmpty treats both null and "" as empty, so either one leads to a fresh
        // request.
        if (TextUtils.isEmpty(analyseResult)) {
            requestAiAnalyse(bitmapToBase64, language, avgHeart, heartRateStatus)
        } else {
            try {
                val resultBean = gson.fromJson(analyseResult, EcgAnalyseResultBean::class.java)
                // Called directly from this suspend function; the latest value is kept for
                // collectors that subscribe later.
                analyseResultFlow.emit(resultBean)
            } catch (e: Exception) {
                // Stored text that no longer parses is not emitted; a fresh request replaces it.
                e.printStackTrace()
                requestAiAnalyse(bitmapToBase64, language, avgHeart, heartRateStatus)
            }
        }
    }

    fun saveAnalyseResult(
        userId: String,
        deviceId: String,
        measureTime: Long,
        ecgAnalyseResultBean: EcgAnalyseResultBean
    ) {
        val ecgAnalyseResultDao = healthRoomDatabase.ecgAnalyseDao()
        // The result is stored as its Gson JSON, the same form loadAnalyse parses back with
        // fromJson.
        val ecgAnalyseResultBeanDb =
            com.norribex.dblibrary.bean.EcgAnalyseResultBean(
                0,
                userId,
                deviceId,
                measureTime,
                gson.toJson(ecgAnalyseResultBean)
            )
        // The insert runs asynchronously, so this method returns before the row is written; a
        // loadAnalyse call made right after may still find no row.
        viewModelScope.launch {
            ecgAnalyseResultDao.insertEcgAnalyseResult(ecgAnalyseResultBeanDb)
        }
    }
}
