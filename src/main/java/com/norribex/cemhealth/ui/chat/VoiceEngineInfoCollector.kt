/*
 * Passes every emitted voice engine info, including null, straight to the fragment to start speech
 * recognition.
 */
package com.norribex.cemhealth.ui.chat

import com.norribex.cemhealth.bean.VoiceEngineInfo
import kotlinx.coroutines.flow.FlowCollector

class VoiceEngineInfoCollector(
    private val fragment: AIChatListFragment
) : FlowCollector<VoiceEngineInfo?> {
    override suspend fun emit(value: VoiceEngineInfo?) {
        fragment.startSpeechRecognition(value)
    }
}
