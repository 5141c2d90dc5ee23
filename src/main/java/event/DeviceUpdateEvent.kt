package event

/** A device's settings or name changed. */
class DeviceUpdateEvent(val deviceId: String)
