package input

/** State of the AI chat's input bar: idle, typing (text and/or attachments) or an answer in flight. */
sealed class InputUIState {
    data class Idle(val inputType: InputType) : InputUIState()
    data class Editing(val inputType: InputType, val hasText: Boolean, val hasImage: Boolean) : InputUIState()
    object Answering : InputUIState()
}
