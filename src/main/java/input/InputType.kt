package input

/** Text or voice input of the AI chat (the older ui.ai.AIChatFragment names the same pair InputMode). */
enum class InputType {
    TEXT,
    VOICE
}
