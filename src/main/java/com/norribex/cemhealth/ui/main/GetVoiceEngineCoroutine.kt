/*
 * Decodes the string payload of a successful response into VoiceEngineInfo and emits the result,
 * null included, on the model's voiceEngineInfoState.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.cemhealth.bean.VoiceEngineInfo
import com.norribex.cemhealth.tools.VoiceInfoDecoder
import com.norribex.core.http.Results

class GetVoiceEngineCoroutine(
    private val results: Results.Success<String>,
    private val model: MainViewModel
) {

    suspend fun run() {
        val resultStr = results.data
        val voiceEngineInfo: VoiceEngineInfo? = VoiceInfoDecoder.decode(resultStr)
        model.voiceEngineInfoState.emit(voiceEngineInfo)
    }


}
