/*
 * Suspends while collecting the voice engine flow, handing each value to a
 * VoiceEngineInfoCollector.
 */
package com.norribex.cemhealth.ui.chat

class VoiceEngineInfoCollectJob(
    private val fragment: AIChatListFragment
) {
    suspend fun start() {
        fragment.viewModel.voiceEngineFlow.collect(VoiceEngineInfoCollector(fragment))
    }
}
