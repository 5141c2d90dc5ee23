package com.norribex.health.ai

import android.app.Application
import android.util.Log
import com.bytedance.speech.speechengine.SpeechEngine
import com.bytedance.speech.speechengine.SpeechEngineGenerator
import org.json.JSONException
import org.json.JSONObject

class SpeechRecognizer : SpeechEngine.SpeechListener {
    private var engine: SpeechEngine? = null
    private var callback: speech.SpeechCallback? = null
    private val TAG: String = SpeechRecognizer::class.java.simpleName

    /**
     * 通用初始化方法
     * 初始化语音识别引擎
     * @param application 应用程序上下文
     * @param userId 用户ID
     * @param appKey 应用ID
     * @param token 语音识别authToken
     * @param cluster appId对应的业务集群
     * @param url ASR 请求 URI
     * @param address ASR 服务地址
     */
    @Synchronized
    fun initialize(
        application: Application,
        userId: String,
        appKey: String,
        token: String,
        cluster: String,
        url: String,
        address: String
    ): Boolean {
        var success: Boolean
        //step1. prepare environment
        success = SpeechEngineGenerator.PrepareEnvironment(application, application)
        if (!success) {
            return false
        }
        //step2. create engine if not
        if (engine == null) {
            //create engine
            engine = createEngine(
                application, userId, appKey, token,
                cluster, url, address
            )
        }
        // Reflects only PrepareEnvironment; isInitialized tells whether an engine was actually
        // created.
        return true
    }

    private fun createEngine(
        application: Application,
        uid: String,
        appId: String,
        asrToken: String,
        cluster: String,
        asrUri: String,
        asrAddress: String
    ): SpeechEngine? {
        val engine = SpeechEngineGenerator.getInstance()
        //以SDK形式，在线ASR使用
        val asrSolutionId = engine.createEngine()
        engine.setContext(application)
        engine.setOptionString(asrSolutionId, "log_level", "ERROR")
        engine.setOptionString(
            asrSolutionId,
            "debug_path",
            application.externalCacheDir?.absolutePath
        )

        engine.setOptionString("engine_name", "asr")
        engine.setOptionString(asrSolutionId, "uid", uid)
        engine.setOptionString(
            "asr_address",
            asrAddress
        )
        engine.setOptionString(
            "asr_uri",
            asrUri
        )

        engine.setOptionString(asrSolutionId, "asr_cluster", cluster)
        engine.setOptionString("appid", appId)
        engine.setOptionString("token", asrToken)

        // log_level and debug_path are set again here, so these values are the ones in place when
        // initEngine runs.
        engine.setOptionString(asrSolutionId, "log_level", "WARN")
        engine.setOptionString(
            asrSolutionId,
            "debug_path",
            application.externalCacheDir?.path
        )
        engine.setOptionString(
            asrSolutionId,
            "recorder_data_source_type",
            "Recorder"
        )
        engine.setOptionBoolean(asrSolutionId, "enable_get_volume", true)
        engine.setOptionInt(
            asrSolutionId,
            "vad_max_speech_duration",
            60000
        )  // 设置语音片段最大时长

        engine.setOptionInt("sample_rate", 16000)  // 设置采样率
        engine.setOptionInt("channel", 1)         // 设置通道
        engine.setOptionInt("up_channel", 1)      // 设置声道数（单声道）
        engine.setOptionString(
            asrSolutionId,
            "asr_result_type",
            "full"
        )
        engine.setContext(application)
        // A non-zero result returns null before setListener, so an engine that failed to start
        // never delivers callbacks.
        val initResult = engine.initEngine(asrSolutionId)
        if (initResult != 0) {
            Log.e(TAG, "Init Engine Faile: $initResult")
            engine.destroyEngine()
            return null
        }
        engine.setListener(this)
        return engine
    }


    /**
     *  Start recording and send the recorded audio to speech-asr engine.
     *  VAD(Voice Activity Detection)
     */
    fun startRecording() {
        // The directive calls here do nothing before initialization or after release.
        engine?.sendDirective(1001, "")
    }


    /**
     *  Stop recording and send the residual audio to speech-asr engine.
     *  VAD(Voice Activity Detection)
     */
    fun stopRecording() {
        engine?.apply {
            // finish recording data
            sendDirective(2001, "")
            sendDirective(1000, "")
        }

    }

    /**
     *  Cancel utterance, engine will stop all operations
     *  VAD(Voice Activity Detection)
     */
    fun cancelRecording() {
        engine?.apply {
            sendDirective(1100, "")
        }
    }

    // 空实现
    fun pauseRecording() {}


    fun setCallback(c: speech.SpeechCallback?) {
        callback = c
    }

    override fun onSpeechMessage(type: Int, data: ByteArray?, len: Int) {
        // Null data becomes an empty string; the whole array is decoded and len is not used.
        val resStr = String((data ?: ByteArray(0)), Charsets.UTF_8)
        // Message types not listed here are ignored, and 2301 is only logged.
        when (type) {
            1003 -> {
                Log.e(TAG, "Callback: 错误信息: $resStr")
                handleError(resStr)
            }

            1001 -> {
                Log.i(TAG, "Callback: 引擎启动成功: data: $resStr")
                // Successfully sent the ASR directive
                callback?.onSpeechStart()
            }

            1002 -> {
                Log.i(TAG, "Callback: 引擎关闭: data: $resStr")
                // ASR engine successfully finished
                callback?.onSpeechEnd()
            }

            1201 -> {
                Log.d(TAG, "Callback: ASR 当前请求的部分结果$resStr")
                handleAsrResult(resStr, false)
            }

            1204 -> {
                Log.i(TAG, "Callback: ASR 当前请求最终结果:$resStr")
                handleAsrResult(resStr, true)
            }

            1600 -> {
                Log.d(TAG, "Callback: 录音音量:$resStr")
                // Volume text that is not a number is reported as 0.
                callback?.onVolumeChanged((resStr.toFloatOrNull() ?: 0f))
            }

            2301 -> {
                Log.i(TAG, "Callback: 建连成功: data: $resStr")
            }
        }
    }

    private fun handleAsrResult(resStr: String, isFinal: Boolean) {
        try {
            val jsonObject = JSONObject(resStr)
            // Only the first entry of "result" is read. A missing key or empty text is dropped
            // silently, and an empty array or malformed JSON is caught below.
            if (!jsonObject.has("result")) return

            val text = jsonObject.getJSONArray("result")
                .getJSONObject(0)
                .getString("text")

            if (text.isEmpty()) return

            if (isFinal) {
                callback?.onRecognitionResult(text)
            } else {
                callback?.onPartialResult(text)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun handleError(resStr: String) {
        try {
            val jsonObject = JSONObject(resStr)
            // onError fires only when both err_code and err_msg are present, and it receives the
            // raw JSON string.
            if (!jsonObject.has("err_code") || !jsonObject.has("err_msg")) return

            callback?.onRecognitionError(resStr)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 释放资源
     */
    fun release() {
        // After this, isInitialized is false and initialize builds a new engine. The callback must
        // be set again.
        engine?.destroyEngine()
        engine = null
        callback = null
    }

    val isInitialized: Boolean
        get() = engine != null
}
