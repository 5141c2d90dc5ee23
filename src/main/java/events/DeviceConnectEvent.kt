package events

/** A newly added device is connected. */
class DeviceConnectEvent(val deviceId: String)
