/*
 * Factory function object that builds a fresh SpeechRecognizer on every invocation.
 */
package com.norribex.cemhealth.ui.ai

import com.norribex.health.ai.SpeechRecognizer

object SpeechRecognizerProvider : () -> SpeechRecognizer {
    override fun invoke(): SpeechRecognizer = SpeechRecognizer()
}
