/*
 * Supplies a new SpeechRecognizer on every call, so callers never share an instance.
 */
package com.norribex.cemhealth.ui.chat

import com.norribex.health.ai.SpeechRecognizer

object SpeechRecognizerFactory : () -> SpeechRecognizer {

    override fun invoke(): SpeechRecognizer {
        return SpeechRecognizer()
    }
}
