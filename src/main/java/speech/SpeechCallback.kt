package speech

/**
 * What SpeechRecognizer reports to the chat screen while the user holds to talk.
 */
interface SpeechCallback {
    fun onSpeechStart()

    fun onSpeechEnd()

    fun onPartialResult(partialText: String)

    fun onVolumeChanged(volume: Float)

    fun onRecognitionError(error: String)

    fun onRecognitionResult(result: String)
}
