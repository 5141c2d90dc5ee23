package events

/** A device's stored readings were synced into Room. */
class DeviceSyncEvent(val deviceId: String)
