package app.events

/** A device was added or removed; the main screen shows its success. */
class ShowSuccessEvent
